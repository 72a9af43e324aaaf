// Stand-in for OkGo's request.GetRequest (com.lzy.okgo), which no registry serves here: a plain
// GET through okhttp3.
package com.lzy.okgo.request;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return newBuilder().get().build();
    }
}

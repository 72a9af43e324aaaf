// Stand-in for OkGo's requests (com.lzy.okgo), which no registry serves here: the part shared
// by GetRequest and PostRequest (URL, tag, cache mode, execute). The call runs on OkHttp's own
// threads via enqueue; the callback reports on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.DEFAULT;

    protected BaseRequest(String url) {
        // Surrounding whitespace (one of the app's URLs ends with a space) is not part of it.
        this.url = url == null ? null : url.trim();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** Builds the okhttp3 request; may throw IllegalArgumentException for a bad URL. */
    protected abstract okhttp3.Request buildRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(url);
        if (tag != null) b.tag(tag);
        return b;
    }

    public void execute(AbsCallback<T> callback) {
        okhttp3.Request request;
        try {
            if (url == null) throw new IllegalArgumentException("url == null");
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            callback.onFailure(null, new IOException(e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
    }
}

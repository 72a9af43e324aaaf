// Stand-in for OkGo's callback.StringCallback (com.lzy.okgo), which no registry serves here:
// onSuccess gets the answer body as text; onError gets the error body text, or null after an
// I/O failure. Both run on the main thread.
package com.lzy.okgo.callback;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    protected String convert(okhttp3.Response raw) throws IOException {
        ResponseBody body = raw.body();
        return body == null ? "" : body.string();
    }

    @Override
    protected String convertError(okhttp3.Response raw) throws IOException {
        return convert(raw);
    }
}

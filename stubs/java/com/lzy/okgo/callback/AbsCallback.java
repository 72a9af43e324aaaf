// Stand-in for OkGo's callbacks (com.lzy.okgo), which no registry serves here: the shared base
// of StringCallback and FileCallback. It is handed to okhttp3's Call.enqueue, turns the answer
// into T on OkHttp's thread, and reports onSuccess (2xx) or onError (I/O failure or any other
// status) on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class AbsCallback<T> implements okhttp3.Callback {

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    /** Turns a 2xx answer into the value onSuccess gets. Runs on OkHttp's thread. */
    protected abstract T convert(okhttp3.Response raw) throws IOException;

    /** What onError gets for a non-2xx answer. Runs on OkHttp's thread. */
    protected T convertError(okhttp3.Response raw) throws IOException {
        return null;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        fail(null);
    }

    @Override
    public final void onResponse(Call call, okhttp3.Response raw) {
        try {
            if (raw.isSuccessful()) {
                T value = convert(raw);
                postToMain(() -> onSuccess(new Response<>(value)));
            } else {
                T value = convertError(raw);
                fail(value);
            }
        } catch (IOException | RuntimeException e) {
            fail(null);
        } finally {
            raw.close();
        }
    }

    private void fail(T body) {
        postToMain(() -> onError(new Response<>(body)));
    }

    private static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

package com.calveto.app.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to saveDir + fileName. Every listener callback runs on the main thread.
 */
public class DowmloadUtils {

    private static DowmloadUtils instance;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DowmloadUtils getInstance() {
        if (instance == null) {
            instance = new DowmloadUtils();
        }
        return instance;
    }

    private DowmloadUtils() {
        okHttpClient = new OkHttpClient();
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A null or malformed url fails like a network error.
            mainHandler.post(listener::onDownloadFailed);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveDir + fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        mainHandler.post(listener::onDownloadFailed);
                        return;
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long contentLength = body.contentLength();
                    long currentBytes = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream inputStream = body.byteStream();
                         OutputStream outputStream = new FileOutputStream(file)) {
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            currentBytes += len;
                            // Only a change of whole percent is posted, so the main thread is not
                            // flooded with one message per buffer.
                            int percent = contentLength > 0 ? (int) (currentBytes * 100 / contentLength) : -1;
                            if (percent != lastPercent || contentLength <= 0) {
                                lastPercent = percent;
                                postProgress(listener, currentBytes, contentLength);
                            }
                        }
                        outputStream.flush();
                    }
                    mainHandler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    private void postProgress(OnDownloadListener listener, long currentBytes, long contentLength) {
        ProgressInfo progressInfo = new ProgressInfo();
        progressInfo.setCurrentbytes(currentBytes);
        progressInfo.setContentLength(contentLength);
        mainHandler.post(() -> listener.onDownloading(progressInfo));
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(@NonNull ProgressInfo progressInfo);

        void onDownloadFailed();
    }
}

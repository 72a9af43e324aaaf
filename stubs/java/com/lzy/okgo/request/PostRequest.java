// Stand-in for OkGo's request.PostRequest (com.lzy.okgo), which no registry serves here: a POST
// through okhttp3 whose body is, in order of choice, the body given to upRequestBody, a
// multipart form (a text part per param, a file part per file), or a urlencoded form of params.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Only a map of text params, file lists, a multipart flag and a ready body can be set here,
 * whereas OkGo's PostRequest also has calls such as upString and upJson.
 */
public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {

    private RequestBody body;
    private boolean multipart;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public PostRequest<T> params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        if (files != null) {
            for (File f : files) {
                if (f == null) continue;
                fileKeys.add(key);
                this.files.add(f);
            }
        }
        return this;
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return newBuilder().post(requestBody()).build();
    }

    private RequestBody requestBody() {
        if (body != null) return body;
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                mb.addFormDataPart(fileKeys.get(i), f.getName(), RequestBody.create(typeOf(f), f));
            }
            // An empty multipart request here posts an empty body with no content type, whereas
            // OkGo builds the multipart body anyway, which okhttp rejects.
            if (params.isEmpty() && files.isEmpty()) {
                // okhttp refuses an empty multipart body.
                return RequestBody.create(null, new byte[0]);
            }
            return mb.build();
        }
        FormBody.Builder fb = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return fb.build();
    }

    private static MediaType typeOf(File f) {
        String type = URLConnection.guessContentTypeFromName(f.getName());
        MediaType mt = type == null ? null : MediaType.parse(type);
        return mt != null ? mt : MediaType.parse("application/octet-stream");
    }
}

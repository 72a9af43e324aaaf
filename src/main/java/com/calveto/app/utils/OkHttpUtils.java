/*
 * Wraps OkGo to send the app's HTTP requests, with every result delivered to a callback the caller
 * supplies. getInstance lazily creates the one shared instance. okPostJson serialises a string map
 * into a JSON body, and okUpdateFile sends the map as form fields plus files. The two GET helpers
 * fetch text or a file.
 */
package com.calveto.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OkHttpUtils {

    private static OkHttpUtils instance;
    private static final String TAG = OkHttpUtils.class.getSimpleName();
    public final static MediaType JSON = MediaType.parse("application/json;chaset=utf-8");

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    private OkHttpUtils() {

    }
    /**
     * 以 JSON 请求体发送 POST 请求
     */
    public void okPostJson (String url,Map<String,String> data, StringCallback callback) {
        // enableComplexMapKeySerialization only changes output for non-string keys; with String
        // keys a map such as {a=1} becomes {"a":"1"}.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String dataJson = gson.toJson(data);
        RequestBody body = RequestBody.create(JSON,dataJson);
        OkGo.<String>post(url)
                .cacheMode(CacheMode.DEFAULT)
                .upRequestBody(body)
                .execute(callback);
    }

    public void okUpdateFile(String url, Map<String, String> data, List<File> files, StringCallback callback){
        // Sends a multipart form in which every file in the list goes under the same field name
        // "files". The request is tagged with this instance, as downloads are; the JSON POST and
        // the text GET are untagged.
        OkGo.<String>post(url)
                .tag(this)
                .params(data)
                .isMultipart(true)
                .addFileParams("files",files)
                .execute(callback);
    }
    /**
     * 发送 GET 请求
     */
    public void okgetRequest (String url, StringCallback callback){
        OkGo.<String>get(url)
                .cacheMode(CacheMode.DEFAULT)
                .execute(callback);
    }

    public void okDownloadFile(String url, FileCallback callback){
        OkGo.<File>get(url)
                .tag(this)
                .execute(callback);
    }
}

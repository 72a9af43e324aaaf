// Stand-in for OkGo's model.Response (com.lzy.okgo), which no registry serves here: the value
// handed to a callback. body() is the converted answer (the text for StringCallback, the saved
// file for FileCallback); on an error it is the error answer's text, or null if none arrived.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}

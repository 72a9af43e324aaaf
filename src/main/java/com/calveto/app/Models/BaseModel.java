/*
 * Pairs msg and code strings with a data payload of type T.
 */
package com.calveto.app.Models;

public class BaseModel<T> {

    public String msg;
    public String code;
    public T data;
}

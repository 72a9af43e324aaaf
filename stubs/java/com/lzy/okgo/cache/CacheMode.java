// Stand-in for OkGo's cache.CacheMode (com.lzy.okgo), which no registry serves here. The app
// only asks for DEFAULT, which here means: no cache of our own, OkHttp's ordinary handling.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}

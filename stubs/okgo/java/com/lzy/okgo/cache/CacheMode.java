// A small replacement for OkGo 3 written for this app (the real library is not served).
package com.lzy.okgo.cache;

/** The app only asks for no cache. */
public enum CacheMode {
    NO_CACHE
}

// Stand-in for the maker's network library (com.telnevio.androidnetworklib.method), which can't be
// had: where a request hands its result or its error. Written in Java so that overrides may take
// the result as nullable or not, as the app's callers do.
package com.telnevio.androidnetworklib.method;

public abstract class HttpCallback<T> {
    public abstract void handleResponse(T result);

    public abstract void handleError(String error);
}

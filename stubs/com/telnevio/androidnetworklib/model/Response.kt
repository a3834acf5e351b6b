// Stand-in for the maker's network library (com.telnevio.androidnetworklib.model), which can't be
// had: the backend's answer, whose payload is "data".
package com.telnevio.androidnetworklib.model

class Response<T> {
    var data: T? = null
}

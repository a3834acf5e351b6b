// Stand-in for the maker's network library (com.telnevio.androidnetworklib.model), which can't be
// had: the backend's answer: a status code (200 is success), a message, and the payload "data".
package com.telnevio.androidnetworklib.model

class Response<T> {
    var code = 0
    var message: String? = null
    var data: T? = null
}

// Stand-in for Fast Android Networking's ParsedRequestListener (com.androidnetworking.interfaces,
// not served by Maven Central): the parsed answer or the error of a request, on the main thread.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface ParsedRequestListener<T> {
    fun onResponse(response: T)

    fun onError(anError: ANError?)
}

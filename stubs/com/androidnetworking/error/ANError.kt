// Stand-in for Fast Android Networking's ANError (com.androidnetworking.error, not served by Maven
// Central): a failed request, with the HTTP status (0 when there was none) and the body received.
package com.androidnetworking.error

class ANError(val errorCode: Int, val errorBody: String?, cause: Throwable? = null) : Exception(cause)

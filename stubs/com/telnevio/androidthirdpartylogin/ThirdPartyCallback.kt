// Stand-in for the maker's third-party sign-in library (com.telnevio.androidthirdpartylogin), which
// can't be had: where a platform's sign-in reports its account or its error.
package com.telnevio.androidthirdpartylogin

import com.telnevio.androidthirdpartylogin.model.LoginResponse

interface ThirdPartyCallback {
    fun onLoginCallback(response: LoginResponse?)

    fun onLoginError(error: String)
}

// Stand-in for the sign-in SDKs of WeChat, QQ, Weibo, Facebook and Google (ad/sign-in services are
// not rebuilt). A platform signs in with no one: it reports an error, unless a test's own call to
// setAccount has given it the account (or null) to answer with.
package com.telnevio.androidthirdpartylogin

import com.telnevio.androidthirdpartylogin.model.LoginResponse

open class StandInSignIn(private val platform: String) {
    private var isSet = false
    protected var account: LoginResponse? = null
        private set

    fun setAccount(response: LoginResponse?) {
        isSet = true
        account = response
    }

    fun clearAccount() {
        isSet = false
        account = null
    }

    /** The account set by a test, or the error a platform gives when it can't sign in. */
    protected fun answer(callback: ThirdPartyCallback) =
        if (isSet) callback.onLoginCallback(account) else callback.onLoginError(error)

    protected val error get() = "$platform sign-in is not available"
}

// Stand-in for the WeChat sign-in SDK: the account comes back as the event
// "third_party_login_response", as WeChat's own answer reaches the app.
package com.telnevio.androidthirdpartylogin.wechat

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.telnevio.androidthirdpartylogin.StandInSignIn
import org.simple.eventbus.EventBus

object WeChat : StandInSignIn("WeChat") {
    fun login(activity: Activity) {
        account?.let { EventBus.getDefault().post(it, "third_party_login_response") } ?: ToastUtils.showLong(error)
    }
}

// Stand-in for the Weibo sign-in SDK (see StandInSignIn).
package com.telnevio.androidthirdpartylogin.sina

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.telnevio.androidthirdpartylogin.StandInSignIn
import com.telnevio.androidthirdpartylogin.ThirdPartyCallback

/**
 * Here login answers at once, and init and onActivityResult do nothing, while the real Weibo SDK
 * finishes sign-in from the activity result.
 */
object WeiBo : StandInSignIn("Weibo") {
    fun init(application: Application) {}

    fun login(activity: Activity, callback: ThirdPartyCallback) = answer(callback)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
}

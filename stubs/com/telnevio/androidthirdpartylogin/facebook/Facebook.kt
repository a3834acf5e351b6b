// Stand-in for the Facebook sign-in SDK (see StandInSignIn).
package com.telnevio.androidthirdpartylogin.facebook

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.telnevio.androidthirdpartylogin.StandInSignIn
import com.telnevio.androidthirdpartylogin.ThirdPartyCallback

/**
 * Here login answers at once, and init and onActivityResult do nothing, while the real Facebook
 * SDK finishes sign-in from the activity result.
 */
object Facebook : StandInSignIn("Facebook") {
    fun init(application: Application) {}

    fun login(activity: Activity, callback: ThirdPartyCallback) = answer(callback)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

// Stand-in for the QQ sign-in SDK (see StandInSignIn).
package com.telnevio.androidthirdpartylogin.qq

import android.app.Activity
import android.content.Intent
import com.telnevio.androidthirdpartylogin.StandInSignIn
import com.telnevio.androidthirdpartylogin.ThirdPartyCallback

/**
 * Here login answers at once and onActivityResult does nothing, while the real QQ SDK finishes
 * sign-in from the activity result.
 */
object Qq : StandInSignIn("QQ") {
    fun login(activity: Activity, callback: ThirdPartyCallback) = answer(callback)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

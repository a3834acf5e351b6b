// Stand-in for the Google sign-in SDK (see StandInSignIn).
package com.telnevio.androidthirdpartylogin.google

import android.app.Activity
import android.content.Intent
import com.telnevio.androidthirdpartylogin.StandInSignIn
import com.telnevio.androidthirdpartylogin.ThirdPartyCallback

/**
 * Here login answers at once and onActivityResult does nothing, while real Google sign-in finishes
 * from the activity result.
 */
object Google : StandInSignIn("Google") {
    fun login(activity: Activity, callback: ThirdPartyCallback) = answer(callback)

    fun onActivityResult(requestCode: Int, data: Intent?) {}
}

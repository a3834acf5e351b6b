// Stand-in for the androidbase library's extension functions (com.bestmafen.androidbase, not
// served by Maven Central).
package com.bestmafen.androidbase.extension

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PermissionUtils

/** Requests the permissions and tells [onResult] whether all were granted. */
fun PermissionUtils.request2(onResult: (Boolean) -> Unit) {
    callback(object : PermissionUtils.SimpleCallback {
        override fun onGranted() = onResult(true)

        override fun onDenied() = onResult(false)
    }).request()
}

fun Fragment.toActionForResult(action: String, requestCode: Int) {
    startActivityForResult(Intent(action), requestCode)
}

/** The id of the app resource [name] of [defType], or [defValue] when there is none. */
fun Context.getIdentifierOr(name: String, defType: String, defValue: Int): Int =
    resources.getIdentifier(name, defType, packageName).takeIf { it != 0 } ?: defValue

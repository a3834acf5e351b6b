// Stand-in for the maker's third-party sign-in library: whether a platform's client app is
// installed, asked of the package manager.
package com.telnevio.androidthirdpartylogin

import android.content.Context
import android.content.pm.PackageManager

object ThirdPartyUtils {
    fun isQQClientAvailable(context: Context) = listOf("com.tencent.mobileqq", "com.tencent.tim").any {
        try {
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

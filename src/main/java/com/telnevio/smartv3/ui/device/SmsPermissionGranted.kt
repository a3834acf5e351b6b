/*
 * A permission result callback: a grant starts SMSQuickReplyActivity from the fragment's activity,
 * and a denial is handed to the fragment's noPermissionRemind.
 */
package com.telnevio.smartv3.ui.device

import android.content.Intent

/** The answer to the SMS permission request of the quick reply row: granted opens its screen. */
class SmsPermissionGranted(private val deviceFragment: DeviceFragment) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, SMSQuickReplyActivity::class.java))
        } else {
            deviceFragment.noPermissionRemind()
        }
    }
}

/*
 * A permission result callback: a denial goes to noPermissionRemind. A grant opens
 * ImportContactActivity only when checkNotificationPermission returns true, and otherwise nothing
 * more happens here.
 */
package com.telnevio.smartv3.ui.device

import android.content.Intent

/**
 * The answer to the contacts permission request of the contact sync row: granted goes on as the row
 * does, through the notification access check to the import screen.
 */
class SyncContactPermissionGranted(private val deviceFragment: DeviceFragment) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (!granted) {
            deviceFragment.noPermissionRemind()
        } else if (deviceFragment.checkNotificationPermission()) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, ImportContactActivity::class.java))
        }
    }
}

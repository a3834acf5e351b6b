/*
 * On a tap, requests the contacts permission group through request2 and leaves the outcome to
 * SyncContactPermissionGranted, built with this fragment.
 */
package com.telnevio.smartv3.ui.device

import android.view.View
import com.bestmafen.androidbase.extension.request2
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

class SyncContactClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        PermissionUtils.permission(PermissionConstants.CONTACTS)
            .request2(SyncContactPermissionGranted(deviceFragment))
    }
}

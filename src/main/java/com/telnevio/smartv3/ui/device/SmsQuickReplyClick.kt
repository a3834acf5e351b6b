/*
 * On a tap, requests the SMS permission group through request2 and passes SmsPermissionGranted,
 * built with this fragment, to handle the outcome.
 */
package com.telnevio.smartv3.ui.device

import android.view.View
import com.bestmafen.androidbase.extension.request2
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

class SmsQuickReplyClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        PermissionUtils.permission(PermissionConstants.SMS)
            .request2(SmsPermissionGranted(deviceFragment))
    }
}

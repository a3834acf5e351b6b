/*
 * Handles a pick in the incoming-call popup. Index 1 requests the phone and contacts permissions
 * and passes the result, with the popup, to IncomingCallPermissionGranted. Any other index stores
 * notification_call as false and resends the call setting through BleInitializer.
 */
package com.telnevio.smartv3.ui.device

import com.bestmafen.androidbase.extension.request2
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.telnevio.smartv3.initializer.BleInitializer
import com.telnevio.smartv3.pop.SingleChoicePopup
import com.telnevio.smartv3.util.MyPreference

class IncomingCallChoice(private val deviceFragment: DeviceFragment, private val popup: SingleChoicePopup) : (Int) -> Boolean {

    override fun invoke(index: Int): Boolean {
        if (index == 1) {
            PermissionUtils.permission(
                PermissionConstants.PHONE,
                PermissionConstants.CONTACTS
            )
                .request2(IncomingCallPermissionGranted(popup, deviceFragment))
        } else {
            MyPreference.device.put("notification_call", false)
            BleInitializer.sendIncomingCallSet()
        }
        // The fragment's incoming-call item is refreshed whichever index was picked, and the
        // method then returns true.
        deviceFragment.incomingCallItem.initView()
        return true
    }
}

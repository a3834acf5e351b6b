/*
 * Used as the permission result callback. On grant it stores state 1; on denial it only resets the
 * popup's checked index. Both paths then rebuild the call row from the stored state.
 */
package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.pop.SingleChoicePopup

/**
 * The answer to the phone and contacts permission request of the call reminder: granted turns the
 * reminder on and tells the watch; denied puts the popup's choice back to off.
 */
class IncomingCallPermissionGranted(private val popup: SingleChoicePopup, private val deviceFragment: DeviceFragment) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            IncomingCallSettingActivity.setState(1)
        } else {
            popup.mValue = 0
        }
        deviceFragment.incomingCallItem.initView()
    }
}

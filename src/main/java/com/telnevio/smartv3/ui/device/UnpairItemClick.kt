/*
 * Builds a new MessagePopup on every call, stores it in mUnbindPopup, and shows it aligned to the
 * bottom of the fragment's root view.
 */
package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager
import com.telnevio.smartv3.pop.MessagePopup
import com.telnevio.smartv3.util.MyPreference

class UnpairItemClick(private val deviceFragment: DeviceFragment) : () -> Unit {

    override fun invoke() {
        deviceFragment.mUnbindPopup = MessagePopup(deviceFragment.mActivity).apply {
            // This variant is used only when both mRequireFirmwareRepair and the developer flag
            // firmware_upgrade_failed are true. It offers unbind, which records the device first,
            // and firmware repair. Otherwise the popup is a plain cancel or confirm unbind prompt.
            if (ProductManager.mRequireFirmwareRepair && MyPreference.developer.getBoolean("firmware_upgrade_failed", false)) {
                mTitle = R.string.unbind_tip_by_update_failed
                setNeg(R.string.unbind, UnbindAction(deviceFragment))
                setPos(R.string.firmware_repair, FirmwareRepairAction)
            } else {
                mTitle = R.string.unbind_tip
                setNeg(R.string.cancel)
                setPos(R.string.confirm, UnbindConfirmAction(deviceFragment))
            }
        }
        deviceFragment.mUnbindPopup?.showAlignBottom(deviceFragment.rootView)
    }
}

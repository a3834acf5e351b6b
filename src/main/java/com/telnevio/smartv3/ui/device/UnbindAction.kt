/*
 * Adds the cached device info to UpgradeFailedDeviceData, then calls whenUnbind and returns true.
 * mDeviceInfo must be non-null here, or the !! throws.
 */
package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.model.UpgradeFailedDeviceData
import com.valrevia.smable3.component.BleCache

class UnbindAction(private val deviceFragment: DeviceFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        UpgradeFailedDeviceData.add(BleCache.mDeviceInfo!!)
        deviceFragment.whenUnbind()
        return true
    }
}

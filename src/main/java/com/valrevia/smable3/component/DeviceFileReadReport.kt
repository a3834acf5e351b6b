/*
 * Delivers a BleDeviceFile parsed from a DEVICE_FILE frame with the READ flag; other flags go to
 * DeviceFileUpdateReport.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleDeviceFile

internal class DeviceFileReadReport(private val deviceFile: BleDeviceFile) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Reports a file read from the device; all callbacks share one instance.
        callback.onReadDeviceFile(deviceFile)
    }
}

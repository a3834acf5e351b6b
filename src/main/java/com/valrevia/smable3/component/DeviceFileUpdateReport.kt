/*
 * Delivers a BleDeviceFile from a DEVICE_FILE frame with any flag but READ, which
 * DeviceFileReadReport handles instead.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleDeviceFile

internal class DeviceFileUpdateReport(private val deviceFile: BleDeviceFile) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // The same deviceFile instance is delivered to every callback invoked.
        callback.onDeviceFileUpdate(deviceFile)
    }
}

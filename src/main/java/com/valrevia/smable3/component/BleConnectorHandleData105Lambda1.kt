package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleDeviceFile

internal class BleConnectorHandleData105Lambda1(private val deviceFile: BleDeviceFile) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Reports a file read from the device; all callbacks share one instance.
        callback.onReadDeviceFile(deviceFile)
    }
}

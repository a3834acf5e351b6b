/*
 * Delivers device info exactly as the watch sent it, without the cached BLE address that
 * BleConnector merges into BleCache.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleDeviceInfo

internal class DeviceInfoReadReport(private val deviceInfo: BleDeviceInfo) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Passes the deviceInfo given at construction, not the current BleCache.mDeviceInfo.
        callback.onReadDeviceInfo(deviceInfo)
    }
}

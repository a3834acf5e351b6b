/*
 * Builds a report of the bound watch from the BLE library's cache, and starts the firmware-version
 * read.
 */
package com.telnevio.smartv3.ble

import com.blankj.utilcode.util.GsonUtils
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceInfo

/** The bound watch as the app reports it to the backend. */
object BleDeviceManager {
    class Device(
        val name: String,
        val address: String,
        val platform: String,
        val prototype: String,
        val firmwareFlag: String,
        val agpsType: Int,
        val version: String,
        /** The whole device info the watch reported, as JSON. */
        val extraInfo: String,
        /** What is cached of the watch's settings, as JSON. */
        val settings: String
    )

    /**
     * With no device info cached, an empty BleDeviceInfo is used instead, so the report is still
     * built from its default fields. The version comes from the key cache, not from the info.
     */
    fun get(): Device = (BleCache.mDeviceInfo ?: BleDeviceInfo()).run {
        Device(mBleName, mBleAddress, mPlatform, mPrototype, mFirmwareFlag, mAGpsType,
            BleCache.getString(BleKey.FIRMWARE_VERSION), GsonUtils.toJson(this), GsonUtils.toJson(BleCache.mSettings))
    }

    /** After the identity is created, asks the watch for what pairing waits on: its firmware version. */
    fun sendIdentityCommands() {
        // Only sends the read request and returns at once; it does not wait for the reply.
        BleConnector.send(BleKey.FIRMWARE_VERSION, BleKeyFlag.READ)
    }
}

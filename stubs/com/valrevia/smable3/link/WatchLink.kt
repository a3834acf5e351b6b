// Stand-in for the Bluetooth link to the watch (a device, not here): it records the frames
// BleConnector sends, and lets a run or test report what the watch answers, fed into
// BleConnector's handling as the watch's own frames.
package com.valrevia.smable3.link

import com.blankj.utilcode.util.GsonUtils
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleFrame
import com.valrevia.smable3.entity.BleDeviceInfo

object WatchLink {
    /** The address the link is open to; null while closed. */
    var address: String? = null
        private set
    val isOpen get() = address != null

    /** Every frame sent to the watch, oldest first. */
    val sent = mutableListOf<BleFrame>()

    /** Classic Bluetooth and HID connections asked for, as "classic <address>" / "hid <address>". */
    val connections = mutableListOf<String>()

    fun open(address: String): Boolean {
        this.address = address
        return true
    }

    fun close() {
        address = null
    }

    fun write(bytes: ByteArray): Boolean {
        if (!isOpen) return false
        sent += BleFrame.of(bytes) ?: return false
        return true
    }

    fun connectClassic(address: String) {
        connections += "classic $address"
    }

    fun connectHID(address: String) {
        connections += "hid $address"
    }

    /** The watch sends a frame. */
    fun report(key: BleKey, flag: BleKeyFlag, payload: ByteArray = ByteArray(0)) =
        BleConnector.handleData(BleFrame(key, flag, payload).toBytes())

    /** The watch sends obj as JSON (device info, data lists, device files ...). */
    fun reportJson(key: BleKey, flag: BleKeyFlag, obj: Any) = report(key, flag, GsonUtils.toJson(obj).toByteArray())

    /** The watch accepts the identity with its info, or refuses it (null). */
    fun reportIdentity(deviceInfo: BleDeviceInfo?) = report(
        BleKey.IDENTITY, BleKeyFlag.CREATE,
        if (deviceInfo == null) byteArrayOf(0) else byteArrayOf(1) + GsonUtils.toJson(deviceInfo).toByteArray()
    )

    /** The watch answers a login: accepted or not. */
    fun reportSession(accepted: Boolean) = report(BleKey.SESSION, BleKeyFlag.CREATE, byteArrayOf(if (accepted) 1 else 0))

    /** The watch tells how far a stream got; status 0 is success. */
    fun reportStreamProgress(status: Int, errorCode: Int, total: Int, completed: Int) = report(
        BleKey.STREAM_PROGRESS, BleKeyFlag.UPDATE,
        byteArrayOf(status.toByte(), errorCode.toByte()) + BleFrame.int32(total) + BleFrame.int32(completed)
    )

    /** The watch goes out of reach. */
    fun drop() {
        close()
        BleConnector.onLinkClosed()
    }
}

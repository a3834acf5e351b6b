package com.valrevia.smable3.component

internal class BleConnectorHandleData108Lambda1(private val state: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // The HID state is forwarded as the raw Int, with no mapping.
        callback.onHIDState(state)
    }
}

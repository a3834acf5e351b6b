package com.valrevia.smable3.component

internal class BleConnectorHandleData109Lambda1(private val value: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Forwards the raw HID value unchanged to every callback invoked.
        callback.onHIDValueChange(value)
    }
}

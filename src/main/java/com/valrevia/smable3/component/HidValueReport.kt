/*
 * Reports the first payload byte of a HID frame that carries the READ flag, as an Int.
 */
package com.valrevia.smable3.component

internal class HidValueReport(private val value: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Forwards the raw HID value unchanged to every callback invoked.
        callback.onHIDValueChange(value)
    }
}

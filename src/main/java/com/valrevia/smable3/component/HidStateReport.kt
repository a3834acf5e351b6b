/*
 * Reports the first payload byte of a HID frame whose flag is not READ.
 */
package com.valrevia.smable3.component

internal class HidStateReport(private val state: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // The HID state is forwarded as the raw Int, with no mapping.
        callback.onHIDState(state)
    }
}

/*
 * Forwards the first payload byte of a CLASSIC_BLUETOOTH_STATE frame, as an Int, to
 * onClassicBluetoothStateChange.
 */
package com.valrevia.smable3.component

/**
 * Captures state at construction, so every callback receives the same value.
 */
internal class ClassicBluetoothStateReport(private val state: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onClassicBluetoothStateChange(state)
    }
}

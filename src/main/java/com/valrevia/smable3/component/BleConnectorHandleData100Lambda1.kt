package com.valrevia.smable3.component

/**
 * Captures state at construction, so every callback receives the same value.
 */
internal class BleConnectorHandleData100Lambda1(private val state: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onClassicBluetoothStateChange(state)
    }
}

package com.valrevia.smable3.component

internal object BleConnectorHandleData114 : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Calls the Boolean overload of onReadStock, not the list overload.
        callback.onReadStock(true)
    }
}

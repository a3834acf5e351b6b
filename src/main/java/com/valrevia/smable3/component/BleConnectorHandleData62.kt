package com.valrevia.smable3.component

internal object BleConnectorHandleData62 : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Stateless singleton; it only ever reports true to onSessionStateChange.
        callback.onSessionStateChange(true)
    }
}

package com.valrevia.smable3.component

internal object BleConnectorHandleData55 : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Reports identity creation failure without device info, like BleConnectorHandleData58.
        callback.onIdentityCreate(false)
    }
}

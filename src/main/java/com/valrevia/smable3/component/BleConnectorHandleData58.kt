package com.valrevia.smable3.component

internal object BleConnectorHandleData58 : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Same failure report as BleConnectorHandleData55, with no device info passed.
        callback.onIdentityCreate(false)
    }
}

/*
 * Sent after the watch accepts the identity, its info is cached and the login is written.
 */
package com.valrevia.smable3.component

internal object IdentityCreatedReport : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Reads BleCache.mDeviceInfo when invoked, so a later cache update is seen.
        callback.onIdentityCreate(true, BleCache.mDeviceInfo)
    }
}

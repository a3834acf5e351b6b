/*
 * Sent when the watch refuses the identity or its device info cannot be parsed.
 */
package com.valrevia.smable3.component

internal object IdentityCreateFailedReport : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Reports identity creation failure without device info.
        callback.onIdentityCreate(false)
    }
}

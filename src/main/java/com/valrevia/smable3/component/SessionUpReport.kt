/*
 * Sent once the watch answers a login with 1, after mSessionUp is set.
 */
package com.valrevia.smable3.component

internal object SessionUpReport : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Stateless singleton; it only ever reports true to onSessionStateChange.
        callback.onSessionStateChange(true)
    }
}

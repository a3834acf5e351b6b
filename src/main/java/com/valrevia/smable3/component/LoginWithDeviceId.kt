/*
 * Sends the SESSION login with the bound watch's id right after the identity is accepted.
 */
package com.valrevia.smable3.component

internal object LoginWithDeviceId : () -> Unit {
    override fun invoke() {
        // Throws NullPointerException if BleCache.mDeviceInfo is null when this runs.
        BleConnector.login(BleCache.mDeviceInfo!!.mId)
    }
}

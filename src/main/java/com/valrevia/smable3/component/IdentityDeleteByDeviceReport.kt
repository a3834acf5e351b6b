/*
 * Sent after an IDENTITY DELETE frame from the watch has closed the link and cleared BleCache.
 */
package com.valrevia.smable3.component

internal class IdentityDeleteByDeviceReport(private val isReply: Boolean) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Passes isReply through unchanged to onIdentityDeleteByDevice for every callback.
        callback.onIdentityDeleteByDevice(isReply)
    }
}

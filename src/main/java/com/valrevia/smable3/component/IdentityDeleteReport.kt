/*
 * Sent by unbind; status is whether the delete frame was written before the link closed.
 */
package com.valrevia.smable3.component

internal class IdentityDeleteReport(private val status: Boolean) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Forwards the delete outcome captured at construction to every callback.
        callback.onIdentityDelete(status)
    }
}

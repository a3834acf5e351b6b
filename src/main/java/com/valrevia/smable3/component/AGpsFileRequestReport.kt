/*
 * Hands each callback the AGPS file URL after BleConnector caches it from a GPS_FILE frame.
 */
package com.valrevia.smable3.component

internal object AGpsFileRequestReport : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Reads the cached URL when invoked, so each callback sees the current value.
        callback.onDeviceRequestAGpsFile(BleCache.mAGpsFileUrl)
    }
}

/*
 * Sent after the clock whose id is payload byte 0 has been removed from the cache.
 */
package com.valrevia.smable3.component

internal class WorldClockDeleteReport(private val id: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Reports a deletion by id alone; no clock object is passed.
        callback.onWorldClockDelete(id)
    }
}

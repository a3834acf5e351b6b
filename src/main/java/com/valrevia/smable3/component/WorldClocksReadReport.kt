/*
 * Delivers world clocks from a WORLD_CLOCK frame with any flag but DELETE, after they have
 * replaced the cached list.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleWorldClock

internal class WorldClocksReadReport(private val clocks: List<BleWorldClock>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // The same clocks list is passed to every callback, even when empty.
        callback.onReadWorldClock(clocks)
    }
}

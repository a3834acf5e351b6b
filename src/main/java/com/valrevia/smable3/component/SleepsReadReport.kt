/*
 * Delivers sleep records parsed from a SLEEP frame; an unreadable payload arrives as an empty
 * list.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleSleep

internal class SleepsReadReport(private val sleeps: List<BleSleep>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Each callback gets the same sleeps list; nothing is filtered here.
        callback.onReadSleep(sleeps)
    }
}

/*
 * Delivers a BleLoveTap parsed from LOVE_TAP JSON; an unparsable payload throws in BleConnector
 * and is only logged.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleLoveTap

internal class LoveTapReport(private val bleLoveTap: BleLoveTap) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // The captured bleLoveTap is forwarded as is; no fields are read here.
        callback.onLoveTapUpdate(bleLoveTap)
    }
}

/*
 * Delivers the activities parsed from an ACTIVITY frame to onReadActivity; BleConnector has
 * already cached only the last one.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleActivity

internal class ActivitiesReadReport(private val activities: List<BleActivity>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // The activities list is shared by every callback; empty lists pass through.
        callback.onReadActivity(activities)
    }
}

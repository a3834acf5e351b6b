/*
 * Delivers heart-rate records parsed from a HEART_RATE frame to onReadHeartRate; an unreadable
 * payload arrives as an empty list.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleHeartRate

internal class HeartRatesReadReport(private val heartRates: List<BleHeartRate>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Forwards heartRates unchanged; every callback sees the same list instance.
        callback.onReadHeartRate(heartRates)
    }
}

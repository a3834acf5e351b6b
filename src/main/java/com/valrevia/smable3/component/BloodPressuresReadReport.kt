/*
 * Delivers the blood-pressure records parsed from a BLOOD_PRESSURE frame to onReadBloodPressure;
 * an unreadable payload arrives as an empty list.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleBloodPressure

internal class BloodPressuresReadReport(private val bloodPressures: List<BleBloodPressure>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Delivers the captured bloodPressures list as is to each callback.
        callback.onReadBloodPressure(bloodPressures)
    }
}

/*
 * Delivers THIRD_PARTY_DATA frames to onBleThirdPartyDataUpdate, with the payload's first byte
 * split off from the rest.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleThirdPartyData

/**
 * Every callback is handed the same captured thirdPartyData instance.
 */
internal class ThirdPartyDataReport(private val thirdPartyData: BleThirdPartyData) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onBleThirdPartyDataUpdate(thirdPartyData)
    }
}

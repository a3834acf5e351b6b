/*
 * Keeps a growing JSON list of such watches in the developer preferences under the class name.
 */
package com.telnevio.smartv3.model

import com.blankj.utilcode.util.GsonUtils
import com.telnevio.smartv3.util.MyPreference
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.entity.BleDeviceInfo

/** A watch that was unbound while its failed firmware upgrade was still flagged. */
data class UpgradeFailedDeviceData(
    val name: String = "",
    val address: String = "",
    val platform: String = "",
    val prototype: String = "",
    val version: String = ""
) {
    companion object {
        private val KEY = UpgradeFailedDeviceData::class.java.name

        /** Adds the watch, with the firmware version it reported, to the list in the developer preferences. */
        fun add(info: BleDeviceInfo) {
            // A null parse result counts as an empty list.
            val list = GsonUtils.fromJson<List<UpgradeFailedDeviceData>>(
                MyPreference.developer.getString(KEY), GsonUtils.getListType(UpgradeFailedDeviceData::class.java)
            ).orEmpty()
            // The identity comes from the given info, but the version comes from the BLE cache.
            val device = UpgradeFailedDeviceData(info.mBleName, info.mBleAddress, info.mPlatform, info.mPrototype,
                BleCache.getString(BleKey.FIRMWARE_VERSION))
            // Appends without checking, so adding the same watch twice keeps two entries.
            MyPreference.developer.put(KEY, GsonUtils.toJson(list + device))
        }
    }
}

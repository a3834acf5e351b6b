package com.telnevio.smartv3.ble

import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache

/**
 * Holds no state. Each call reads BleCache, so the answer follows whichever device is currently
 * cached.
 */
class ProductManager {

    fun getMSupportPeriodicHeartRateMonitoring(): Boolean {
        // Prototype strings must match exactly, and any prototype not listed gives false.
        return when (BleCache.mPrototype) {
            "JX621D",
            "Explorer",
            "SMA-F1",
            "SMA-F2",
            "SMA-V1",
            "R6_PRO_DK",
            "SMA-F13",
            "SMA-F1N",
            "SMA-F2D",
            "SMA-F2R",
            "SMA-F3C",
            "SMA-F3R",
            "A8_Ultra_Pro",
            "A7",
            "A8",
            "B9",
            "F1",
            "F3",
            "F5",
            "M3",
            "M4",
            "M6",
            "M7",
            "R2",
            "R9",
            "S2",
            "V2",
            "V3",
            "V5",
            "W9",
            "Y1",
            "Y2",
            "F12",
            "F17",
            "F2K",
            "F2R",
            "FC1",
            "FC2",
            "FT5",
            "K18",
            "K30",
            "M4C",
            "M4S",
            "M5C",
            "M6C",
            "M7C",
            "M7S",
            "R11",
            "R16",
            "R3H",
            "R3Q",
            "T78",
            "AM01",
            "AM05",
            "AM08",
            "F13A",
            "F13B",
            "F13J",
            "HW01",
            "NY58",
            "R11S",
            "AM01J",
            "AM02J",
            "F3-LH",
            "F2Pro",
            "SMA-F1RT",
            "SMA-GTM5",
            "SMA-B5CRT",
            "Match_S1",
            "SMA_FA_86",
            "SMA_MC_11",
            "F12Pro",
                -> true

            "SMA-R4" -> {
                // This prototype is shared by several devices, so the BLE name decides. Names must
                // match exactly, case included, and any unlisted name gives false.
                BleCache.mBleName in listOf(
                    "Zboank-R4", "R5-T",
                    "R4-T", "TCRD_TBW1"
                )
            }

            "SMA-R5" -> {
                BleCache.mBleName in listOf(
                    "R6", "R6 Pro",
                    "KUMI K17", "M9015",
                    "FT1", "R8",
                    "ZH02", "FT1-1",
                    "HX-H08", "OT-RL",
                    "TYME JEWL", "SB-305",
                    "AMPM-216"
                )
            }

            "SMA-R7" -> {
                BleCache.mBleName in listOf(
                    "MK09",
                    "TIME",
                    "M WATCH",
                )
            }

            "F6" -> {
                BleCache.mBleName in listOf(
                    "T9", "ROMA",
                    "UBON SW 81", "Smart Watch",
                    "F9", "Call Watch",
                    "ZEST PRO", "FXS 2",
                    "GIZFIT 910 PRO", "VIDIVE-SW1603",
                    "GIZFT 910 PRO", "VIDVIE-SW1603",
                    "KUBE", "YH03",
                    "ENFIT PRO", "YH04",
                    "P270", "AWEI Watch",
                )
            }

            "F7" -> {
                // Unlike the other shared prototypes, F7 counts as supported unless its BLE name
                // is in this exclusion list, so any new F7 name gets support by default.
                BleCache.mBleName !in listOf(
                    "HK--CSS",
                    "eDiary Watch 1",
                )
            }

            else -> false
        }
    }

    /**
     * The default switch is on for every device except an A8 named IS08 or IS10.
     */
    fun getDefHeartRateMonitoringSwitch(): Boolean {
        return when {
            BleCache.mPrototype == "A8"
                    && (BleCache.mBleName == "IS08"
                    || BleCache.mBleName == "IS10"
                    ) -> false

            else -> true
        }
    }

    fun getMSupportPeriodicTemperatureMonitoring(): Boolean {
        return when {
            BleCache.mDataKeys.contains(BleKey.TEMPERATURE.mKey) -> {
                // Only devices that report the temperature data key reach here. These names are
                // then excluded, and F7C is excluded only when its firmware flag is
                // "F7C_notemperature".
                when (BleCache.mBleName) {
                    "IK-W55",
                    "OLIKE OW-W2",
                    "OLIKE OW-W4" -> false

                    "F7C" -> BleCache.mFirmwareFlag != "F7C_notemperature"
                    else -> true
                }
            }

            else -> false
        }
    }

}

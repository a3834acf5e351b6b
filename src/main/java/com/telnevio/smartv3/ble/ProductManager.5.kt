package com.telnevio.smartv3.ble

import com.telnevio.smartv3.app.ProjectManager
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache

// Computed properties that derive the supported-status list and the schedule
// and no-disturb settings from the current data keys, prototype and BLE name.
class ProductManager {
    /**
     * Comma-joined status names in a fixed order, for example "heart_rate,hrv,sleep" when only
     * those three keys are present.
     */
    val mSupportStatusFunction: String
        get() {
            // Read once so the emptiness check and every contains check use the same collection
            // reference.
            val mDataKeys = BleCache.mDataKeys
            // With no data keys known, fall back to heart rate and sleep instead of reporting
            // nothing.
            return if (mDataKeys.isEmpty()) {
                // Weight never comes from a data key; only ProjectManager decides it, in both
                // branches.
                if (ProjectManager.isShowWeightStatus()) {
                    "heart_rate,sleep,weight"
                } else {
                    "heart_rate,sleep"
                }
            } else {
                // The order of these checks fixes the order of names in the joined string, so
                // reordering changes the output.
                mutableListOf<String>().apply {
                    if (mDataKeys.contains(BleKey.HEART_RATE.mKey)) {
                        add("heart_rate")
                    }
                    if (mDataKeys.contains(BleKey.HRV.mKey)) {
                        add("hrv")
                    }
                    if (mDataKeys.contains(BleKey.BLOOD_PRESSURE.mKey)) {
                        add("blood_pressure")
                    }
                    if (mDataKeys.contains(BleKey.BLOOD_OXYGEN.mKey)) {
                        add("blood_oxygen")
                    }
                    if (mDataKeys.contains(BleKey.SLEEP.mKey)) {
                        add("sleep")
                    }
                    if (mDataKeys.contains(BleKey.TEMPERATURE.mKey)) {
                        add("temperature")
                    }
                    if (mDataKeys.contains(BleKey.PRESSURE.mKey)) {
                        add("pressure")
                    }
                    if (mDataKeys.contains(BleKey.BLOOD_GLUCOSE.mKey)) {
                        add("blood_glucose")
                    }
                    // Appended last, so with heart rate and sleep keys plus weight enabled the
                    // result is "heart_rate,sleep,weight". If no key matches and weight is off,
                    // the list is empty and so is the joined string.
                    if (ProjectManager.isShowWeightStatus()) {
                        add("weight")
                    }
                }.joinToString(",")
            }
        }

    // 0 for the listed prototypes (some only for certain BLE names), 5 otherwise.
    val mScheduleMax: Int
        get() = when (BleCache.mPrototype) {
            "REALTEK_GTM5",
            "JX621D",
            "Sport4",
            "R6_PRO_DK",
            "SMA-F1N",
            "A8_Ultra_Pro",
            "A7",
            "A8",
            "M3",
            "M4",
            "M6",
            "M7",
            "R2",
            "S4",
            "F17",
            "FC1",
            "FC2",
            "FT5",
            "GB1",
            "K18",
            "K30",
            "M4C",
            "M4S",
            "M5C",
            "M6C",
            "M7C",
            "R16",
            "R9J",
            "AM05",
            "AM08",
            "F13B",
            "HW01",
            "AM02J",
            "SMA-GTM5",
            "SMA-ND08",
            "SMA-B5CRT",
            "Match_S1",
            "F12Pro" -> 0

            "SMA-R5" -> if (BleCache.mBleName == "R6" ||
                BleCache.mBleName == "R6 Pro" ||
                BleCache.mBleName == "KUMI K17" ||
                BleCache.mBleName == "M9015" ||
                BleCache.mBleName == "FT1" ||
                BleCache.mBleName == "R8" ||
                BleCache.mBleName == "ZH02" ||
                BleCache.mBleName == "FT1-1" ||
                BleCache.mBleName == "HX-H08" ||
                BleCache.mBleName == "OT-RL" ||
                BleCache.mBleName == "TYME JEWL" ||
                BleCache.mBleName == "SB-305" ||
                BleCache.mBleName == "AMPM-216") 0 else 5

            "SMA-F3C" -> if (BleCache.mBleName == "F3B" ||
                BleCache.mBleName == "Watch A1") 0 else 5

            "F3" -> if (BleCache.mBleName == "F3D_LE" ||
                BleCache.mBleName == "L9_LE" ||
                BleCache.mBleName == "L8_LE" ||
                BleCache.mBleName == "T80_LE" ||
                BleCache.mBleName == "P8 Pro_LE" ||
                BleCache.mBleName == "AFTWS-0521_LE" ||
                BleCache.mBleName == "M9016_LE" ||
                BleCache.mBleName == "SX24 Pro_LE") 0 else 5

            "F7" -> if (BleCache.mBleName == "eDiary Watch 1") 0 else 5

            "R9" -> if (BleCache.mBleName == "Monster ET1") 0 else 5

            "M7S" -> if (BleCache.mBleName == "MS-GPSWATCH_LE") 0 else 5

            "T78" -> if (BleCache.mBleName == "AceFit" ||
                BleCache.mBleName == "F7") 0 else 5

            "AM01J" -> if (BleCache.mBleName == "ProWatch-M18") 5 else 0

            "SMA-F1RT" -> if (BleCache.mBleName == "D-Chain") 0 else 5

            "SMA-SW01" -> if (BleCache.mBleName == "OPTIMA") 0 else 5

            else -> 5
        }

    /**
     * True for the listed prototypes. Some prototypes depend on the BLE name or firmware flag.
     * SMA-R4 name "R4" counts only with firmware flag "E_LAND". SMA-F2R is true except for its
     * listed names. R10 is true for every firmware flag but one. Unlisted prototypes give false.
     * F7 named "eDiary Watch 1" gives false here and also gets a schedule maximum of 0.
     */
    val mRequireReadNoDisturb: Boolean
        get() = when (BleCache.mPrototype) {
            "REALTEK_GTM5",
            "JX621D",
            "R10Pro",
            "Explorer",
            "SMA-R5",
            "SMA-R7",
            "SMA-V1",
            "Sport4",
            "SMA-F13",
            "SMA-F3R",
            "SMA_S03",
            "A8_Ultra_Pro",
            "A7",
            "A8",
            "F5",
            "F6",
            "R9",
            "S4",
            "V2",
            "V3",
            "V5",
            "W9",
            "Y1",
            "Y2",
            "Y3",
            "F11",
            "F12",
            "F17",
            "FC1",
            "FC2",
            "FT5",
            "K18",
            "K30",
            "R11",
            "R16",
            "R3H",
            "R3Q",
            "R9J",
            "T78",
            "AM01",
            "AM05",
            "AM08",
            "F13A",
            "F13B",
            "F13J",
            "HW01",
            "R11S",
            "AM01J",
            "AM02J",
            "F3-LH",
            "F2Pro",
            "R3Pro",
            "SMA-ND08",
            "SMA-ND09",
            "SMA-SW01",
            "SMA-B5CRT",
            "SMA-LG19T",
            "Match_S1",
            "SMA_FA_86",
            "SMA_MC_11",
            "F12Pro" -> true

            "SMA-F1" -> BleCache.mBleName == "F1" ||
                BleCache.mBleName == "V1"

            "SMA-R4" -> BleCache.mBleName == "GT03" ||
                (BleCache.mBleName == "R4" && BleCache.mFirmwareFlag == "E_LAND") ||
                BleCache.mBleName == "OT-R4"

            "SMA-F2R" -> !(BleCache.mBleName == "OT-F2" ||
                BleCache.mBleName == "MERCURY_" ||
                BleCache.mBleName == "GT WATCH PLUS" ||
                BleCache.mBleName == "Redlemon BT" ||
                BleCache.mBleName == "B2" ||
                BleCache.mBleName == "Senturon" ||
                BleCache.mBleName == "KUMI KU1S" ||
                BleCache.mBleName == "SPACEFIT_" ||
                BleCache.mBleName == "SW SPORT")

            "R10" -> BleCache.mFirmwareFlag != "noisefit_r10j_8080a"

            "F7" -> if (BleCache.mBleName == "eDiary Watch 1") false else true
            else -> false
        }
}

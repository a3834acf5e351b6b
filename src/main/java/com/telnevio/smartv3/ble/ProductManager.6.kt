package com.telnevio.smartv3.ble

import com.valrevia.smable3.component.BleCache

// Checks that decide which features a connected product supports: no-disturb time settings,
// read-alarm behaviour, alarm limits and alarm tags.
object ProductManager {

    fun isSupportNoDisturbTimeSettings(): Boolean {
        // Exact, case-sensitive match on the advertised name. Some names also need a specific
        // firmware flag, so the name alone may not decide.
        return when (BleCache.mBleName) {
            "ENFIT PRO",
            "AWEI Watch",
            "A8 Plus",
            -> true


            "Smart Watch" -> BleCache.mFirmwareFlag == "SmartWatch_LC201_64M" || BleCache.mFirmwareFlag == "SmartWatch_lc302" || BleCache.mFirmwareFlag == "SmartWatch_LC201_64M_NOCALL"

            "L1" -> {
                true
            }

            "L2" -> {
                true
            }

            "R4" -> {
                // An "R4" name counts only with the "R4_DAEWOO" firmware flag. Any other flag
                // returns false.
                BleCache.mFirmwareFlag == "R4_DAEWOO"
            }
            "AM02S",
            "OT-F2",
            "OT-R3",
            "OT-R4",
            "OT-RL",
            "VIDVIE-SW1603",
            "VIDIVE-SW1603",
            "TCRD_TBW1",
            "RIZTO R11",
            -> {
                true
            }

            else -> {
                // Names not listed above defer to isSupportNoDisturbSet(). A null or unmatched
                // name lands here too.
                isSupportNoDisturbSet()
            }
        }
    }

    fun getMRequireReadAlarm(): Boolean {
        // Keyed on prototype. Some branches then narrow by name, so one prototype can answer
        // differently per device name.
        return when (BleCache.mPrototype) {
            "REALTEK_GTM5", "JX621D", "R10Pro", "Explorer" -> {
                true
            }

            "SMA-F1" -> {
                BleCache.mBleName == "F1" || BleCache.mBleName == "V1"
            }

            "SMA-R4" -> {
                BleCache.mBleName == "OT-R4" || BleCache.mBleName == "R4" || BleCache.mBleName == "d:smart"
            }

            "SMA-R5" -> {
                BleCache.mBleName == "SMA-R5" || BleCache.mBleName == "R6" || BleCache.mBleName == "LONDRA"
            }

            "SMA-F2R" -> {
                // Here the default is true. Only the names listed are excluded, so a new name
                // under this prototype reads alarms.
                BleCache.mBleName != "OT-F2" && BleCache.mBleName != "MERCURY_" && BleCache.mBleName != "GT WATCH PLUS" &&
                        BleCache.mBleName != "Redlemon BT" && BleCache.mBleName != "B2" && BleCache.mBleName != "Senturon" &&
                        BleCache.mBleName != "KUMI KU1S" && BleCache.mBleName != "SPACEFIT_" && BleCache.mBleName != "SW SPORT"
            }

            "F3" -> {
                // Same pattern: every "F3" name reads alarms except these three.
                BleCache.mBleName != "F3_LE" && BleCache.mBleName != "F3D_LE" && BleCache.mBleName != "M9016_LE"
            }
            "SMA-V1", "Sport4", "SMA-10G", "SMA-F13",

            "SMA_S03", "A8_Ultra_Pro", "A7", "A8", "B9",
            "F5", "F6", "F7",
            "M3", "M4", "M6", "M7",
            "R9", "S2", "S4", "V2", "V3", "V5",
            "W9", "Y1", "Y2", "Y3",
            "F11", "F12", "F17", "F2K", "FC1", "FC2",
            "FT5", "K18", "K30", "M4C", "M4S",
            "M5C", "M6C", "M7C", "R10", "R11",
            "R16", "R3H", "R3Q", "R9J", "T78",
            "AM01", "AM05", "AM08", "F13A", "F13B", "F13J",
            "NY58", "HW01", "R11S", "AM01J", "AM02J",
            "F3-LH", "F2Pro", "R3Pro", "SMA-ND08", "SMA-ND09",

            "SMA-SW01", "SMA-B5CRT", "Match_S1", "SMA_FA_86", "SMA_MC_11",
            "F12Pro"
            -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Only an else branch exists, so every prototype gets 5.
     */
    fun getMAlarmMax():Int{
        return when(BleCache.mPrototype){
            else -> 5
        }
    }

    /**
     * Every prototype gets 9.
     */
    fun getMMedicationAlarmMax():Int{
        return when(BleCache.mPrototype){
            else -> 9
        }
    }

    /**
     * 世界闹钟
     */
    fun getMWorldClockMax():Int{
        // Every prototype gets 5.
        return when(BleCache.mPrototype){
            else -> 5
        }
    }

    fun getMAlarmWithTag():Boolean{
        // For "R3Q", most names need a matching firmware flag too. "SW203" and "AMPM-218" match on
        // name alone.
        return when(BleCache.mPrototype){
            "JX621D", "A8_Ultra_Pro", "A7", "A8", "B9",
            "V2", "F11", "F12", "F17", "FC1",
            "FC2", "FT5", "K18", "K30", "R16",
            "AM01", "AM05", "AM08", "F13A", "F13B", "HW01",
            "AM01J", "AM02J",
            "SMA-B5CRT", "F12Pro",
            -> true

            "R3Q" -> {
                (BleCache.mFirmwareFlag == "E_LAND" && BleCache.mBleName == "OT-R3") ||
                        (BleCache.mFirmwareFlag == "SmartWatch" && BleCache.mBleName == "R3") ||
                        (BleCache.mFirmwareFlag == "PARIGI" && BleCache.mBleName == "PARIGI") ||
                        BleCache.mBleName == "SW203" ||
                        BleCache.mBleName == "AMPM-218"
            }

            else -> { false }
        }
    }
}

package com.telnevio.smartv3.ble

import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.R
import com.valrevia.smable3.component.BleCache

// Device-capability checks keyed on the connected device's prototype, BLE name,
// firmware flag and platform, as held by BleCache.
object ProductManager {
    /**
     * Recomputed from BleCache on every read, so the answer follows whatever prototype and BLE
     * name are cached at that moment.
     */
    val mSupportMusic: Boolean
        get() {
            // Kotlin's && binds tighter than ||, so "SMA-GTM5" && name != "S1 Pro" is one term,
            // and "SMA-R5" counts only when the BLE name is none of the listed ones. All checks
            // are exact, case-sensitive string equality, so any prototype not listed gives false.
            if (BleCache.mPrototype == "SMA-LG19T" ||
                BleCache.mPrototype == "SMA-V1" ||
                BleCache.mPrototype == "REALTEK_GTM5" ||
                BleCache.mPrototype == "F6" ||
                BleCache.mPrototype == "JX621D" ||
                BleCache.mPrototype == "HW01" ||
                BleCache.mPrototype == "K18" ||
                BleCache.mPrototype == "K30" ||
                BleCache.mPrototype == "S4" ||
                BleCache.mPrototype == "R16" ||
                BleCache.mPrototype == "A7" ||
                BleCache.mPrototype == "A8" ||
                BleCache.mPrototype == "M5C" ||
                BleCache.mPrototype == "M6" ||
                BleCache.mPrototype == "M6C" ||
                BleCache.mPrototype == "B9" ||
                BleCache.mPrototype == "FC1" ||
                BleCache.mPrototype == "FC2" ||
                BleCache.mPrototype == "AM01" ||
                BleCache.mPrototype == "AM01J" ||
                BleCache.mPrototype == "AM02J" ||
                BleCache.mPrototype == "AM05" ||
                BleCache.mPrototype == "AM08" ||
                BleCache.mPrototype == "R2" ||
                BleCache.mPrototype == "Y1" ||
                BleCache.mPrototype == "R10" ||
                BleCache.mPrototype == "M7C" ||
                BleCache.mPrototype == "M4" ||
                BleCache.mPrototype == "W9" ||
                BleCache.mPrototype == "M4C" ||
                BleCache.mPrototype == "V5" ||
                BleCache.mPrototype == "FT5" ||
                BleCache.mPrototype == "V3" ||
                BleCache.mPrototype == "V2" ||
                BleCache.mPrototype == "SMA_S03" ||
                BleCache.mPrototype == "R9" ||
                BleCache.mPrototype == "F3" ||
                BleCache.mPrototype == "R3Q" ||
                BleCache.mPrototype == "Sport4" ||
                BleCache.mPrototype == "R3H" ||
                BleCache.mPrototype == "SMA-GTM5" && BleCache.mBleName != "S1 Pro" ||
                BleCache.mPrototype == "A8_Ultra_Pro" ||
                BleCache.mPrototype == "SMA-10G" ||
                BleCache.mPrototype == "T78" ||
                BleCache.mPrototype == "Y2" ||
                BleCache.mPrototype == "Y3" ||
                BleCache.mPrototype == "R10Pro" ||
                BleCache.mPrototype == "Explorer" ||
                BleCache.mPrototype == "SMA-F1" ||
                BleCache.mPrototype == "SMA-F2" ||
                BleCache.mPrototype == "SMA-R4" ||
                BleCache.mPrototype == "SMA-R7" ||
                BleCache.mPrototype == "SMA-F13" ||
                BleCache.mPrototype == "SMA-F1N" ||
                BleCache.mPrototype == "SMA-F2D" ||
                BleCache.mPrototype == "SMA-F2R" ||
                BleCache.mPrototype == "SMA-F3C" ||
                BleCache.mPrototype == "SMA-F3R" ||
                BleCache.mPrototype == "F1" ||
                BleCache.mPrototype == "F5" ||
                BleCache.mPrototype == "F7" ||
                BleCache.mPrototype == "M3" ||
                BleCache.mPrototype == "M7" ||
                BleCache.mPrototype == "F11" ||
                BleCache.mPrototype == "F12" ||
                BleCache.mPrototype == "F17" ||
                BleCache.mPrototype == "F2R" ||
                BleCache.mPrototype == "M4S" ||
                BleCache.mPrototype == "M7S" ||
                BleCache.mPrototype == "R11" ||
                BleCache.mPrototype == "R9J" ||
                BleCache.mPrototype == "F13A" ||
                BleCache.mPrototype == "F13B" ||
                BleCache.mPrototype == "F13J" ||
                BleCache.mPrototype == "R11S" ||
                BleCache.mPrototype == "F3-LH" ||
                BleCache.mPrototype == "F2Pro" ||
                BleCache.mPrototype == "R3Pro" ||
                BleCache.mPrototype == "SMA-F1RT" ||
                BleCache.mPrototype == "SMA-ND08" ||
                BleCache.mPrototype == "SMA-ND09" ||
                BleCache.mPrototype == "SMA_FA_86" ||
                BleCache.mPrototype == "SMA_MC_11" ||
                BleCache.mPrototype == "F12Pro" ||
                BleCache.mPrototype == "SMA-R5" && !(BleCache.mBleName == "R6" || BleCache.mBleName == "R6 Pro" || BleCache.mBleName == "KUMI K17" ||
                        BleCache.mBleName == "M9015" || BleCache.mBleName == "FT1" || BleCache.mBleName == "FT1-1" || BleCache.mBleName == "HX-H08"
                        || BleCache.mBleName == "OT-RL" || BleCache.mBleName == "TYME JEWL" || BleCache.mBleName == "SB-305"
                        || BleCache.mBleName == "AMPM-216")
            ) {
                return true
            }

            return false
        }

    /**
     * Recomputed on every read from the cached prototype and BLE name. Its list differs from
     * mSupportMusic, so adding a device to one does not add it to the other.
     */
    val mSupportSleepQuality: Boolean
        get() {
            // && binds tighter than ||. "F3" counts only for the listed BLE names, and "M7" counts
            // for every name except the listed ones. Name matching is exact, so a name differing
            // only in case or spacing falls on the other side.
            if (BleCache.mPrototype == "SMA-R5" ||
                BleCache.mPrototype == "REALTEK_GTM5" ||
                BleCache.mPrototype == "SMA-LG19T" ||
                BleCache.mPrototype == "R9" ||
                BleCache.mPrototype == "M4" ||
                BleCache.mPrototype == "M4C" ||
                BleCache.mPrototype == "R2" ||
                BleCache.mPrototype == "M5C" ||
                BleCache.mPrototype == "M6C" ||
                BleCache.mPrototype == "M7C" ||
                BleCache.mPrototype == "M3" ||
                BleCache.mPrototype == "F3" && (
                        BleCache.mBleName == "F3D_LE"
                                || BleCache.mBleName == "MTS028_LE"
                                || BleCache.mBleName == "P8 Pro_LE"
                                || BleCache.mBleName == "AFTWS-0521_LE"
                                || BleCache.mBleName == "T88_LE"
                                || BleCache.mBleName == "T88 Pro_LE"
                                || BleCache.mBleName == "M9016_LE"
                                || BleCache.mBleName == "SX24 Pro_LE") ||
                BleCache.mPrototype == "F5" ||
                BleCache.mPrototype == "F6" ||
                BleCache.mPrototype == "F7" ||
                BleCache.mPrototype == "SMA-B5CRT" ||
                BleCache.mPrototype == "T78" ||
                BleCache.mPrototype == "M7" && !(BleCache.mBleName == "MC-GPSWATCH_LE" ||
                        BleCache.mBleName == "TCRD_TGW1_LE" ||
                        BleCache.mBleName == "V8_LE" ||
                        BleCache.mBleName == "Michelin_LE" ||
                        BleCache.mBleName == "Explore_LE" ||
                        BleCache.mBleName == "HUFit3_LE") ||
                BleCache.mPrototype == "SMA_S03" ||
                BleCache.mPrototype == "SMA-F1" ||
                BleCache.mPrototype == "SMA-F2" ||
                BleCache.mPrototype == "SMA-F1RT" ||
                BleCache.mPrototype == "SMA-R4" ||
                BleCache.mPrototype == "SMA-R7" ||
                BleCache.mPrototype == "SMA-V1" ||
                BleCache.mPrototype == "SMA-F13" ||
                BleCache.mPrototype == "SMA-F1N" ||
                BleCache.mPrototype == "SMA-F2D" ||
                BleCache.mPrototype == "SMA-F2R" ||
                BleCache.mPrototype == "SMA-F3C" ||
                BleCache.mPrototype == "SMA-F3R" ||
                BleCache.mPrototype == "SMA-GTM5" ||
                BleCache.mPrototype == "SMA-ND08" ||
                BleCache.mPrototype == "SMA-ND09" ||
                BleCache.mPrototype == "R3H" ||
                BleCache.mPrototype == "R3Q"
            ) {
                return true
            }

            return false
        }

    /**
     * 1 only for "SMA-10G" and 0 for every other prototype.
     */
    val mExerciseCourseType: Int
        get() {
            if (BleCache.mPrototype == "SMA-10G") return 1

            return 0
        }

    /**
     * 12 for every device, whatever prototype is connected.
     */
    val mCoachingMax: Int
        get() {
            BleCache.mPrototype
            return 12
        }

    /**
     * 6 for every device, whatever prototype is connected.
     */
    val mCoachingSegmentMax: Int
        get() {
            BleCache.mPrototype
            return 6
        }

    val mSupportBackLightTimeArrays: Int
        get() {
            // The prototype is matched first and BLE name or firmware flag only inside its branch.
            // A prototype with no branch falls through to the platform check, which picks the
            // array.
            return when (BleCache.mPrototype) {
                "SMA-10G" -> R.array.backlight_time
                "F13A" -> {
                    // Both spellings "Edyson 3" and "Edyson3" are listed because matching is
                    // exact.
                    if (BleCache.mBleName == "Edyson 3" || BleCache.mBleName == "Edyson3" || BleCache.mBleName == "SENS5")
                        R.array.backlight_time_seven
                    else
                        R.array.backlight_time_secondary
                }
                "T78" -> {
                    if (BleCache.mBleName == "AceFit" || BleCache.mBleName == "F7")
                        R.array.backlight_time_six
                    else
                        R.array.backlight_time_secondary
                }
                "SMA-F13" -> R.array.backlight_time_four
                "F13J" -> R.array.backlight_time_four
                "F6" -> {
                    if (BleCache.mBleName == "G5 TALK")
                        R.array.backlight_time_eight
                    else
                        R.array.backlight_time_secondary
                }
                "AM05" -> {
                    if (BleCache.mBleName == "HK85")
                        R.array.backlight_time_ten
                    else
                        R.array.backlight_time_secondary
                }
                "S2" -> {
                    // "S2" is split on firmware flag rather than BLE name, unlike the other
                    // branches.
                    if (BleCache.mFirmwareFlag == "S2_Girl" || BleCache.mFirmwareFlag == "S2_V2") R.array.backlight_time_five
                    else R.array.backlight_time_secondary
                }
                else -> if (BleCache.mPlatform == "MTK") R.array.backlight_time_three else R.array.backlight_time_secondary
            }
        }

    /**
     * Label for a zero backlight value. "S2" shows backlight_never and every other prototype shows
     * off. The string is read from app resources on each access, so it follows the current locale.
     */
    val getZeroText: String
        get() {
            return if (BleCache.mPrototype == "S2") {
                return Utils.getApp().getString(R.string.backlight_never)
            } else {
                return Utils.getApp().getString(R.string.off)
            }

        }

    val getBackLightStartValue: Int
        get() {
            // Branches and name/firmware conditions mirror mSupportBackLightTimeArrays one for
            // one, so each array choice has its own start value here. Editing one getter without
            // the other pairs an array with a different start value.
            when (BleCache.mPrototype) {
                "F13A" -> {
                    // Must use the same name list as the "F13A" branch of
                    // mSupportBackLightTimeArrays.
                    if (BleCache.mBleName == "Edyson 3" || BleCache.mBleName == "Edyson3" || BleCache.mBleName == "SENS5")
                        return 5101520
                    else
                        return 5
                }
                "T78" -> {
                    // Must use the same name list as the "T78" branch of
                    // mSupportBackLightTimeArrays.
                    if (BleCache.mBleName == "AceFit" || BleCache.mBleName == "F7")
                        return 581015
                    else
                        return 5
                }
                "SMA-F13" -> {
                    return 3
                }
                "F13J" -> {
                    return 3
                }
                "F6" -> {
                    if (BleCache.mBleName == "G5 TALK")
                        return 101520
                    else
                        return 5
                }
                "AM05" -> {
                    if (BleCache.mBleName == "HK85")
                        return 510152030
                    else
                        return 5
                }
                "S2" -> {
                    // Same firmware-flag test as the "S2" array branch.
                    if (BleCache.mFirmwareFlag == "S2_Girl" || BleCache.mFirmwareFlag == "S2_V2") return 51015
                    else return 5
                }
                "SMA-10G" -> {
                    return 0
                }
                else -> return if (BleCache.mPlatform == "MTK") 8 else 5
            }
        }

}

package com.telnevio.smartv3.ble

import com.telnevio.smartv3.R
import com.valrevia.smable3.component.BleCache

@Suppress("SpellCheckingInspection")
object ProductManager {

    /**
     * Do you support dials
     */
    val mSupportDialItem: Boolean
        get() {
            // An R6 Pro needs an exact firmware flag match; any other flag hides dials. Every
            // other device name supports them.
            return if (BleCache.mBleName == "R6 Pro") {
                BleCache.mFirmwareFlag == "R8_r6_pro_EBOHR"
            } else {
                true
            }
        }

    /**
     * Whether to show the FAQ entry
     */
    val mShowFaq: Boolean
        get() = when (BleCache.mBleName) {
            "OT-F2", "OT-R3" -> false
            else -> true
        }

    /**
     * Watch face type, with type 10 mapped to 19 on F13 and to 20 on F13S
     */
    val mUseFixWatchFaceType: Int
        get() = when (BleCache.mBleName) {
            "F13" -> {
                // Only type 10 is remapped, so an F13 reporting 10 is treated as 19. Every other
                // type passes through unchanged.
                if (BleCache.mWatchFaceType == 10) {
                    19
                } else {
                    BleCache.mWatchFaceType
                }
            }
            "F13S" -> {
                // Same remap as F13, but an F13S reporting 10 becomes 20.
                if (BleCache.mWatchFaceType == 10) {
                    20
                } else {
                    BleCache.mWatchFaceType
                }
            }
            else -> BleCache.mWatchFaceType
        }

    /**
     * Whether SMS and call notifications are supported
     */
    val mSupportSMSAndCallNotification: Boolean
        get() = if (isSupportClassicBluetooth()) {
            // Devices with classic Bluetooth need an allowed platform, and an unknown platform
            // gives false. On MTK only two device names qualify.
            when (BleCache.mPlatform) {
                "Realtek" -> true
                "JL" -> true
                "MTK" -> BleCache.mBleName == "Michelin_LE" || BleCache.mBleName == "V8_LE"
                else -> false
            }
        } else {
            // Without classic Bluetooth, only these three prototypes are excluded, so an unknown
            // or empty prototype gives true.
            when (BleCache.mPrototype) {
                "S2" -> false
                "F2K" -> false
                "NY58" -> false
                else -> true
            }
        }

    /**
     * Do you support message push settings
     */
    val mSupportMessagePush: Boolean
        get() = when (BleCache.mPrototype) {
            "F2K" -> false
            "S2" -> false
            "NY58" -> false
            else -> true
        }

    /**
     * Excludes the same three prototypes as mSupportMessagePush.
     */
    val isShowShockItem
        get() = when (BleCache.mPrototype) {
            "F2K" -> false
            "S2" -> false
            "NY58" -> false
            else -> true
        }

    val mSupportSedentariness: Boolean
        get() = when (BleCache.mPrototype) {
            "F2K" -> false
            "S2" -> false
            "NY58" -> false
            else -> true
        }

    /**
     * Anti-lost status
     */
    val mAntiLostStatus: Int
        get() {
            // Every device currently gets 0, because the when has only an else branch.
            return when (BleCache.mBleName) {
                else -> 0
            }
        }

    /**
     * Default raise-to-wake state
     */
    val mGestureWakeEnable: Int
        get() {
            // Raise-to-wake defaults on (1) except for these two names.
            return when (BleCache.mBleName) {
                "T88 Pro_LE" -> 0
                "HW22 Pro_LE" -> 0
                else -> 1
            }
        }

    /**
     * The default hint content when the notification pops up
     */
    val getClassicNotePopupDefaultContent: Int
        get() {
            // Every prototype currently gets the middle content string.
            return when (BleCache.mPrototype) {
                else -> R.string.classic_note_content_middle
            }
        }

    /**
     * The file name used by the product when Repair font
     */
    val mFontRepairFileName: String
        get() {
            // LANE pairs this file with repair type 0 in mFontRepairType, and the two must change
            // together.
            return when (BleCache.mBleName) {
                "LANE" -> "korean_lane.bin"
                else -> "arialuni_U24.bin"
            }
        }

    /**
     * The font repair type used by the product
     */
    val mFontRepairType: Int
        get() {
            // Must stay matched with mFontRepairFileName: type 0 for korean_lane.bin, 1 for
            // arialuni_U24.bin.
            return when (BleCache.mBleName) {
                "LANE" -> 0
                else -> 1
            }
        }

    /**
     * Does the device support fetch language version data
     */
    val mSupportReadUiAndLanguageVersion: Boolean
        get() {
            // Nordic supports this only for four prototypes, and unlisted platforms give false.
            return when (BleCache.mPlatform) {
                "Realtek" -> true
                "JL" -> true
                "Nordic" -> BleCache.mPrototype == "SMA-ND09"
                        || BleCache.mPrototype == "SMA-ND08"
                        || BleCache.mPrototype == "SMA_FA_86"
                        || BleCache.mPrototype == "SMA_MC_11"
                else -> false
            }
        }

    val mSupportUIRepair: Boolean
        get() {
            // Only NY58 is excluded from UI repair.
            return BleCache.mPrototype != "NY58"
        }

    /**
     * The UI repair style adopted by the product
     */
    val mRepairUiType: Int
        get() {
            // Realtek prototypes not in the list get 0. Any platform other than Realtek, JL or
            // Nordic gets 2.
            return when (BleCache.mPlatform) {
                "Realtek" -> when (BleCache.mPrototype) {
                    "F7", "F6", "R10", "R10Pro", "R11", "R11S", "R9", "NY58", "Match_S1", "Sport4", "Explorer",
                    "F5", "F12", "F11", "R3Pro", "T78", "B9", "V5", "F3-LH", "F13J", "V3", "F13A", "F1", "F2R", "V2", "S2", "AM01",
                    "Y3", "W9", "S4", "R6_PRO_DK", "SMA_S03", "F2K", "F2Pro", "Y1", "Y2", "REALTEK_GTM5" -> 1
                    else -> 0
                }
                "JL" -> 1
                "Nordic" -> 1
                else -> 2
            }
        }

    /**
     * Do you support language settings
     */
    val mSupportUpdateLanguage: Boolean
        get() {
            // Only the listed older Realtek prototypes are excluded; every other platform gives
            // true.
            return when (BleCache.mPlatform) {
                "Realtek" -> when (BleCache.mPrototype) {
                    "R11", "R10", "R11S", "R9", "R10Pro", "F7", "F6", "F5" -> false
                    else -> true
                }
                else -> true
            }
        }

    /**
     * The upgrade type of different products when Realtek upgrades
     */
    val mRealtekUpgradeType: Boolean
        get() {
            // This is keyed only by prototype, not platform, so a listed prototype returns true on
            // any platform.
            return when (BleCache.mPrototype) {
                "R10", "R9", "R11", "R10Pro", "R11S", "F3-LH", "Explorer", "Sport4", "T78", "V2", "V3", "V5", "Y3", "Y1", "F1", "W9", "S2",
                "R6_PRO_DK", "SMA_S03", "S4", "F5", "F6", "F7", "B9", "F13J", "AM01", "F13A", "F12", "F11", "F2R", "Match_S1", "F2K", "F2Pro", "REALTEK_GTM5","R3Pro","Y2","NY58" -> true
                else -> false
            }
        }

    /**
     * For AM01J and AM02J, isSupport2DAcceleration is only called when the device name does not
     * already match.
     */
    val mDialPath
        get() = when (BleCache.mPrototype) {
            "SMA-R5" -> when (BleCache.mBleName) {
                "AMPM-216" -> "AMPM"
                "SB-305", "R6", "R8" -> "half_screen"
                else -> "default"
            }
            "AM01J" -> if (BleCache.mBleName == "KRONOS ULTIMATE" || isSupport2DAcceleration()) "2d" else "default"
            "AM02J" -> if (BleCache.mBleName == "SEEKEN GRAVITY 2" || isSupport2DAcceleration()) "2d" else "default"
            "AM05" -> if (BleCache.mBleName == "FireBoltt 094") "FireBoltt" else "default"
            "K18" -> if (BleCache.mBleName == "AW28") "notched_screen" else "default"
            "SMA-F13" -> if (BleCache.mBleName == "F13S") "F13S" else "default"
            else -> "default"
        }

    /**
     * Whether the device needs incoming call updates
     */
    val mUpdateInComingCall
        get() = when (BleCache.mBleName) {
            "F13S" -> true
            "R9" -> true
            "MERCURY_" -> true
            "Urban 2X" -> true
            "R10 Pro" -> true
            "PRIMIA_" -> true
            "Kronos X2" -> true
            "SPACEFIT_" -> true
            "CONEKT Race 1i" -> true
            "PW13" -> true
            "TRXF-002" -> true
            "M9030" -> true
            "SPECTRE AMO" -> true
            "BSW013" -> true
            "TICK-R1A" -> true
            "Spark Watch V1" -> true
            "Monster ET1" -> true
            "TX_WA9V1_" -> true
            else -> false
        }

    /**
     * Does the device support custom dials
     */
    val mSupportCustomizeDial
        get() = run {
            // Types 2, 3, 6, 7, 9 to 13 and 15 to 21 always allow custom dials. Type 99 depends on
            // the prototype list, and any other type, including 0, 8 and 14, gives false. This
            // reads the raw mWatchFaceType, not mUseFixWatchFaceType.
            when (BleCache.mWatchFaceType) {
                2, 3, 6, 7 -> return@run true
                else -> when (BleCache.mWatchFaceType) {
                    9, 10, 11, 12, 13 -> return@run true
                    15, 16, 17, 18, 19, 20, 21 -> return@run true
                    99 -> when (BleCache.mPrototype) {
                        "W9", "V2", "S2", "B9", "AM05", "F1", "HW01", "F13A", "A7", "F2K", "R16", "K18", "FT5", "F12",
                        "F13B", "AM01","AM01J","AM02J","A8","NY58","JX621D","F2R","F17","FC1","FC2","F12Pro","A8_Ultra_Pro" -> true
                        else -> false
                    }
                    else -> false
                }
            }
        }

}

package com.telnevio.smartv3.ble

import com.valrevia.smable3.component.BleCache

/**
 * Every property reads BleCache on each access, so results follow the currently cached device and
 * nothing is stored here.
 */
object ProductManager {

    /**
     * Unlisted prototypes return false, so a new prototype needs an entry here. SMA-F3C and
     * SMA-F1RT are enabled only for the BLE names or name and flag pairs they list; the other
     * conditional prototypes are enabled except for the names they list.
     */
    val mSupportGirlCare: Boolean
        get() {
            // For S4, Air3 is always excluded, but Air4 is excluded only with firmware flag
            // Air_SmartWatch.
            when (BleCache.mPrototype) {
                "JX621D",
                "R10Pro",
                "Explorer",
                "SMA-R4",
                "SMA-V1",
                "Sport4",
                "R6_PRO_DK",
                "SMA-F13",
                "SMA-F2D",
                "SMA-F2R",
                "SMA-F3R",
                "A8_Ultra_Pro",
                "A7",
                "A8",
                "F1",
                "F5",
                "R9",
                "V2", "V3", "V5",
                "Y1", "Y2", "Y3",
                "F11", "F12", "F17", "F2R",
                "FC1", "FC2",
                "FT5",
                "K18",
                "K30",
                "R10",
                "R16",
                "R3H",
                "R3Q",
                "R9J",
                "AM01", "AM05", "AM08",
                "F13A", "F13B", "F13J",
                "HW01",
                "R11S",
                "AM01J",
                "AM02J",
                "F3-LH",
                "F2Pro",
                "SMA-ND09",
                "SMA-LG19T",
                "F12Pro"
                    -> return true
                "SMA-F1" -> return BleCache.mBleName != "F1R" && BleCache.mBleName != "LANE"
                "SMA-F2" -> return BleCache.mBleName != "W-01" && BleCache.mBleName != "TX_WA3V1_"
                "SMA-R5" -> return BleCache.mBleName != "AMPM-216"
                "SMA-R7" -> return BleCache.mBleName != "SECTOR S-01" && BleCache.mBleName != "GX-2"
                "SMA-F3C" -> return BleCache.mBleName == "F3C" || BleCache.mBleName == "KUMI KU1"
                "SMA_S03" -> return BleCache.mBleName != "SECTOR S-03 PRO"
                "B9" -> return BleCache.mBleName != "AMPM-215"
                "F6" -> return BleCache.mBleName != "AMPM-217"
                "F7" -> return BleCache.mBleName != "eDiary Watch 1"
                "S4" -> return !(BleCache.mBleName == "Air3" || (BleCache.mBleName == "Air4" && BleCache.mFirmwareFlag == "Air_SmartWatch"))
                "R11" -> return BleCache.mBleName != "SW-700"
                "T78" -> return BleCache.mBleName != "AceFit" && BleCache.mBleName != "F7"
                "R3Pro" -> return BleCache.mBleName != "AMPM-218"
                "SMA-F1RT" -> return BleCache.mBleName == "B1" || (BleCache.mFirmwareFlag == "SMA_BP_6x_PMC" && BleCache.mBleName == "F1R") ||
                        (BleCache.mFirmwareFlag == "SmartR_Phy" && BleCache.mBleName == "F1") || BleCache.mBleName == "MILANO" || BleCache.mBleName == "V1" || BleCache.mBleName == "GT02"
            }
            return false
        }

    /**
     * False only for prototypes F3 and R2; every other prototype, including an empty one, reports
     * OTA support.
     */
    val mSupportOTA: Boolean
        get() {
            when (BleCache.mPrototype) {
                "F3", "R2"
                -> return false
            }
            return true
        }


    val mSupportWeatherRealtime: Boolean
        get() {
            // Unlisted prototypes fall through to true, unlike mSupportGirlCare.
            when (BleCache.mPrototype) {
                "SMA-GTM5" -> return false
                "SMA-R5" ->
                    return BleCache.mBleName != "R6" &&
                            BleCache.mBleName != "R6 Pro" &&
                            BleCache.mBleName != "KUMI K17" &&
                            BleCache.mBleName != "M9015" &&
                            BleCache.mBleName != "R8" &&
                            BleCache.mBleName != "OT-RL" &&
                            BleCache.mBleName != "TYME JEWL" &&
                            BleCache.mBleName != "SB-305" &&
                            BleCache.mBleName != "AMPM-216"
                "F7" -> return BleCache.mBleName != "eDiary Watch 1"
                "R6_PRO_DK" -> return false
                "GB1" -> return false
            }
            return true
        }

    val mSupportWeatherForecast: Boolean
        get() {
            // The SMA-R5 and F7 name lists repeat those in mSupportWeatherRealtime; editing one
            // list leaves the other unchanged.
            when (BleCache.mPrototype) {
                "SMA-F2" -> return false
                "SMA-GTM5" -> return false
                "R3H" -> return false
                "R3Q" -> return false
                "SMA-F2R" -> return BleCache.mBleName != "OT-F2" &&
                        BleCache.mBleName != "MERCURY_" &&
                        BleCache.mBleName != "GT WATCH PLUS" &&
                        BleCache.mBleName != "Redlemon BT" &&
                        BleCache.mBleName != "B2" &&
                        BleCache.mBleName != "Senturon" &&
                        BleCache.mBleName != "KUMI KU1S" &&
                        BleCache.mBleName != "SPACEFIT_" &&
                        BleCache.mBleName != "SW SPORT"
                "SMA-F2D" -> return false
                "SMA-V1" ->
                    return BleCache.mBleName != "TX_WA9V1_" &&
                            BleCache.mBleName != "Kronos X2" &&
                            BleCache.mBleName != "CONEKT Race 1i" &&
                            BleCache.mBleName != "Urban 2X"

                "SMA-R5" ->
                    return BleCache.mBleName != "R6" &&
                            BleCache.mBleName != "R6 Pro" &&
                            BleCache.mBleName != "KUMI K17" &&
                            BleCache.mBleName != "M9015" &&
                            BleCache.mBleName != "R8" &&
                            BleCache.mBleName != "OT-RL" &&
                            BleCache.mBleName != "TYME JEWL" &&
                            BleCache.mBleName != "SB-305" &&
                            BleCache.mBleName != "AMPM-216"
                "F3" ->
                    return BleCache.mBleName != "MTS028_LE" &&
                            BleCache.mBleName != "T88_LE" &&
                            BleCache.mBleName != "T88 Pro_LE" &&
                            BleCache.mBleName != "HW22 Pro_LE" &&
                            BleCache.mBleName != "HS4_LE" &&
                            BleCache.mBleName != "S2_LE"
                "R6_PRO_DK" -> return false
                "GB1" -> return false
            }
            return true
        }

    /**
     * True if either weather mode is supported. It is false only when both getters return false,
     * for example for SMA-GTM5, R6_PRO_DK and GB1.
     */
    val mSupportWeather: Boolean
        get() = mSupportWeatherRealtime || mSupportWeatherForecast
    /**
     * True for a KUMI KU1S with firmware flag KUMI_NewHRIC on any platform, because a non-empty
     * repair URL list is enough on its own.
     */
    val mRequireFirmwareRepair: Boolean
        get() = BleCache.mPlatform == "Nordic" || BleCache.mPrototype == "R3Q" ||
                mFirmwareRepairUrls.isNotEmpty() || BleCache.mPlatform == "JL"
    /**
     * Non-empty only for BLE name KUMI KU1S with firmware flag KUMI_NewHRIC; every other device
     * gets an empty list, not null.
     */
    val mFirmwareRepairUrls: List<String>
        get() = when (BleCache.mBleName) {
            "KUMI KU1S" -> if (BleCache.mFirmwareFlag == "KUMI_NewHRIC") listOf(
                "https://firmware.example/firmwareVersion/f2_NewHRIC_MP_repair_0.0.0.7.bin",
                "https://firmware.example/firmwareVersion/f2_NewHRIC_MP_repair_0.0.0.8.bin"
            ) else emptyList()
            else -> emptyList()
        }
    /**
     * The exclusions after && apply to every branch in the parentheses, so a Realtek device or a
     * listed prototype still loses language selection when its BLE name is excluded here.
     */
    val mSupportLanguageSelect: Boolean
        get() = ((BleCache.mPlatform == "Realtek" &&
                !getNoShowLanguageSelectFirmwareFlag().contains(BleCache.mFirmwareFlag)) ||
                BleCache.mPrototype == "R10"
                || BleCache.mPrototype == "REALTEK_GTM5"
                || BleCache.mPrototype == "F6"
                || BleCache.mPrototype == "F7"
                || BleCache.mPrototype == "SMA-ND08"
                || BleCache.mPrototype == "SMA-ND09"
                || BleCache.mPrototype == "F3-LH"
                || BleCache.mPrototype == "Y3"
                || BleCache.mPrototype == "R10Pro"
                || BleCache.mPrototype == "R11"
                || BleCache.mPrototype == "R11S"
                || BleCache.mPrototype == "SMA_S03")
                &&
                // Devices excluded from language selection by BLE name
                !(BleCache.mBleName == "F6" && BleCache.mFirmwareFlag == "F6_V3_64M_Ignite_S3")
                && BleCache.mBleName != "NY58"
                && BleCache.mBleName != "RC08"
                && BleCache.mBleName != "AFWG0721"
                && BleCache.mBleName != "BSW015"
}

package com.telnevio.smartv3.ble

import com.valrevia.smable3.component.BleCache

/**
 * Every answer is read from BleCache at call time and nothing is stored here, so results follow
 * whatever device is cached when the method is called.
 */
class ProductManager {

    fun getGetBackLightStatusChange(): Int {
        // 5 on MTK, 0 on every other platform, including an unrecognised one.
        return if (BleCache.mPlatform == "MTK") {
            5
        } else {
            0
        }
    }

    /**
     * 背光默认时间
     */
    fun getGetBackLightDefaultTime(): Int {
        // MTK always gets 3, so the name lookup only applies on other platforms. For example, a
        // non-MTK "HK85" gets 10 and an unlisted name gets 5.
        return if (BleCache.mPlatform == "MTK") {
            3
        } else {
            when (BleCache.mBleName) {
                "G5 TALK" -> 15
                "HK85" -> 10
                else -> 5
            }
        }
    }

    /**
     * 是否显示数字功率
     * 默认显示
     */
    fun isShowPowerNum(): Boolean {
        // These device names hide the power number whatever mHideDigitalPower says. For all other
        // devices the number is shown only when mHideDigitalPower is exactly 0.
        if (BleCache.mBleName == "AFWG0720") return false
        if (BleCache.mBleName == "FW47") return false
        if (BleCache.mBleName == "S1 Pro") return false
        if (BleCache.mBleName == "GT-M5") return false
        if (BleCache.mBleName == "TEMPUS SW70.3") return false
        if (BleCache.mBleName == "Urban 8X") return false
        return BleCache.mHideDigitalPower == 0
    }

    /**
     * 是否显示防丢开关
     */
    fun isShowAntiLost(): Boolean {
        // This and the similar flag checks below compare with 1 exactly. 0, 2 or any other value
        // all mean unsupported.
        return BleCache.mShowAntiLostSwitch == 1
    }

    /**
     * 支持日期格式设置
     */
    fun isSupportDateFormat(): Boolean {
        return BleCache.mSupportDateFormatSet == 1
    }

    /**
     * 查找手表
     */
    fun isShowFindWatchItem(): Boolean {
        return BleCache.mSupportFindWatch == 1
    }

    /**
     * 经典蓝牙连接
     */
    fun isSupportChangeClassicBluetoothState(): Boolean {
        return BleCache.mSupportChangeClassicBluetoothState == 1
    }

    /**
     * APP运动
     */
    fun isSupportAppSport(): Boolean {
        return BleCache.mSupportAppSport == 1
    }

    /**
     * 温度单位切换
     */
    fun isSupportTemperatureUnit(): Boolean {
        return BleCache.mSupportTemperatureUnitSet == 1
    }

    /**
     * 喝水提醒开关
     */
    fun isSupportDrinkWaterSet(): Boolean {
        return BleCache.mSupportDrinkWaterSet == 1
    }

    /**
     * 洗手
     */
    fun isSupportWashSet(): Boolean {
        return BleCache.mSupportWashSet == 1
    }

    /**
     * 游戏设置
     */
    fun isSupportGameSet(): Boolean {
        // Both the name and the firmware flag must match, so a CT-S2 running other firmware
        // returns false.
        return BleCache.mBleName == "CT-S2" && BleCache.mFirmwareFlag == "S2_V2"
    }

    /**
     * 实时天气功能
     */
    fun getMSupportRequestRealtimeWeather(): Boolean {
        return BleCache.mSupportRequestRealtimeWeather == 1
    }

    /**
     * 血氧提醒
     */
    fun isSupportBloodOxyGenSet(): Boolean {
        return BleCache.mSupportBloodOxyGenSet == 1
    }

    /**
     * 支持HID
     */
    fun isSupportHID(): Boolean {
        return BleCache.mSupportHID == 1
    }

    /**
     * 支持ibeacon设置
     */
    fun isSupportIBeaconSet(): Boolean {
        return BleCache.mSupportIBeaconSet == 1
    }

    /**
     * 支持表盘ID
     */
    fun isSupportWatchFaceId(): Boolean {
        return BleCache.mSupportWatchFaceId == 1
    }

    /**
     * 是否支持JL运输模式
     */
    fun isSupportJLTransport(): Boolean{
        return BleCache.mSupportJLTransport == 1
    }

    fun isShowLanguageSetPop(): Boolean {
        // True only when the returned value contains the current firmware flag.
        val value = getNoShowLanguageSelectPopFirmwareFlag()
        return value.contains(BleCache.mFirmwareFlag)
    }
    /**
     * 支持MacQrcode
     */
    fun isSupportMacQrcode(): Boolean {
        // An exact, case-sensitive name match, so near variants of this name return false.
        return BleCache.mBleName == "HK--CSS"
    }

    fun getMSupportFontRepair(): Boolean{
        // LANE is matched by device name. Every other entry is matched by prototype, so renamed
        // devices of a listed prototype still match.
        return BleCache.mBleName == "LANE" || BleCache.mPrototype == "R10" || BleCache.mPrototype == "REALTEK_GTM5"
                || BleCache.mPrototype == "SMA-ND08" || BleCache.mPrototype == "R9"
                || BleCache.mPrototype == "F7" || BleCache.mPrototype == "F6" || BleCache.mPrototype == "SMA-ND09"
                || BleCache.mPrototype == "Y1" || BleCache.mPrototype == "F3-LH" || BleCache.mPrototype == "V2"
                || BleCache.mPrototype == "T78"|| BleCache.mPrototype == "R3Pro"|| BleCache.mPrototype == "R10Pro"
                || BleCache.mPrototype == "Y2"|| BleCache.mPrototype == "F2Pro"|| BleCache.mPrototype == "B9"
                || BleCache.mPrototype == "F13J"|| BleCache.mPrototype == "R11"|| BleCache.mPrototype == "V5"
                || BleCache.mPrototype == "V3"|| BleCache.mPrototype == "Match_S1"|| BleCache.mPrototype == "SMA_FA_86"
                || BleCache.mPrototype == "SMA_S03"|| BleCache.mPrototype == "Y3"|| BleCache.mPrototype == "W9"|| BleCache.mPrototype == "R11S"|| BleCache.mPrototype == "Explorer"
                || BleCache.mPrototype == "F12"|| BleCache.mPrototype == "F2K" || BleCache.mPrototype == "F11"
                || BleCache.mPrototype == "F13A"|| BleCache.mPrototype == "F13B" || BleCache.mPrototype == "R9J"
                || BleCache.mPrototype == "AM01"|| BleCache.mPrototype == "A7" || BleCache.mPrototype == "A8"
                || BleCache.mPrototype == "AM01J" || BleCache.mPrototype == "F17" || BleCache.mPrototype == "S4"
                || BleCache.mPrototype == "AM02J" || BleCache.mPrototype == "S2" || BleCache.mPrototype == "HW01"
                || BleCache.mPrototype == "F12Pro" || BleCache.mPrototype == "K18" || BleCache.mPrototype == "AM05"
                || BleCache.mPrototype == "K30" || BleCache.mPrototype == "FC1" || BleCache.mPrototype == "FC2"
                || BleCache.mPrototype == "FT5" || BleCache.mPrototype == "R16" || BleCache.mPrototype == "A8_Ultra_Pro"
                || BleCache.mPrototype == "Sport4" || BleCache.mPrototype == "JX621D" || BleCache.mPrototype == "AM08"
    }

    fun getMSupportSyncContact(): Boolean{
        // && binds tighter than ||. So F6 prototypes count only when the name is not YH04 and the
        // firmware flag differs, "d:smart" counts only with prototype SMA-R7, and "Smart Watch"
        // counts only when its flag differs. The other entries match on name or prototype alone.
        return BleCache.mBleName == "F3R" || BleCache.mBleName == "KUMI KU1PRO" || BleCache.mBleName == "IGNITE-S2" || BleCache.mBleName == "R7" ||
                BleCache.mBleName == "G26" || BleCache.mBleName == "CB-ORBIT" || BleCache.mBleName == "MK09" ||BleCache.mBleName == "TIME" || BleCache.mBleName == "M WATCH"
                || BleCache.mBleName == "R10" || BleCache.mBleName == "SECTOR S-01" || BleCache.mBleName == "L1"  || BleCache.mPrototype == "F6" && BleCache.mBleName != "YH04" && BleCache.mFirmwareFlag != "SmartWatch_LC201_64M_NOCALL"
                || BleCache.mBleName == "DUBAI" || BleCache.mBleName == "R9" || BleCache.mBleName == "PRIMIA_" || BleCache.mBleName == "F13S" || BleCache.mPrototype=="T78" || BleCache.mBleName == "LG19T"
                || BleCache.mBleName == "ACTIVE 1" || BleCache.mBleName == "HUFit2" || BleCache.mBleName == "PA89" || BleCache.mBleName == "R7J" || BleCache.mBleName == "Fitme Spectre"
                || BleCache.mBleName == "FIT GO R1" || BleCache.mBleName == "SPORTY 1" || BleCache.mBleName == "NoiseFit Buzz" || BleCache.mBleName == "AWSR10" || BleCache.mBleName == "Y1"
                || BleCache.mBleName == "Exk Vip" || BleCache.mPrototype == "V2" || BleCache.mBleName == "Y3" || BleCache.mBleName == "R10 Pro"|| BleCache.mBleName == "BSW013"
                || BleCache.mBleName == "SW37_LE" || BleCache.mPrototype == "R11" || BleCache.mPrototype == "R11S" || BleCache.mPrototype == "V5"|| BleCache.mPrototype == "V3"
                || BleCache.mBleName == "d:smart" && BleCache.mPrototype == "SMA-R7"|| BleCache.mBleName == "R15"|| BleCache.mBleName == "UP! Smart Active" || BleCache.mBleName == "MS-GPSWATCH_LE" ||BleCache.mBleName == "SECTOR S-03 PRO" ||BleCache.mBleName == "KUBE Pro"
                ||BleCache.mBleName == "M7_LE" ||BleCache.mBleName == "Smart Watch" && BleCache.mFirmwareFlag != "SmartWatch_LC201_64M_NOCALL" ||BleCache.mBleName == "ZEST FIT"||BleCache.mBleName == "Seeken Gravity" ||BleCache.mBleName == "EraOne"
                ||BleCache.mBleName == "PW13" ||BleCache.mBleName == "FXR 2" ||BleCache.mPrototype == "F12"|| BleCache.mBleName == "M9030" || BleCache.mPrototype == "R9J" || BleCache.mBleName == "SPECTRE AMO"
                ||BleCache.mBleName == "CB-ATLAS" ||BleCache.mBleName == "TRXF-002" ||BleCache.mPrototype == "F13A" ||BleCache.mBleName == "GX-2" || BleCache.mPrototype == "F13B" || BleCache.mBleName == "G3"
                ||BleCache.mPrototype == "AM01" ||BleCache.mBleName == "TICK-R1A" ||BleCache.mPrototype == "A7" || BleCache.mPrototype == "A8" || BleCache.mPrototype == "AM01J" || BleCache.mPrototype == "AM02J" || BleCache.mPrototype == "F17"
                || BleCache.mBleName == "Spark Watch V1" || BleCache.mBleName == "GT5" || BleCache.mPrototype == "HW01" || BleCache.mPrototype == "F12Pro" || BleCache.mPrototype == "K18" || BleCache.mPrototype == "AM05"
                || BleCache.mPrototype == "K30" || BleCache.mPrototype == "FC1" || BleCache.mPrototype == "FC2" || BleCache.mBleName == "ManCity" || BleCache.mPrototype == "FT5"
                || BleCache.mPrototype == "R16" || BleCache.mBleName == "The Outdoor Watch" || BleCache.mBleName == "Outdoor Watch" || BleCache.mBleName == "i-Watch Classic" || BleCache.mBleName == "CGWatch Classic"
                || BleCache.mBleName == "GARETT_V10" || BleCache.mPrototype == "A8_Ultra_Pro" || BleCache.mBleName == "G4" || BleCache.mPrototype == "AM08" || BleCache.mBleName == "JX621D"
    }

    fun getMSupportSyncRecording(): Boolean {
        // An exact name match, and the only device that returns true.
        return BleCache.mBleName == "OPTIMA"
    }
    fun getMSupportShowAllDataByCycling(): Boolean{
        // F3, R2, Y3, R3H and R3Q match on prototype alone. R10 and T78 also need the listed
        // device name. Any other prototype returns false.
        when (BleCache.mPrototype) {
            "F3", "R2", "Y3","R3H", "R3Q" -> {
                return true
            }
            "R10" -> {
                return BleCache.mBleName=="Smart Watch"
            }
            "T78" ->{
                return BleCache.mBleName=="AceFit"
            }
            else -> {
                return false
            }
        }
    }
    /**
     * 腕部心率切换
     */
    fun isHrMonitoringStatue(enabled: Int): Boolean {
        // On Goodix the value is inverted: 0 means wrist heart-rate monitoring is on. On all other
        // platforms any non-zero value means on.
        if (BleCache.mPlatform == "Goodix") {
            return enabled == 0
        }
        return enabled != 0
    }

    fun getMSupportCameraItem(): Boolean{
        // Shown by default. Only the exact names listed here hide the camera item.
        if(BleCache.mBleName == "S1"){
            return false
        }
        if(BleCache.mBleName == "F2K") return false //do not show this page in the f2k
        if(BleCache.mBleName == "F3B"){
            return false
        }
        if(BleCache.mBleName == "NY58"){
            return false
        }
        if(BleCache.mBleName =="CT-S2"){
            return false
        }
        if(BleCache.mBleName=="Watch A1"){
            return false
        }
        return true
    }
}

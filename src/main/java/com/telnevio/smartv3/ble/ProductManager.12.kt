package com.telnevio.smartv3.ble

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ui.device.dial.DialCustomize128Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize172_320Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize240Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize240_286Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize320Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize320_485Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize360_400Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize368_448Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize412Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize466Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize10Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize11Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize12Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize15Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize17Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize18Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize21Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize2Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize3Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize6Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize7Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize9Activity
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector

object ProductManager {
    private val mStockMax = 0
    private val mSMSQuickReplyMax = 0

    fun toCustomizeDialActivity(activity: Activity) {
        when (BleCache.mWatchFaceType) {
            3 -> activity.startActivity(Intent(activity, DialCustomize3Activity::class.java))
            6 -> activity.startActivity(Intent(activity, DialCustomize6Activity::class.java))
            7 -> activity.startActivity(Intent(activity, DialCustomize7Activity::class.java))
            9 -> activity.startActivity(Intent(activity, DialCustomize9Activity::class.java))
            10, 16, 19, 20 -> activity.startActivity(Intent(activity, DialCustomize10Activity::class.java))
            11 -> activity.startActivity(Intent(activity, DialCustomize11Activity::class.java))
            12 -> activity.startActivity(Intent(activity, DialCustomize12Activity::class.java))
            15 -> activity.startActivity(Intent(activity, DialCustomize15Activity::class.java))
            17 -> activity.startActivity(Intent(activity, DialCustomize17Activity::class.java))
            18 -> activity.startActivity(Intent(activity, DialCustomize18Activity::class.java))
            21 -> activity.startActivity(Intent(activity, DialCustomize21Activity::class.java))
            // Type 99 picks the editor by prototype name instead. An unlisted prototype gets only
            // a toast and no screen opens.
            99 -> {
                when (BleCache.mPrototype) {
                    "JX621D", "A7", "A8", "FT5", "F13A", "F13B" -> {
                        activity.startActivity(Intent(activity, DialCustomize240_286Activity::class.java))
                    }
                    "A8_Ultra_Pro", "F12Pro" -> {
                        activity.startActivity(Intent(activity, DialCustomize320_485Activity::class.java))
                    }
                    "B9" -> {
                        activity.startActivity(Intent(activity, DialCustomize172_320Activity::class.java))
                    }
                    "F1", "W9", "F2R", "NY58" -> {
                        activity.startActivity(Intent(activity, DialCustomize240Activity::class.java))
                    }
                    "S2", "F2K" -> {
                        activity.startActivity(Intent(activity, DialCustomize128Activity::class.java))
                    }
                    "V2", "F17" -> {
                        activity.startActivity(Intent(activity, DialCustomize360_400Activity::class.java))
                    }
                    "F12", "AM01", "AM01J", "AM02J" -> {
                        activity.startActivity(Intent(activity, DialCustomize368_448Activity::class.java))
                    }
                    "FC2", "HW01" -> {
                        activity.startActivity(Intent(activity, DialCustomize15Activity::class.java))
                    }
                    "FC1" -> {
                        activity.startActivity(Intent(activity, DialCustomize18Activity::class.java))
                    }
                    "K18" -> {
                        activity.startActivity(Intent(activity, DialCustomize320Activity::class.java))
                    }
                    "R16" -> {
                        activity.startActivity(Intent(activity, DialCustomize412Activity::class.java))
                    }
                    "AM05" -> {
                        activity.startActivity(Intent(activity, DialCustomize466Activity::class.java))
                    }
                    else -> ToastUtils.showLong(R.string.stay_tuned)
                }
            }
            else -> activity.startActivity(Intent(activity, DialCustomize2Activity::class.java))
        }
    }

    fun getMCustomizeDialLayoutResId(): Int {
        // The type-2 layout is the fallback. A type-99 prototype missing from the list below keeps
        // it, even if it has an editor above (for example "K18" or "HW01"). Activities and layouts
        // are chosen in separate tables, so a new prototype must be added to both.
        var layout = R.layout.pop_dial_bg_2
        when (BleCache.mWatchFaceType) {
            3 -> {
                layout = R.layout.pop_dial_bg_3
            }
            6 -> {
                layout = R.layout.pop_dial_bg_6
            }
            10, 16 -> {
                layout = R.layout.pop_dial_bg_10
            }
            12 -> {
                layout = R.layout.pop_dial_bg_3
            }
            99 -> {
                when (BleCache.mPrototype) {
                    "JX621D" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "A8_Ultra_Pro" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "A7" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "A8" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "B9" -> {
                        layout = R.layout.pop_dial_bg_172
                    }
                    "F1" -> {
                        layout = R.layout.pop_dial_bg_3
                    }
                    "S2" -> {
                        layout = R.layout.pop_dial_bg_128
                    }
                    "V2" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "W9" -> {
                        layout = R.layout.pop_dial_bg_3
                    }
                    "F12" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F17" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F2K" -> {
                        layout = R.layout.pop_dial_bg_128
                    }
                    "F2R" -> {
                        layout = R.layout.pop_dial_bg_3
                    }
                    "FT5" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "AM01" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F13A" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F13B" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "NY58" -> {
                        layout = R.layout.pop_dial_bg_3
                    }
                    "AM01J" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "AM02J" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F12Pro" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                }
            }
            19, 20, 21 -> {
                layout = R.layout.pop_dial_bg_10
            }
        }
        return layout
    }

    /**
     * 是否有通知数量限制
     */
    fun isNotificationPushLimit(): Boolean {
        var result = true
        // Only the exact name "AceFit" lifts the limit. Every other device, including an empty
        // name, is limited.
        if (BleCache.mBleName == "AceFit") {
            result = false
        }
        return result
    }

    /**
     * 是否支持经典蓝牙
     */
    fun isSupportClassicBluetooth(): Boolean {
        // An empty address counts as no classic Bluetooth. So do the all-ones and all-zeros
        // addresses, which the checks below also reject.
        return BleCache.mClassicAddress.isNotEmpty() && BleCache.mClassicAddress != "FF:FF:FF:FF:FF:FF"
                && BleCache.mClassicAddress != "00:00:00:00:00:00"
    }

    /**
     * 根据运动模式获取名称
     */
    fun getWorkoutName(workoutMode: Int): String {
        var name = ""
        try {
            // Looks the string up by name, so mode 7 resolves "workout7". If no such resource
            // exists, getIdentifier returns 0 and the workout9 text is used.
            val resId = Utils.getApp().resources.getIdentifier(
                "workout$workoutMode",
                "string",
                Utils.getApp().packageName
            )
            name = if (resId == 0) {
                Utils.getApp().getString(R.string.workout9)
            } else {
                Utils.getApp().getString(resId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            name = Utils.getApp().getString(R.string.workout9)
        }
        return name
    }

    fun isSupportStock(): Boolean {
        // Device capability flags count as supported only when the value is exactly 1. Zero or any
        // other value means unsupported. The getters below follow the same rule.
        return BleCache.mSupportStock == 1
    }

    fun isSupportSMSQuickReply(): Boolean {
        // Both the SEND_SMS permission from PermissionUtils and the device flag are required.
        // Either one missing hides the feature.
        return PermissionUtils.getPermissions().contains(Manifest.permission.SEND_SMS)
                && BleCache.mSupportSMSQuickReply == 1
    }

    fun isSupportNoDisturbSet(): Boolean {
        return BleCache.mSupportNoDisturbSet == 1
    }

    fun isSupportSetWatchPassword(): Boolean {
        return BleCache.mSupportSetWatchPassword == 1
    }

    fun isSupportRealTimeMeasurement(): Boolean {
        return BleCache.mSupportRealTimeMeasurement == 1
    }

    fun isSupportPowerSaveMode(): Boolean {
        return BleCache.mSupportPowerSaveMode == 1
    }

    fun isSupportLoveTap(): Boolean {
        return BleCache.mSupportLoveTap == 1
    }

    fun isSupportNewsfeed(): Boolean {
        return BleCache.mSupportNewsfeed == 1
    }

    fun isSupportMedicationReminder(): Boolean {
        return BleCache.mSupportMedicationReminder == 1
    }

    fun isSupportQrcode(): Boolean {
        return BleCache.mSupportQrcode == 1
    }

    fun isSupportWeather2(): Boolean {
        return BleCache.mSupportWeather2 == 1
    }

    fun isSupportStandbySet(): Boolean {
        return BleCache.mSupportStandbySet == 1
    }

    fun isSupport2DAcceleration(): Boolean {
        return BleCache.mSupport2DAcceleration == 1
    }

    fun isSupportMedicationAlarm(): Boolean {
        return BleCache.mSupportMedicationAlarm == 1
    }

    fun isSupportAlipay(): Boolean {
        return BleCache.mSupportAlipay == 1
    }

    fun isSupportWorldClock(): Boolean {
        return BleCache.mSupportWorldClock == 1
    }

    /**
     * 显示设备蓝牙名
     */
    fun getDisplayBleName(): String {
        // The "SENS5" firmware flag overrides the Bluetooth name shown to the user.
        return if (BleCache.mFirmwareFlag == "SENS5") "SENS5" else BleCache.mBleName
    }

    fun getHealthCareTitle(): String {
        // For "SENS5" firmware this fixed English title replaces the localized string.
        return if (BleCache.mFirmwareFlag == "SENS5") {
            "Woman Health Tracker"
        } else {
            Utils.getApp().getString(R.string.health_care)
        }
    }

    /**
     * 联系人允许绑定总数
     */
    fun getMContactMax(): Int {
        // Exact name match. Every other device, including an empty name, gets 20 contacts.
        return when (BleCache.mBleName) {
            "LINSAY EX-10L", "LINSAY EX-11L" -> 100
            else -> 20
        }
    }

    fun getMStockMax(): Int {
        return mStockMax
    }

    /**
     * 是否省电模式
     */
    fun isPowerSavePowerMode(): Boolean {
        // The value 1 means on. Any other value, including 0, means power save is off.
        return BleCache.getInt(BleKey.POWER_SAVE_MODE) == 1
    }

    /**
     * 尝试启用日志
     */
    fun tryEnableStreamLog() {
        // Only "HW01" turns stream logging on. Other prototypes leave the connector setting
        // unchanged.
        if (BleCache.mPrototype == "HW01") {
            BleConnector.setDisableStreamLog(false)
        }
    }

    /**
     * 预设的快速回复短信最大数量
     */
    fun getMSMSQuickReplyMax(): Int {
        return mSMSQuickReplyMax
    }

    /**
     * 自动绑定
     */
    fun isSupportAutoBind(name: String? = BleCache.mBleName): Boolean {
        return when (name) {
            "HK27",
            "HK40",
            "HK85",
            "HK8Ultra" -> true
            else -> false
        }
    }

    fun isUseBacklightWheel(): Boolean {
        // Requires the "JL" platform, and "HK85" is excluded even on that platform.
        return BleCache.mPlatform == "JL" && BleCache.mBleName != "HK85"
    }

    fun getMNetworkAge(): Int {
        return 60
    }

    /**
     * 是否支持海拔
     */
    fun isSupportAltitude(workoutMode: Int, hasGps: Boolean = isSupportGps(workoutMode)): Boolean {
        // When hasGps is omitted it comes from isSupportGps. Altitude is reported only for the GPS
        // modes listed here. Modes 7, 9, 12, 50 and 63 have GPS but get no altitude.
        return when (workoutMode) {
            10, 13, 19, 86, 89, 100, 101 -> hasGps
            96, 97, 98 -> hasGps
            else -> {
                false
            }
        }
    }

    /**
     * 是否支持距离
     */
    fun isSupportDistance(workoutMode: Int, hasGps: Boolean = isSupportGps(workoutMode)): Boolean {
        // Some modes report distance even without GPS (8, 51, 53, 61). Modes 10, 63, 86, 89, 96 to
        // 98, 100 and 101 depend on hasGps, so passing false turns distance off for them.
        return when (workoutMode) {
            7, 8, 9, 12, 13 -> true
            10 -> hasGps
            // These explicit false entries give the same result as the else branch.
            24, 28, 30, 32, 36 -> false
            50, 51 -> true
            53, 61 -> true
            63 -> hasGps
            86, 89 -> hasGps
            96, 97, 98 -> hasGps
            100, 101 -> hasGps
            else -> {
                false
            }
        }
    }

    /**
     * 是否支持GPS
     */
    fun isSupportGps(workoutMode: Int): Boolean {
        // Step, distance and altitude support are kept as separate lists. A new mode needs an
        // entry in each list that applies to it.
        return when (workoutMode) {
            7, 9, 10, 12, 13 -> true
            19 -> true
            50 -> true
            63 -> true
            86, 89 -> true
            100, 101 -> true
            96, 97, 98 -> true
            else -> {
                false
            }
        }
    }

    fun isSupportNotificationBar(): Boolean {
        return false
    }

    fun isSupportNotificationNewRule(): Boolean {
        return false
    }

    /**
     * 是否支持step
     */
    fun isSupportStep(workoutMode: Int): Boolean {
        // Any mode not listed here has no step count.
        return when (workoutMode) {
            7, 8, 9, 12, 13, 66, 67, 105, 106 -> true
            16, 17, 18, 19, 20 -> true
            25, 26, 27 -> true
            33, 34, 35 -> true
            37, 38, 39, 40, 41, 42, 43, 51, 53, 56, 61, 64, 88, 91, 102, 115 -> true
            45, 46, 47, 48, 49 -> true
            74, 75, 76, 77, 78, 79 -> true
            else -> false
        }
    }
}

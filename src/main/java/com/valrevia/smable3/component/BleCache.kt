/*
 * Stores the bond and the watch settings in the "BleCache" SharedPreferences file. Each setting
 * sits under its BleKey name, and the device info sits as JSON under its own key. The device info
 * is read from disk on first access and then kept in memory. Every capability getter reads through
 * it and falls back to a blank BleDeviceInfo while unbound. BleConnector writes here after sends
 * succeed and when frames arrive. clear resets the in-memory copy as well as the file.
 */
package com.valrevia.smable3.component

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.entity.BleDeviceInfo

/**
 * What the app knows of the bound watch, kept in SharedPreferences so it outlives the app: the
 * device info the watch gave when it accepted the identity (its presence is the bond), and the
 * last value of each BleKey, as the app set it or the watch reported it. unbind clears it all.
 */
object BleCache {
    private const val DEVICE_INFO = "mDeviceInfo"
    /**
     * Fetched from SPUtils on each use rather than held in a field.
     */
    private val sp: SPUtils get() = SPUtils.getInstance("BleCache")
    /**
     * Set once the JSON has been read, so an absent or unreadable entry stays null without the
     * file being reread on every access. The setter sets it too, so a later read never replaces an
     * assigned value with what is on disk.
     */
    private var mDeviceInfoLoaded = false

    var mDeviceInfo: BleDeviceInfo? = null
        get() {
            if (!mDeviceInfoLoaded) {
                field = fromJson<BleDeviceInfo>(sp.getString(DEVICE_INFO), BleDeviceInfo::class.java)
                mDeviceInfoLoaded = true
            }
            return field
        }
        set(value) {
            field = value
            mDeviceInfoLoaded = true
            // Null removes the entry, so after a restart the watch counts as unbound.
            if (value == null) sp.remove(DEVICE_INFO) else sp.put(DEVICE_INFO, GsonUtils.toJson(value))
        }

    /** Unbound, every field below reads as empty or 0. */
    private val info get() = mDeviceInfo ?: BleDeviceInfo()

    /**
     * Each getter reads through info on every access rather than copying, so a newly assigned
     * mDeviceInfo shows at once.
     */
    val mBleName get() = info.mBleName
    val mPlatform get() = info.mPlatform
    val mPrototype get() = info.mPrototype
    val mFirmwareFlag get() = info.mFirmwareFlag
    val mDataKeys get() = info.mDataKeys
    val mClassicAddress get() = info.mClassicAddress
    val mWatchFaceType get() = info.mWatchFaceType
    val mHideDigitalPower get() = info.mHideDigitalPower
    val mShowAntiLostSwitch get() = info.mShowAntiLostSwitch
    val mSupport2DAcceleration get() = info.mSupport2DAcceleration
    val mSupportAlipay get() = info.mSupportAlipay
    val mSupportAppSport get() = info.mSupportAppSport
    val mSupportBloodOxyGenSet get() = info.mSupportBloodOxyGenSet
    val mSupportChangeClassicBluetoothState get() = info.mSupportChangeClassicBluetoothState
    val mSupportDateFormatSet get() = info.mSupportDateFormatSet
    val mSupportDrinkWaterSet get() = info.mSupportDrinkWaterSet
    val mSupportFindWatch get() = info.mSupportFindWatch
    val mSupportHID get() = info.mSupportHID
    val mSupportIBeaconSet get() = info.mSupportIBeaconSet
    val mSupportJLTransport get() = info.mSupportJLTransport
    val mSupportLoveTap get() = info.mSupportLoveTap
    val mSupportMedicationAlarm get() = info.mSupportMedicationAlarm
    val mSupportMedicationReminder get() = info.mSupportMedicationReminder
    val mSupportNewsfeed get() = info.mSupportNewsfeed
    val mSupportNoDisturbSet get() = info.mSupportNoDisturbSet
    val mSupportPowerSaveMode get() = info.mSupportPowerSaveMode
    val mSupportQrcode get() = info.mSupportQrcode
    val mSupportRealTimeMeasurement get() = info.mSupportRealTimeMeasurement
    val mSupportRequestRealtimeWeather get() = info.mSupportRequestRealtimeWeather
    val mSupportSMSQuickReply get() = info.mSupportSMSQuickReply
    val mSupportSetWatchPassword get() = info.mSupportSetWatchPassword
    val mSupportStandbySet get() = info.mSupportStandbySet
    val mSupportStock get() = info.mSupportStock
    val mSupportTemperatureUnitSet get() = info.mSupportTemperatureUnitSet
    val mSupportWashSet get() = info.mSupportWashSet
    val mSupportWatchFaceId get() = info.mSupportWatchFaceId
    val mSupportWeather2 get() = info.mSupportWeather2
    val mSupportWorldClock get() = info.mSupportWorldClock

    /** Where the watch last asked the AGPS file to be fetched from. */
    var mAGpsFileUrl = ""

    /** Women-care state of the watch: 0 off, 1 pregnancy, 2 women care. */
    var mFemalesState = 0
    var isGuangZhouCityCode = false

    /**
     * Read from the cache, 0 when never stored.
     */
    val backLightTime get() = getInt(BleKey.BACK_LIGHT_TIME)
    val brightness get() = getInt(BleKey.BRIGHTNESS)

    /** The MAC QR code setting as the app's choice lists it: 0 shown, 1 hidden (the watch takes 1 for shown). */
    val showMacQrcode get() = if (getInt(BleKey.DEVICE_MAC_ADDRESS) == 1) 0 else 1

    /**
     * True for pregnancy or women care, that is any state but 0.
     */
    fun isGirl() = mFemalesState != 0
    /**
     * Only the value 1 counts; any other value gives false.
     */
    fun isSupportPreint() = info.mSupportPregnancy == 1

    /**
     * Values are stored under bleKey.name, so renaming a BleKey leaves its stored value under the
     * old name.
     */
    fun getInt(bleKey: BleKey, default: Int = 0) = sp.getInt(bleKey.name, default)
    fun putInt(bleKey: BleKey, value: Int) = sp.put(bleKey.name, value)

    fun getString(bleKey: BleKey, default: String = ""): String = sp.getString(bleKey.name, default)
    fun putString(bleKey: BleKey, value: String) = sp.put(bleKey.name, value)

    /** The cached object, or a new one with its defaults when nothing is cached. */
    fun <T> getObjectNotNull(bleKey: BleKey, clazz: Class<T>): T =
        fromJson<T>(sp.getString(bleKey.name), clazz) ?: clazz.getDeclaredConstructor().newInstance()

    /**
     * Stores value as JSON text; getObjectNotNull and getList read it back with the class they are
     * given, so both sides must use the same type.
     */
    fun putObject(bleKey: BleKey, value: Any?) = sp.put(bleKey.name, GsonUtils.toJson(value))

    /**
     * An absent, empty or unparsable entry gives an empty list, so callers such as the world-clock
     * delete branch never see null.
     */
    fun <T> getList(bleKey: BleKey, clazz: Class<T>): List<T> =
        fromJson<List<T>>(sp.getString(bleKey.name), GsonUtils.getListType(clazz)) ?: emptyList()

    /** Every value cached from the watch or sent to it, by key name, without the device info. */
    val mSettings: Map<String, *> get() = sp.all - DEVICE_INFO

    /** Forgets the bound watch and every cached value. */
    fun clear() {
        // Empties the whole file, device info included.
        sp.clear()
        // Still needed after sp.clear, because it drops the in-memory device info, which would
        // otherwise keep the watch counted as bound until the next restart.
        mDeviceInfo = null
        mAGpsFileUrl = ""
    }

    /**
     * An empty string and a Gson failure both give null, and runCatching keeps every exception
     * inside, so callers treat bad JSON as absent.
     */
    internal fun <T> fromJson(json: String?, type: java.lang.reflect.Type): T? =
        if (json.isNullOrEmpty()) null else runCatching { GsonUtils.fromJson<T>(json, type) }.getOrNull()
}

package com.valrevia.smable3.entity

/**
 * What the watch tells about itself when it accepts the identity (and on a DEVICE_INFO read). The
 * mSupport* flags are 1 where the watch has the feature. mBleAddress is the address the link was
 * opened to.
 */
data class BleDeviceInfo(
    val mId: Int = 0,
    val mBleName: String = "",
    val mBleAddress: String = "",
    val mPlatform: String = "",
    val mPrototype: String = "",
    val mFirmwareFlag: String = "",
    val mAGpsType: Int = 0,
    val mDataKeys: List<Int> = emptyList(),
    val mClassicAddress: String = "",
    val mWatchFaceType: Int = 0,
    val mHideDigitalPower: Int = 0,
    val mShowAntiLostSwitch: Int = 0,
    val mSupportPregnancy: Int = 0,
    val mSupport2DAcceleration: Int = 0,
    val mSupportAlipay: Int = 0,
    val mSupportAppSport: Int = 0,
    val mSupportBloodOxyGenSet: Int = 0,
    val mSupportChangeClassicBluetoothState: Int = 0,
    val mSupportDateFormatSet: Int = 0,
    val mSupportDrinkWaterSet: Int = 0,
    val mSupportFindWatch: Int = 0,
    val mSupportHID: Int = 0,
    val mSupportIBeaconSet: Int = 0,
    val mSupportJLTransport: Int = 0,
    val mSupportLoveTap: Int = 0,
    val mSupportMedicationAlarm: Int = 0,
    val mSupportMedicationReminder: Int = 0,
    val mSupportNewsfeed: Int = 0,
    val mSupportNoDisturbSet: Int = 0,
    val mSupportPowerSaveMode: Int = 0,
    val mSupportQrcode: Int = 0,
    val mSupportRealTimeMeasurement: Int = 0,
    val mSupportRequestRealtimeWeather: Int = 0,
    val mSupportSMSQuickReply: Int = 0,
    val mSupportSetWatchPassword: Int = 0,
    val mSupportStandbySet: Int = 0,
    val mSupportStock: Int = 0,
    val mSupportTemperatureUnitSet: Int = 0,
    val mSupportWashSet: Int = 0,
    val mSupportWatchFaceId: Int = 0,
    val mSupportWeather2: Int = 0,
    val mSupportWorldClock: Int = 0
)

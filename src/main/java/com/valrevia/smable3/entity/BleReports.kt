/*
 * Holds the value types that the watch's reports decode into, one small class per kind of report.
 * Every field defaults to zero or empty, so an instance can exist before any data arrives.
 */
package com.valrevia.smable3.entity

// What the watch reports, as BleConnector hands it to the BleHandleCallbacks.

/** Progress of a stream the app sends; mStatus 0 is success, else mErrorCode says why. */
data class BleStreamProgress(val mStatus: Int = 0, val mErrorCode: Int = 0, val mTotal: Int = 0, val mCompleted: Int = 0)

/** Data of a third-party service passing through the watch; mType names the service. */
class BleThirdPartyData(val mType: Int = 0, val mData: ByteArray = ByteArray(0))

/**
 * As a data class, its generated equals compares mData by reference, so two files with equal bytes
 * in distinct arrays are not equal.
 */
data class BleDeviceFile(val mName: String = "", val mData: ByteArray = ByteArray(0))

data class BleWorldClock(val mId: Int = 0, val mCityName: String = "")

data class BleStock(val mId: Int = 0, val mSymbol: String = "")

/** The watch asks the phone to answer mPhone with the quick reply mContent. */
data class BleSMSQuickReply(val mPhone: String = "", val mContent: String = "")

data class BleLoveTap(val mId: Int = 0, val mTime: Long = 0)

/** The day's activity so far at mTime: steps, distance in meters, calories in kcal. */
data class BleActivity(val mTime: Long = 0, val mStep: Int = 0, val mDistance: Int = 0, val mCalorie: Int = 0)

data class BleHeartRate(val mTime: Long = 0, val mBpm: Int = 0)

/**
 * Both pressures share the single mTime of the reading.
 */
data class BleBloodPressure(val mTime: Long = 0, val mSystolic: Int = 0, val mDiastolic: Int = 0)

data class BleSleep(val mTime: Long = 0, val mMode: Int = 0)

/*
 * Defines the methods that BleConnector's report objects call, one kind of report per method.
 * Every call comes on the main thread, once for each registered callback, in registration order.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleActivity
import com.valrevia.smable3.entity.BleBloodPressure
import com.valrevia.smable3.entity.BleDeviceFile
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleLoveTap
import com.valrevia.smable3.entity.BleSMSQuickReply
import com.valrevia.smable3.entity.BleSleep
import com.valrevia.smable3.entity.BleStock
import com.valrevia.smable3.entity.BleThirdPartyData
import com.valrevia.smable3.entity.BleWorldClock
import com.valrevia.smable3.entity.MusicCommand

/**
 * What the watch reports, as BleConnector hands it to each callback registered with
 * addHandleCallback. Every method does nothing by default, so a callback overrides only what it
 * needs.
 */
interface BleHandleCallback {
    /**
     * true once the watch accepts a login; false when the link closes after a session was up.
     */
    fun onSessionStateChange(status: Boolean) {}

    /** deviceInfo comes only with a success. */
    fun onIdentityCreate(status: Boolean, deviceInfo: BleDeviceInfo? = null) {}

    /**
     * status is whether unbind could still write the delete to the watch; the bond is cleared
     * either way.
     */
    fun onIdentityDelete(status: Boolean) {}

    /**
     * Called after the watch deleted the identity and the app cleared its bond; isReply is true
     * when the payload's first byte is 1.
     */
    fun onIdentityDeleteByDevice(isReply: Boolean) {}

    fun onReadDeviceInfo(deviceInfo: BleDeviceInfo) {}

    fun onReadFirmwareVersion(version: String) {}

    /** Sent units of the stream under way: completed of total. */
    fun onStreamProgress(status: Boolean, errorCode: Int, total: Int, completed: Int) {}

    fun onReceiveMusicCommand(musicCommand: MusicCommand) {}

    fun onReadActivity(activities: List<BleActivity>) {}

    fun onReadHeartRate(heartRates: List<BleHeartRate>) {}

    fun onReadBloodPressure(bloodPressures: List<BleBloodPressure>) {}

    fun onReadSleep(sleeps: List<BleSleep>) {}

    fun onClassicBluetoothStateChange(state: Int) {}

    fun onDeviceRequestAGpsFile(url: String) {}

    fun onBleThirdPartyDataUpdate(thirdPartyData: BleThirdPartyData) {}

    fun onReadDeviceFile(deviceFile: BleDeviceFile) {}

    fun onDeviceFileUpdate(deviceFile: BleDeviceFile) {}

    /**
     * In this code it is only called with true, when a WEATHER_REALTIME frame arrives.
     */
    fun onReadWeatherRealTime(status: Boolean) {}

    /**
     * onHIDValueChange gets HID frames with the READ flag; onHIDState gets all other HID frames.
     */
    fun onHIDState(state: Int) {}

    fun onHIDValueChange(value: Int) {}

    fun onReadWorldClock(clocks: List<BleWorldClock>) {}

    fun onWorldClockDelete(id: Int) {}

    fun onReadStock(stocks: List<BleStock>) {}

    /** The watch asks for fresh stock quotes. */
    fun onReadStock(status: Boolean) {}

    fun onStockDelete(id: Int) {}

    fun onDeviceSMSQuickReply(quickReply: BleSMSQuickReply) {}

    fun onLoveTapUpdate(loveTap: BleLoveTap) {}
}

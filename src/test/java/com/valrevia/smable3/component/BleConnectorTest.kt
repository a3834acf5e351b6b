/*
 * Drives BleConnector through the WatchLink test double: WatchLink.sent records each frame the
 * connector writes, and the report methods feed it frames as if they came from the watch. A
 * Recorder registered as the handle callback turns every callback into one string, so each test
 * checks which callbacks ran, in what order and with what arguments, and then what BleCache holds.
 * App state is reset and the sent frames cleared before each test. The recorder is removed after
 * each test so it does not hear the next one.
 */
package com.valrevia.smable3.component

import com.blankj.utilcode.util.GsonUtils
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.entity.*
import com.valrevia.smable3.link.WatchLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telnevio.smartv3.resetAppState
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BleConnectorTest {
    private val recorder = Recorder()
    /**
     * mDataKeys lists the heart rate key so the test can find it among the data keys cached from
     * the identity reply.
     */
    private val info = BleDeviceInfo(mId = 7, mBleName = "R4", mPrototype = "SMA-R4", mDataKeys = listOf(BleKey.HEART_RATE.mKey))

    @Before
    fun setUp() {
        resetAppState()
        WatchLink.sent.clear()
        BleConnector.addHandleCallback(recorder)
    }

    @After
    fun tearDown() = BleConnector.removeHandleCallback(recorder)

    /**
     * Opens the link to AA:BB and has the watch accept the identity, which leaves the connector
     * bound.
     */
    private fun bind() {
        BleConnector.setAddress("AA:BB").connect(true)
        WatchLink.reportIdentity(info)
    }

    /**
     * The payload becomes a List so equality compares bytes; two ByteArrays are equal only when
     * they are the same array.
     */
    private fun lastSent() = WatchLink.sent.last().run { Triple(key, flag, payload.toList()) }

    @Test
    fun identityWithDeviceInfoBindsCachesLogsInAndReachesTheCallback() {
        BleConnector.setAddress("AA:BB").connect(true)
        // Connecting sends an empty IDENTITY CREATE first.
        assertEquals(Triple(BleKey.IDENTITY, BleKeyFlag.CREATE, listOf<Byte>()), lastSent())
        WatchLink.reportIdentity(info)
        // The reported info reaches the callback with mBleAddress filled in from the address
        // connected to.
        assertEquals(listOf("identity true ${info.copy(mBleAddress = "AA:BB")}"), recorder.calls)
        assertTrue(BleConnector.isBound())
        assertEquals("SMA-R4", BleCache.mPrototype)
        assertTrue(BleCache.mDataKeys.contains(BleKey.HEART_RATE.mKey))
        // The login that follows carries mId 7 as four big-endian bytes.
        assertEquals(Triple(BleKey.SESSION, BleKeyFlag.CREATE, listOf<Byte>(0, 0, 0, 7)), lastSent())
    }

    @Test
    fun refusedOrUnreadableIdentityFailsAndStaysUnbound() {
        BleConnector.setAddress("AA:BB").connect(true)
        // Neither a null identity nor a reply holding the byte 1 followed by text yields device
        // info. Both fail with null, and nothing is sent after the first IDENTITY frame.
        WatchLink.reportIdentity(null)
        WatchLink.report(BleKey.IDENTITY, BleKeyFlag.CREATE, byteArrayOf(1) + "no info".toByteArray())
        assertEquals(listOf("identity false null", "identity false null"), recorder.calls)
        assertFalse(BleConnector.isBound())
        assertEquals(1, WatchLink.sent.size)
    }

    @Test
    fun streamProgressAndStockDeleteReachTheCallbackAndKeepTheCacheCurrent() {
        // The first progress report reaches the callback as success; the second, carrying error
        // code 5, arrives as failure. Total and completed pass through unchanged.
        WatchLink.reportStreamProgress(0, 0, 1200, 300)
        WatchLink.reportStreamProgress(2, 5, 1200, 600)
        WatchLink.reportJson(BleKey.STOCK, BleKeyFlag.READ, listOf(BleStock(1, "AAPL"), BleStock(2, "IBM")))
        // Deleting stock 1 removes it from the list the READ put in BleCache.
        WatchLink.report(BleKey.STOCK, BleKeyFlag.DELETE, byteArrayOf(1))
        assertEquals(
            listOf("stream true 0 1200 300", "stream false 5 1200 600", "stocks [BleStock(mId=1, mSymbol=AAPL), BleStock(mId=2, mSymbol=IBM)]", "stock delete 1"),
            recorder.calls
        )
        assertEquals(listOf(BleStock(2, "IBM")), BleCache.getList(BleKey.STOCK, BleStock::class.java))
    }

    @Test
    fun aRemovedCallbackIsNoLongerCalled() {
        // After removal nothing is recorded, even for a report that has its own callback.
        BleConnector.removeHandleCallback(recorder)
        WatchLink.report(BleKey.STOCK, BleKeyFlag.DELETE, byteArrayOf(1))
        assertEquals(listOf<String>(), recorder.calls)
    }

    @Test
    fun sessionComesUpOnAnAcceptedLoginAndGoesDownWithTheLink() {
        bind()
        // An accepted login makes the connector available, and dropping the link makes it
        // unavailable again.
        WatchLink.reportSession(true)
        assertTrue(BleConnector.isAvailable())
        WatchLink.drop()
        assertFalse(BleConnector.isAvailable())
        BleConnector.connect(true) // reconnects the bound watch and logs in again
        assertEquals("AA:BB", WatchLink.address)
        WatchLink.reportSession(false) // a refused login closes the link
        assertFalse(WatchLink.isOpen)
        // substringBefore cuts the device info off the identity entry, leaving only its status.
        assertEquals(listOf("identity true", "session true", "session false"), recorder.calls.map { it.substringBefore(" Ble") })
    }

    @Test
    fun sendsAreFramedAndWhatTheyChangeIsCachedWhenSent() {
        // Before binding the send is refused and nothing is cached.
        assertFalse(BleConnector.sendInt8(BleKey.BACK_LIGHT_TIME, BleKeyFlag.SET, 15))
        assertEquals(0, BleCache.backLightTime)
        bind()
        assertTrue(BleConnector.sendInt8(BleKey.BACK_LIGHT_TIME, BleKeyFlag.SET, 15))
        assertEquals(Triple(BleKey.BACK_LIGHT_TIME, BleKeyFlag.SET, listOf<Byte>(15)), lastSent())
        assertEquals(15, BleCache.backLightTime)
        // An Int value goes out as four big-endian bytes: 0x0102 becomes 0, 0, 1, 2.
        BleConnector.send(BleKey.NO_DISTURB, BleKeyFlag.SWITCH, 0x0102)
        assertEquals(Triple(BleKey.NO_DISTURB, BleKeyFlag.SWITCH, listOf<Byte>(0, 0, 1, 2)), lastSent())
        // A READ is sent but caches nothing, so the step goal stays 0.
        BleConnector.send(BleKey.STEP_GOAL, BleKeyFlag.READ, 9)
        assertEquals(0, BleCache.getInt(BleKey.STEP_GOAL))
        val settings = BleSedentarinessSettings(mEnabled = 1)
        // An object is sent as its Gson JSON and cached as an equal object.
        BleConnector.sendObject(BleKey.SEDENTARINESS, BleKeyFlag.SET, settings)
        assertEquals(GsonUtils.toJson(settings), String(WatchLink.sent.last().payload))
        assertEquals(settings, BleCache.getObjectNotNull(BleKey.SEDENTARINESS, BleSedentarinessSettings::class.java))
    }

    @Test
    fun theWatchDeletingTheIdentityForgetsTheWatch() {
        bind()
        // A DELETE from the watch closes the link, unbinds, clears the cached name and reports
        // isReply true.
        WatchLink.report(BleKey.IDENTITY, BleKeyFlag.DELETE, byteArrayOf(1))
        assertFalse(WatchLink.isOpen || BleConnector.isBound())
        assertEquals("", BleCache.mBleName)
        assertEquals(listOf("identity deleted by device true"), recorder.calls.filter { "delete" in it })
    }

    @Test
    fun streamsGoOutInChunksAndAMissingOtaFileFails() {
        bind()
        WatchLink.sent.clear()
        // The 1000 bytes go out as chunks of 512 and 488, each behind a 9-byte header. Byte 0
        // holds the type (1), byte 1 starts the total 1000 as int32, and byte 5 starts the chunk's
        // offset (0, then 512) as int32.
        assertTrue(BleConnector.sendStream(BleKey.THIRD_PARTY_DATA, ByteArray(1000), 1))
        assertEquals(listOf(9 + 512, 9 + 488), WatchLink.sent.map { it.payload.size })
        assertEquals(listOf(0, 512), WatchLink.sent.map { BleFrame.int32(it.payload, 5) })
        assertTrue(WatchLink.sent.all { it.payload[0] == 1.toByte() && BleFrame.int32(it.payload, 1) == 1000 })
        // An OTA file that cannot be found ends with a failed stream report: error -1, with total
        // and completed 0.
        BleConnector.mtkOta("/no/such/firmware.bin")
        assertEquals("stream false -1 0 0", recorder.calls.last())
    }

    @Test
    fun eachOtherReportReachesItsOwnCallback() {
        bind()
        // Clearing the calls drops the identity entry left by bind.
        recorder.calls.clear()
        WatchLink.reportJson(BleKey.DEVICE_INFO, BleKeyFlag.READ, info.copy(mBleName = "R5"))
        WatchLink.report(BleKey.FIRMWARE_VERSION, BleKeyFlag.READ, "1.2.3".toByteArray())
        // The music command byte 2 arrives as NEXT.
        WatchLink.report(BleKey.MUSIC_CONTROL, BleKeyFlag.UPDATE, byteArrayOf(2))
        WatchLink.reportJson(BleKey.ACTIVITY, BleKeyFlag.READ, listOf(BleActivity(1, 100)))
        WatchLink.reportJson(BleKey.HEART_RATE, BleKeyFlag.READ, listOf(BleHeartRate(1, 70)))
        WatchLink.reportJson(BleKey.BLOOD_PRESSURE, BleKeyFlag.READ, listOf(BleBloodPressure(1, 120, 80)))
        WatchLink.reportJson(BleKey.SLEEP, BleKeyFlag.READ, listOf(BleSleep(1, 2)))
        WatchLink.report(BleKey.CLASSIC_BLUETOOTH_STATE, BleKeyFlag.UPDATE, byteArrayOf(2))
        WatchLink.report(BleKey.GPS_FILE, BleKeyFlag.UPDATE, "http://agps".toByteArray())
        // The first byte is the third-party type and the rest is its data.
        WatchLink.report(BleKey.THIRD_PARTY_DATA, BleKeyFlag.UPDATE, byteArrayOf(1, 9, 8))
        WatchLink.reportJson(BleKey.DEVICE_FILE, BleKeyFlag.READ, BleDeviceFile("a"))
        WatchLink.reportJson(BleKey.DEVICE_FILE, BleKeyFlag.UPDATE, BleDeviceFile("b"))
        // Reports with no payload, here WEATHER_REALTIME and later STOCK UPDATE, reach their
        // callbacks with status true.
        WatchLink.report(BleKey.WEATHER_REALTIME, BleKeyFlag.UPDATE)
        WatchLink.report(BleKey.HID, BleKeyFlag.UPDATE, byteArrayOf(1))
        // An HID UPDATE reports a state and an HID READ reports a value.
        WatchLink.report(BleKey.HID, BleKeyFlag.READ, byteArrayOf(3))
        WatchLink.reportJson(BleKey.WORLD_CLOCK, BleKeyFlag.READ, listOf(BleWorldClock(4, "Oslo")))
        // Clock 4 is deleted right after being read, so the cached list ends up empty.
        WatchLink.report(BleKey.WORLD_CLOCK, BleKeyFlag.DELETE, byteArrayOf(4))
        WatchLink.report(BleKey.STOCK, BleKeyFlag.UPDATE)
        WatchLink.reportJson(BleKey.SMS_QUICK_REPLY, BleKeyFlag.UPDATE, BleSMSQuickReply("123", "ok"))
        WatchLink.reportJson(BleKey.LOVE_TAP, BleKeyFlag.UPDATE, BleLoveTap(5, 6))
        assertEquals(
            listOf(
                "device info R5", "firmware 1.2.3", "music NEXT", "activity 1", "heart rate 1", "blood pressure 1", "sleep 1",
                "classic 2", "agps http://agps", "third party 1 [9, 8]", "read file a", "file update b", "weather true",
                "hid state 1", "hid value 3", "clocks 1", "clock delete 4", "stock request true",
                "quick reply 123 ok", "love tap 5"
            ),
            recorder.calls
        )
        // Device info and firmware version replies also update BleCache.
        assertEquals("R5", BleCache.mBleName)
        assertEquals("1.2.3", BleCache.getString(BleKey.FIRMWARE_VERSION))
        assertEquals(listOf<BleWorldClock>(), BleCache.getList(BleKey.WORLD_CLOCK, BleWorldClock::class.java))
    }

    /**
     * Records each callback as one string holding the arguments the tests compare.
     */
    private class Recorder : BleHandleCallback {
        val calls = mutableListOf<String>()
        override fun onSessionStateChange(status: Boolean) { calls += "session $status" }
        override fun onIdentityCreate(status: Boolean, deviceInfo: BleDeviceInfo?) { calls += "identity $status $deviceInfo" }
        override fun onIdentityDelete(status: Boolean) { calls += "identity delete $status" }
        override fun onIdentityDeleteByDevice(isReply: Boolean) { calls += "identity deleted by device $isReply" }
        override fun onReadDeviceInfo(deviceInfo: BleDeviceInfo) { calls += "device info ${deviceInfo.mBleName}" }
        override fun onReadFirmwareVersion(version: String) { calls += "firmware $version" }
        override fun onStreamProgress(status: Boolean, errorCode: Int, total: Int, completed: Int) { calls += "stream $status $errorCode $total $completed" }
        override fun onReceiveMusicCommand(musicCommand: MusicCommand) { calls += "music $musicCommand" }
        override fun onReadActivity(activities: List<BleActivity>) { calls += "activity ${activities.size}" }
        override fun onReadHeartRate(heartRates: List<BleHeartRate>) { calls += "heart rate ${heartRates.size}" }
        override fun onReadBloodPressure(bloodPressures: List<BleBloodPressure>) { calls += "blood pressure ${bloodPressures.size}" }
        override fun onReadSleep(sleeps: List<BleSleep>) { calls += "sleep ${sleeps.size}" }
        override fun onClassicBluetoothStateChange(state: Int) { calls += "classic $state" }
        override fun onDeviceRequestAGpsFile(url: String) { calls += "agps $url" }
        override fun onBleThirdPartyDataUpdate(thirdPartyData: BleThirdPartyData) { calls += "third party ${thirdPartyData.mType} ${thirdPartyData.mData.toList()}" }
        override fun onReadDeviceFile(deviceFile: BleDeviceFile) { calls += "read file ${deviceFile.mName}" }
        override fun onDeviceFileUpdate(deviceFile: BleDeviceFile) { calls += "file update ${deviceFile.mName}" }
        override fun onReadWeatherRealTime(status: Boolean) { calls += "weather $status" }
        override fun onHIDState(state: Int) { calls += "hid state $state" }
        override fun onHIDValueChange(value: Int) { calls += "hid value $value" }
        override fun onReadWorldClock(clocks: List<BleWorldClock>) { calls += "clocks ${clocks.size}" }
        override fun onWorldClockDelete(id: Int) { calls += "clock delete $id" }
        override fun onReadStock(stocks: List<BleStock>) { calls += "stocks $stocks" }
        override fun onReadStock(status: Boolean) { calls += "stock request $status" }
        override fun onStockDelete(id: Int) { calls += "stock delete $id" }
        override fun onDeviceSMSQuickReply(quickReply: BleSMSQuickReply) { calls += "quick reply ${quickReply.mPhone} ${quickReply.mContent}" }
        override fun onLoveTapUpdate(loveTap: BleLoveTap) { calls += "love tap ${loveTap.mId}" }
    }
}

/*
 * Drives the session with the watch. connect opens WatchLink and then sends an IDENTITY create
 * when unbound, or a SESSION login when bound. handleData parses each incoming frame, updates
 * BleCache and mSessionUp, and dispatches a report object to every callback. Reports are function
 * objects run on the main thread over a copy of the callback list. Sends only tell whether
 * WatchLink accepted the bytes, and successful changing writes are mirrored into BleCache.
 */
package com.valrevia.smable3.component

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.entity.BleActivity
import com.valrevia.smable3.entity.BleBloodPressure
import com.valrevia.smable3.entity.BleDeviceFile
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleLoveTap
import com.valrevia.smable3.entity.BleSMSQuickReply
import com.valrevia.smable3.entity.BleSleep
import com.valrevia.smable3.entity.BleStock
import com.valrevia.smable3.entity.BleStreamProgress
import com.valrevia.smable3.entity.BleThirdPartyData
import com.valrevia.smable3.entity.BleWorldClock
import com.valrevia.smable3.entity.MusicCommand
import com.valrevia.smable3.link.WatchLink
import java.io.File

/**
 * The app's connection to its watch. It sends commands as BleFrames over the link, keeps the bond
 * and BleCache, and hands what the watch reports to every registered BleHandleCallback, on the
 * main thread.
 *
 * Opening the link to an unbound watch asks it to accept the identity; once it does (with its
 * device info) the watch is bound, and each later connection logs in with its id.
 */
object BleConnector {
    private const val TAG = "BleConnector"
    /**
     * Data bytes per stream chunk; with the 9-byte chunk header, each frame payload is at most 521
     * bytes.
     */
    private const val STREAM_CHUNK = 512
    /**
     * Flags that change a value on the watch; only sends with these flags are cached, so a READ
     * never overwrites the cache.
     */
    private val CHANGING_FLAGS = setOf(BleKeyFlag.UPDATE, BleKeyFlag.SET, BleKeyFlag.SWITCH)

    /**
     * Kept free of duplicates by addHandleCallback; dispatch iterates a copy, so a callback may
     * add or remove callbacks while it is being notified.
     */
    private val mHandleCallbacks = mutableListOf<BleHandleCallback>()
    /**
     * Set by setAddress or by the last connect; cleared by closeConnection(true).
     */
    private var mAddress: String? = null
    /**
     * True from the watch's SESSION reply of 1 until the next close.
     */
    private var mSessionUp = false
    private var mDisableStreamLog = false

    fun addHandleCallback(callback: BleHandleCallback) {
        // A callback already present is not added again, so it is notified once per report.
        if (callback !in mHandleCallbacks) mHandleCallbacks.add(callback)
    }

    fun removeHandleCallback(callback: BleHandleCallback) {
        mHandleCallbacks.remove(callback)
    }

    /**
     * Bound means device info is cached, whether or not a link is open.
     */
    fun isBound() = BleCache.mDeviceInfo != null

    /** A session is up: the link is open and the bound watch accepted the login. */
    fun isAvailable() = mSessionUp && WatchLink.isOpen

    /**
     * Returns this so a call can be chained with connect(true).
     */
    fun setAddress(address: String): BleConnector {
        mAddress = address
        return this
    }

    /**
     * true opens the link to the address set, else to the bound watch, then logs in (bound) or asks
     * for the identity (unbound); false closes it.
     */
    fun connect(connect: Boolean) {
        if (!connect) return closeConnection(false)
        // The address set with setAddress wins over the bound one; with neither, nothing happens.
        val address = mAddress ?: BleCache.mDeviceInfo?.mBleAddress ?: return
        // A failed open leaves mAddress untouched and sends nothing.
        if (!WatchLink.open(address)) return
        // Stored so onIdentityCreate can copy it into the cached device info.
        mAddress = address
        val deviceInfo = BleCache.mDeviceInfo
        // Bound: log in with the stored id. Unbound: send an empty IDENTITY create, whose reply
        // onIdentityCreate handles.
        if (deviceInfo != null) login(deviceInfo.mId) else write(BleKey.IDENTITY, BleKeyFlag.CREATE)
    }

    /** Closes the link; stopReconnecting also forgets the address set, so only a bound watch is reconnected. */
    fun closeConnection(stopReconnecting: Boolean) {
        if (stopReconnecting) mAddress = null
        WatchLink.close()
        // Reports the session as down only if it was up.
        onLinkClosed()
    }

    /** Connects the watch's classic Bluetooth (calls, audio) at the address it reported. */
    fun connectClassic() {
        // While unbound, the address comes from a blank BleDeviceInfo.
        WatchLink.connectClassic(BleCache.mClassicAddress)
    }

    /** Connects the watch as a HID device over its BLE address. */
    fun connectHID() {
        // Does nothing while unbound.
        WatchLink.connectHID(BleCache.mDeviceInfo?.mBleAddress ?: return)
    }

    /**
     * The id goes out as 4 big-endian bytes, for example 258 as 00 00 01 02; a SESSION reply of 1
     * brings the session up.
     */
    fun login(id: Int) = write(BleKey.SESSION, BleKeyFlag.CREATE, BleFrame.int32(id))

    /** Tells the watch (if the link is open) and forgets it: link closed, bond and BleCache cleared. */
    fun unbind() {
        // Written first, while the link may still be open, because after closeConnection the watch
        // could no longer be told; told is false when the link was already closed.
        val told = write(BleKey.IDENTITY, BleKeyFlag.DELETE)
        // Passing true clears mAddress, so after BleCache.clear connect has no address left and
        // does not reconnect.
        closeConnection(true)
        BleCache.clear()
        notifyHandlers(IdentityDeleteReport(told))
    }

    /** Sends value as 4 bytes; false when the link is closed. A changed value is cached. */
    fun send(bleKey: BleKey, bleKeyFlag: BleKeyFlag, value: Int = 0) =
        write(bleKey, bleKeyFlag, BleFrame.int32(value)).also { if (it && bleKeyFlag in CHANGING_FLAGS) BleCache.putInt(bleKey, value) }

    /** Sends value as 1 byte; false when the link is closed. A changed value is cached. */
    fun sendInt8(bleKey: BleKey, bleKeyFlag: BleKeyFlag, value: Int) =
        write(bleKey, bleKeyFlag, byteArrayOf(value.toByte())).also { if (it && bleKeyFlag in CHANGING_FLAGS) BleCache.putInt(bleKey, value) }

    /** Sends obj as JSON; false when the link is closed. A changed value is cached. */
    fun sendObject(bleKey: BleKey, bleKeyFlag: BleKeyFlag, obj: Any?) =
        write(bleKey, bleKeyFlag, GsonUtils.toJson(obj).toByteArray()).also { if (it && bleKeyFlag in CHANGING_FLAGS) BleCache.putObject(bleKey, obj) }

    /**
     * Sends data in chunks of STREAM_CHUNK bytes, each headed by type, the total size and its offset
     * (4 bytes each but type, 1). The watch reports its progress with STREAM_PROGRESS.
     */
    fun sendStream(bleKey: BleKey, data: ByteArray, type: Int = 0): Boolean {
        // For example, 1200 bytes go out as chunks at offsets 0, 512 and 1024, the last one
        // carrying 176 bytes; each header repeats the total, 1200.
        var offset = 0
        // The do-while sends one header-only chunk even for empty data, so the watch still learns
        // the total 0.
        do {
            val end = minOf(offset + STREAM_CHUNK, data.size)
            val chunk = byteArrayOf(type.toByte()) + BleFrame.int32(data.size) + BleFrame.int32(offset) + data.copyOfRange(offset, end)
            // Stops at the first failed write; chunks already written stay sent, and the caller
            // only sees false.
            if (!write(bleKey, BleKeyFlag.UPDATE, chunk)) return false
            if (!mDisableStreamLog) LogUtils.d(TAG, "sendStream $bleKey $end/${data.size}")
            offset = end
        } while (offset < data.size)
        return true
    }

    /** Streams the firmware file at path to an MTK watch; a missing file or a closed link is reported as a failed stream. */
    fun mtkOta(path: String?) {
        // A null path counts as a missing file.
        val file = path?.let { File(it) }
        // readBytes loads the whole file into memory before streaming; the checks short-circuit,
        // so a missing file is never read.
        if (file == null || !file.isFile || !sendStream(BleKey.OTA, file.readBytes())) {
            notifyHandlers(StreamProgressReport(BleStreamProgress(mStatus = 1, mErrorCode = -1)))
        }
    }

    fun setDisableStreamLog(disable: Boolean) {
        mDisableStreamLog = disable
    }

    /**
     * Wraps key, flag and payload in a BleFrame and returns WatchLink's result; the payload
     * defaults to empty.
     */
    private fun write(bleKey: BleKey, bleKeyFlag: BleKeyFlag, payload: ByteArray = ByteArray(0)) =
        WatchLink.write(BleFrame(bleKey, bleKeyFlag, payload).toBytes())

    private fun notifyHandlers(action: (BleHandleCallback) -> Unit) {
        // Runs on the main thread over a snapshot, so callbacks can touch the UI and change the
        // list without a ConcurrentModificationException.
        ThreadUtils.runOnUiThread { mHandleCallbacks.toList().forEach(action) }
    }

    /** The link went down. */
    internal fun onLinkClosed() {
        // Keeps false from being reported twice, or when no session was up.
        if (!mSessionUp) return
        mSessionUp = false
        notifyHandlers { it.onSessionStateChange(false) }
    }

    /** Handles what the watch sent: keeps BleCache current and tells the callbacks. */
    internal fun handleData(bytes: ByteArray) {
        // Bytes that form no frame are logged by size and dropped.
        val frame = BleFrame.of(bytes) ?: return LogUtils.w(TAG, "not a frame: ${bytes.size} bytes")
        val p = frame.payload
        val flag = frame.flag
        // Short payloads (index errors), unparsable JSON at !! and bad enum ordinals all throw;
        // the catch logs the frame and drops it, so one bad frame does not stop later handling.
        try {
            when (frame.key) {
                // DELETE means the watch dropped the bond, so the app forgets it too, as unbind
                // does but without writing to the watch.
                BleKey.IDENTITY -> if (flag == BleKeyFlag.DELETE) {
                    closeConnection(true)
                    BleCache.clear()
                    notifyHandlers(IdentityDeleteByDeviceReport(p.firstOrNull() == ONE))
                } else onIdentityCreate(p)
                // A first byte of 1 accepts the login. Anything else, an empty payload included,
                // closes the link but keeps mAddress, so a reconnect can still use it.
                BleKey.SESSION -> if (p.firstOrNull() == ONE) {
                    mSessionUp = true
                    notifyHandlers(SessionUpReport)
                } else closeConnection(false)
                BleKey.DEVICE_INFO -> {
                    // !! throws on unreadable JSON, and the catch below logs it.
                    val deviceInfo = json(p, BleDeviceInfo::class.java)!!
                    // Only a bound watch is updated, and the cached BLE address is carried over,
                    // since connect falls back to it.
                    BleCache.mDeviceInfo?.let { BleCache.mDeviceInfo = deviceInfo.copy(mBleAddress = it.mBleAddress) }
                    notifyHandlers(DeviceInfoReadReport(deviceInfo))
                }
                BleKey.FIRMWARE_VERSION -> {
                    // Decoded as UTF-8 and cached under FIRMWARE_VERSION before dispatch.
                    val version = String(p)
                    BleCache.putString(BleKey.FIRMWARE_VERSION, version)
                    notifyHandlers { it.onReadFirmwareVersion(version) }
                }
                // Needs 10 payload bytes: two single bytes, then 4-byte numbers at offsets 2 and
                // 6.
                BleKey.STREAM_PROGRESS -> notifyHandlers(
                    StreamProgressReport(BleStreamProgress(p[0].toInt(), p[1].toInt(), BleFrame.int32(p, 2), BleFrame.int32(p, 6)))
                )
                BleKey.CLASSIC_BLUETOOTH_STATE -> notifyHandlers(ClassicBluetoothStateReport(p[0].toInt()))
                BleKey.HID -> notifyHandlers(
                    if (flag == BleKeyFlag.READ) HidValueReport(p[0].toInt()) else HidStateReport(p[0].toInt())
                )
                // The first byte is an ordinal into MusicCommand.values(); an out-of-range or
                // negative byte throws and is logged.
                BleKey.MUSIC_CONTROL -> notifyHandlers(MusicCommandReport(MusicCommand.values()[p[0].toInt()]))
                BleKey.ACTIVITY -> list(p, BleActivity::class.java).let { activities ->
                    // The status cards show the latest one.
                    activities.lastOrNull()?.let { BleCache.putObject(BleKey.ACTIVITY, it) }
                    notifyHandlers(ActivitiesReadReport(activities))
                }
                // An unreadable list arrives as empty rather than being dropped.
                BleKey.HEART_RATE -> notifyHandlers(HeartRatesReadReport(list(p, BleHeartRate::class.java)))
                BleKey.BLOOD_PRESSURE -> notifyHandlers(BloodPressuresReadReport(list(p, BleBloodPressure::class.java)))
                BleKey.SLEEP -> notifyHandlers(SleepsReadReport(list(p, BleSleep::class.java)))
                BleKey.GPS_FILE -> {
                    // Cached before dispatch, because AGpsFileRequestReport reads it when it runs.
                    BleCache.mAGpsFileUrl = String(p)
                    notifyHandlers(AGpsFileRequestReport)
                }
                // Byte 0 is split off and the rest is copied as the data; an empty payload throws
                // at p[0].
                BleKey.THIRD_PARTY_DATA -> notifyHandlers(ThirdPartyDataReport(BleThirdPartyData(p[0].toInt(), p.copyOfRange(1, p.size))))
                BleKey.DEVICE_FILE -> {
                    val deviceFile = json(p, BleDeviceFile::class.java)!!
                    notifyHandlers(if (flag == BleKeyFlag.READ) DeviceFileReadReport(deviceFile) else DeviceFileUpdateReport(deviceFile))
                }
                // The payload is not read, and any flag leads here.
                BleKey.WEATHER_REALTIME -> notifyHandlers(WeatherRealTimeReadReport)
                BleKey.WORLD_CLOCK -> if (flag == BleKeyFlag.DELETE) {
                    // Removes from the cached list the clock whose mId equals payload byte 0; for
                    // example, id 3 drops just that clock and the others stay.
                    BleCache.putObject(BleKey.WORLD_CLOCK, BleCache.getList(BleKey.WORLD_CLOCK, BleWorldClock::class.java).filter { it.mId != p[0].toInt() })
                    notifyHandlers(WorldClockDeleteReport(p[0].toInt()))
                } else {
                    // Any flag other than DELETE replaces the cached list wholesale.
                    val clocks = list(p, BleWorldClock::class.java)
                    BleCache.putObject(BleKey.WORLD_CLOCK, clocks)
                    notifyHandlers(WorldClocksReadReport(clocks))
                }
                // DELETE and READ work like the world-clock branch; any other flag is the watch
                // asking for quotes, passed on through StockRequestReport.
                BleKey.STOCK -> when (flag) {
                    BleKeyFlag.DELETE -> {
                        BleCache.putObject(BleKey.STOCK, BleCache.getList(BleKey.STOCK, BleStock::class.java).filter { it.mId != p[0].toInt() })
                        notifyHandlers(StockDeleteReport(p[0].toInt()))
                    }
                    BleKeyFlag.READ -> {
                        val stocks = list(p, BleStock::class.java)
                        BleCache.putObject(BleKey.STOCK, stocks)
                        notifyHandlers(StocksReadReport(stocks))
                    }
                    else -> notifyHandlers(StockRequestReport)
                }
                // Unreadable JSON throws at !!, and the frame is only logged.
                BleKey.SMS_QUICK_REPLY -> notifyHandlers(SmsQuickReplyReport(json(p, BleSMSQuickReply::class.java)!!))
                BleKey.LOVE_TAP -> notifyHandlers(LoveTapReport(json(p, BleLoveTap::class.java)!!))
                else -> LogUtils.w(TAG, "unhandled $frame")
            }
        } catch (e: Exception) {
            LogUtils.w(TAG, "bad $frame: $e")
        }
    }

    /** 1 and the device info: the watch accepted (bound, then logged in); 0: refused; unreadable info: failed. */
    private fun onIdentityCreate(p: ByteArray) {
        // An empty payload and a first byte other than 1 both count as refusal.
        if (p.firstOrNull() != ONE) return notifyHandlers(IdentityCreateFailedReport)
        // The JSON starts after the status byte, for example [1, '{', ...].
        val deviceInfo = BleCache.fromJson<BleDeviceInfo>(String(p, 1, p.size - 1), BleDeviceInfo::class.java)
            ?: return notifyHandlers(IdentityCreateFailedReport)
        // connect set mAddress, so the bond records the address the link opened; the setter also
        // writes it to disk.
        BleCache.mDeviceInfo = deviceInfo.copy(mBleAddress = mAddress ?: "")
        // Logs in straight away, using the device info just stored.
        LoginWithDeviceId()
        // Dispatched after the login is written; the report reads the cached info when it runs.
        notifyHandlers(IdentityCreatedReport)
    }

    /**
     * The status byte meaning yes or accepted in IDENTITY and SESSION replies.
     */
    private const val ONE: Byte = 1

    /**
     * Parses the payload as UTF-8 JSON through BleCache.fromJson; null when unreadable.
     */
    private fun <T> json(p: ByteArray, clazz: Class<T>) = BleCache.fromJson<T>(String(p), clazz)

    /**
     * Like json but for lists; empty rather than null when unreadable.
     */
    private fun <T> list(p: ByteArray, clazz: Class<T>) = BleCache.fromJson<List<T>>(String(p), GsonUtils.getListType(clazz)) ?: emptyList()
}

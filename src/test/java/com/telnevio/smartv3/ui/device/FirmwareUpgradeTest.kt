/*
 * Tests the firmware check and the MTK upgrade screen against a local BackendServer and the
 * simulated WatchLink. Setup caches a watch at version 1.0.4 and opens the link; check() calls
 * DeviceInfoChecker.checkFirmwareVersion and waits for its callback, and what a check stores or
 * removes decides what FirmwareUpgradeMActivity shows when it is built afterwards. The upgrade
 * path downloads the release file, streams it in OTA frames, and finishes the screen only when the
 * watch reports every byte received.
 */
package com.telnevio.smartv3.ui.device

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.abupdate.iot_libs.info.VersionInfo
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.biz.DeviceInfoCallback
import com.telnevio.smartv3.biz.DeviceInfoChecker
import com.telnevio.smartv3.idleUntil
import com.telnevio.smartv3.model.FirmwareVersion
import com.telnevio.smartv3.resetAppState
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.view.ProgressButton
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.link.WatchLink
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J11: the firmware check against the backend replacement, and the MTK upgrade screen. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpgradeTest {
    private val server = BackendServer().start()
    /**
     * 1300 bytes set to their own index (wrapping every 256), so a dropped or reordered byte shows
     * up in the array comparison.
     */
    private val file = ByteArray(1300) { it.toByte() }

    @Before
    fun setUp() {
        resetAppState()
        MyPreference.getDefault().put(ProjectManager.BASE_URL, server.baseUrl)
        BleCache.mDeviceInfo = BleDeviceInfo(mBleName = "R9M", mBleAddress = "AA:BB:CC:DD:EE:01", mPlatform = "MTK")
        BleCache.putString(BleKey.FIRMWARE_VERSION, "1.0.4")
        // The link is opened before sent is emptied, so frames written while opening are not
        // counted as OTA data.
        WatchLink.open("AA:BB:CC:DD:EE:01")
        WatchLink.sent.clear()
    }

    @After
    fun tearDown() {
        WatchLink.close()
        server.stop()
    }

    /**
     * The underscored name lets the screen show the version alone, V1.0.5; a name without an
     * underscore is shown whole.
     */
    private fun release(version: String) = BackendServer.Firmware(version, "R9M_MTK_${version}_20240301.bin", file)

    private fun check(): Pair<FirmwareVersion?, String?> {
        var answer: Pair<FirmwareVersion?, String?>? = null
        // Exactly one callback fills answer: its first part holds the release on success, its
        // second the error text on failure.
        DeviceInfoChecker.checkFirmwareVersion(object : DeviceInfoCallback<FirmwareVersion> {
            override fun onSuccess(result: FirmwareVersion?) { answer = result to null }
            override fun onFailure(error: String) { answer = null to error }
        })
        idleUntil { answer != null }
        return answer!!
    }

    private fun FirmwareUpgradeMActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun FirmwareUpgradeMActivity.button() = findViewById<ProgressButton>(R.id.progress_button)

    /**
     * Drops the first nine payload bytes of every OTA frame and joins the rest in send order; the
     * result must equal the file.
     */
    private fun otaBytes() = WatchLink.sent.filter { it.key == BleKey.OTA }.flatMap { it.payload.drop(9) }.toByteArray()

    @Test
    fun aNewerReleaseIsDownloadedStreamedToTheWatchAndTheScreenClosesWhenAllIsSent() {
        // With 1.0.5 and 1.0.4 on the server and 1.0.4 on the watch, the check returns 1.0.5.
        server.firmware["R9M"] = listOf(release("1.0.5"), release("1.0.4"))
        assertEquals("1.0.5", check().first!!.version)

        val activity = Robolectric.buildActivity(FirmwareUpgradeMActivity::class.java).setup().get()
        assertEquals("V1.0.5", activity.text(R.id.tv_latest))
        assertEquals("V1.0.4", activity.text(R.id.tv_current))
        activity.button().performClick()
        assertEquals(activity.getString(R.string.preparing), activity.button().text.toString())
        idleUntil { otaBytes().size == file.size }
        assertArrayEquals(file, otaBytes())

        // 650 of 1300 sets the button to 0.5; back does nothing while the upgrade runs, and 1300
        // of 1300 finishes the screen.
        WatchLink.reportStreamProgress(0, 0, 1300, 650)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.5f, activity.button().progress)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        WatchLink.reportStreamProgress(0, 0, 1300, 1300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutANewerReleaseTheCheckFailsAndTheScreenShowsOnlyTheCurrentVersion() {
        server.firmware["R9M"] = listOf(release("1.0.5"))
        // The first check, with 1.0.5, stores a release; the second, with only the current 1.0.4,
        // fails with "400" and must remove it, so the screen shows only the current version.
        check()
        server.firmware["R9M"] = listOf(release("1.0.4"))
        assertEquals("400", check().second)
        assertNull(MyPreference.developer.getString(VersionInfo::class.java.name, null))

        val activity = Robolectric.buildActivity(FirmwareUpgradeMActivity::class.java).setup().get()
        assertEquals("V1.0.4", activity.text(R.id.tv_latest))
        assertTrue(activity.findViewById<View>(R.id.tv_latest).isShown)
        // The current-version row is hidden through its parent view, and the upgrade button is
        // hidden as well.
        assertEquals(View.GONE, (activity.findViewById<View>(R.id.tv_current).parent as View).visibility)
        assertEquals(View.GONE, activity.button().visibility)
    }

    @Test
    fun aReleaseFileNameWithoutAnUnderscoreIsShownWhole() {
        server.firmware["R9M"] = listOf(BackendServer.Firmware("1.0.5", "R9M-1.0.5.bin", file))
        check()
        val activity = Robolectric.buildActivity(FirmwareUpgradeMActivity::class.java).setup().get()
        assertEquals("VR9M-1.0.5.bin", activity.text(R.id.tv_latest))
    }

    @Test
    fun aFailedDownloadShowsTheFailureAndSendsNothing() {
        // A release is stored directly, pointing at a file the server was never given, so the
        // download fails before any OTA frame is sent.
        val missing = VersionInfo("R9M_MTK_1.0.5_20240301.bin", server.baseUrl + "/ble_firmware/file/R9M_MTK_1.0.5_20240301.bin")
        MyPreference.developer.put(VersionInfo::class.java.name, Gson().toJson(missing))
        val activity = Robolectric.buildActivity(FirmwareUpgradeMActivity::class.java).setup().get()
        activity.button().performClick()
        val failed = activity.getString(R.string.firmware_upgrading_failed)
        idleUntil { activity.button().text.toString() == failed }
        assertEquals(failed, activity.button().text.toString())
        assertTrue(otaBytes().isEmpty())
    }
}

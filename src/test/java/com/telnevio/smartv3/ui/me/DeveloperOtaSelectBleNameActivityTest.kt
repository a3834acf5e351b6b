/*
 * Tests the developer OTA screen that lists BLE names for the platform chosen by the mArg1 extra.
 * One test checks a platform's list contents, and another checks that going on with nothing picked
 * is refused. A third picks a name, which fetches its firmware list from the local BackendServer.
 * That list is stored as JSON in the developer preferences, and
 * DeveloperOtaSelectDeviceModeActivity opens. setUp stores the base URL before start() builds the
 * activity.
 */
package com.telnevio.smartv3.ui.me

import android.content.Intent
import android.widget.ListView
import backend.BackendServer
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.idleUntil
import com.telnevio.smartv3.latestToastText
import com.telnevio.smartv3.model.BleFirmwareVersionInfoList
import com.telnevio.smartv3.resetAppState
import com.telnevio.smartv3.util.MyPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J11, developer OTA: pick a BLE name of a platform list, fetch its firmware list, go on. */
@RunWith(RobolectricTestRunner::class)
class DeveloperOtaSelectBleNameActivityTest {
    /**
     * JUnit creates a fresh instance for each test, so each test runs its own server, stopped
     * after it.
     */
    private val server = BackendServer().start()

    @Before
    fun setUp() {
        resetAppState()
        MyPreference.getDefault().put(ProjectManager.BASE_URL, server.baseUrl)
    }

    @After
    fun stopServer() = server.stop()

    /** The Nordic list (mArg1 1) unless another platform is given. */
    private fun start(platform: Int = 1) = Robolectric.buildActivity(
        DeveloperOtaSelectBleNameActivity::class.java,
        Intent().putExtra("mArg1", platform)
    ).setup().get()

    @Test
    fun theJlListHoldsStormee() {
        // The adapter is searched for the name rather than read at a fixed row, so only membership
        // is asserted.
        val list = start(5).findViewById<ListView>(android.R.id.list).adapter
        assertTrue((0 until list.count).any { list.getItem(it) == "STORMEE" })
    }

    @Test
    fun nextWithoutAPickedNameOnlyAsksForOne() {
        val activity = start()
        activity.findViewById<android.view.View>(R.id.bt_next).performClick()
        assertEquals(activity.getString(R.string.select_remind_bluetooth_name), latestToastText())
        // Only the toast is shown, and no intent is recorded.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPickedNameStoresTheServersListAndOpensTheNextScreen() {
        // The server keys firmware by BLE name; the first row of the default list is expected to
        // be Z8, and the file's 10 bytes come back as its fileSize.
        server.firmware["Z8"] = listOf(BackendServer.Firmware("2.1.0", "z8_2.1.0.bin", ByteArray(10)))
        val activity = start()
        val list = activity.findViewById<ListView>(android.R.id.list)
        list.getChildAt(0).performClick()
        activity.findViewById<android.view.View>(R.id.bt_next).performClick()

        val next = shadowOf(activity)
        var started: Intent? = null
        // The list is fetched asynchronously, so the test polls. nextStartedActivity removes the
        // intent it returns, so the intent is kept in started as soon as it appears.
        idleUntil { next.nextStartedActivity?.also { started = it } != null }
        assertEquals(DeveloperOtaSelectDeviceModeActivity::class.java.name, started?.component?.className)
        val stored = Gson().fromJson(
            MyPreference.developer.getString(BleFirmwareVersionInfoList::class.java.name),
            BleFirmwareVersionInfoList::class.java
        )
        assertEquals("Z8", stored.bleName)
        assertEquals(listOf("2.1.0" to 10), stored.list.map { it.version to it.fileSize })
    }
}

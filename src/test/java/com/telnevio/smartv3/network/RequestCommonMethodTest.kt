/*
 * Drives RequestCommonMethod against a local BackendServer whose base URL is written into the
 * default preferences before each test, so the app's requests reach it. The verification-code
 * tests pass an address and a Button, then advance the main looper's clock to follow the disabled
 * countdown and the restored label. The device-info tests seed the stored user and the BleCache
 * fields, call updateDeviceInfo through a callback, and read back what the server recorded. Each
 * setup runs resetAppState first, then starts the server, then stores the URL.
 */
package com.telnevio.smartv3.network

import android.app.Activity
import android.os.Looper
import android.widget.Button
import backend.BackendServer
import com.google.gson.Gson
import com.telnevio.androidnetworklib.method.HttpCallback
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.idleUntil
import com.telnevio.smartv3.latestToastText
import com.telnevio.smartv3.resetAppState
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.set
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.entity.BleDeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the app's requests against the backend replacement on this machine. */
@RunWith(RobolectricTestRunner::class)
class RequestCommonMethodTest {
    /**
     * A new server is started in every setup and stopped after each test, so the checks that its
     * verificationCodes and devices maps are empty see only this test's requests.
     */
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        resetAppState()
        server = BackendServer().start()
        // Stored after resetAppState so that the requests under test go to this server.
        MyPreference.getDefault().put(ProjectManager.BASE_URL, server.baseUrl)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun verificationCodeIsSentAndTheButtonCountsDownSixtySeconds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = Button(activity).apply { text = "Send" }
        RequestCommonMethod.requestVerificationCode(activity, null, "runner@example.com", button)
        // The send completes off the main thread, so the test waits until the button is disabled,
        // which marks that the countdown has started.
        idleUntil { !button.isEnabled }
        assertTrue(server.verificationCodes.containsKey("runner@example.com"))
        assertEquals("60s", button.text.toString())
        // Thirty seconds of looper time leaves the countdown running; 31 more (61 in all) passes
        // the sixty seconds, after which the button is enabled and shows its label from before the
        // send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(button.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(button.isEnabled)
        assertEquals("Send", button.text.toString())
    }

    @Test
    fun aBadAddressShowsTheToastAndSendsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = Button(activity)
        RequestCommonMethod.requestVerificationCode(activity, null, "not-an-address", button)
        // A malformed address is refused before any request is made, so one idle of the main
        // looper is enough for the toast to show.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.email_format_error), latestToastText())
        assertTrue(button.isEnabled)
        assertTrue(server.verificationCodes.isEmpty())
    }

    /**
     * Calls updateDeviceInfo and waits until a callback has written result: "ok" on success, or
     * the error string passed to handleError otherwise.
     */
    private fun updateDeviceInfo(): String? {
        var result: String? = null
        RequestCommonMethod.updateDeviceInfo(object : HttpCallback<String>() {
            override fun handleResponse(result0: String?) { result = "ok" }
            override fun handleError(error: String) { result = error }
        })
        idleUntil { result != null }
        return result
    }

    @Test
    fun deviceUploadCarriesTheStoredUserAndTheWatchFields() {
        val user = BackendServer.User("id-1", 1, "runner")
        server.users["qq:1"] = user
        // Signs the user in by storing the serialized AppUser under its class name; the record is
        // then expected under the same identity, id-1.
        MyPreference.user[AppUser::class.java.name] = Gson().toJson(AppUser(user.identity, 1))
        BleCache.mDeviceInfo = BleDeviceInfo(mBleName = "R9", mBleAddress = "AA:BB:CC:DD:EE:FF", mPlatform = "Realtek", mAGpsType = 2)
        BleCache.putString(BleKey.FIRMWARE_VERSION, "1.2.3")

        assertEquals("ok", updateDeviceInfo())
        // getValue throws if the server stored nothing for id-1, so a missing upload fails here
        // and not later on a null.
        val record = server.devices.getValue("id-1")
        assertEquals("R9", record["name"])
        assertEquals("AA:BB:CC:DD:EE:FF", record["address"])
        assertEquals("Realtek", record["platform"])
        // The server keeps the numeric fields as strings, so agpsType 2 and projectId 1 compare as
        // "2" and "1".
        assertEquals("2", record["agpsType"])
        assertEquals("1.2.3", record["version"])
        assertEquals("1", record["projectId"])
    }

    @Test
    fun deviceUploadWithoutASignedInUserIsRefused() {
        // No AppUser is stored after resetAppState, so the upload is expected to fail with the
        // text "400" and leave the devices map empty.
        assertEquals("400", updateDeviceInfo())
        assertTrue(server.devices.isEmpty())
    }
}

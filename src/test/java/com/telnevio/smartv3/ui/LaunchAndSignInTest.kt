/*
 * Covers the launch path and the sign-in screen. launch() runs LauncherActivity, advances the main
 * looper three seconds past the splash and returns the Intent it started next; tests rebuild that
 * Intent into the next activity to follow the chain Launcher, Guide, Privacy, or Launcher, Main.
 * The sign-in tests point BASE_URL at a local BackendServer, preset the account the WeChat or
 * Google login hands back, click a provider row on StartActivity, then check the stored AppUser,
 * the toast and the next screen. stopServer stops the server and clears both preset accounts after
 * every test.
 */
package com.telnevio.smartv3.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.telnevio.androidthirdpartylogin.google.Google
import com.telnevio.androidthirdpartylogin.model.LoginResponse
import com.telnevio.androidthirdpartylogin.wechat.WeChat
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.idleUntil
import com.telnevio.smartv3.latestToastText
import com.telnevio.smartv3.resetAppState
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.ui.launcher.GuideActivity
import com.telnevio.smartv3.ui.launcher.LauncherActivity
import com.telnevio.smartv3.ui.login.LoginActivity
import com.telnevio.smartv3.ui.login.PrivacyActivity
import com.telnevio.smartv3.ui.login.StartActivity
import com.telnevio.smartv3.ui.main.MainActivity
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.set
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchAndSignInTest {
    /**
     * Started at construction; JUnit builds a new instance of the class for every test method, so
     * each test gets its own server.
     */
    private val server = BackendServer().start()

    @Before
    fun reset() = resetAppState()

    @After
    fun stopServer() {
        server.stop()
        // The preset accounts are held on the WeChat and Google objects, so clearing them keeps
        // one test's account from answering another test's click.
        WeChat.clearAccount()
        Google.clearAccount()
    }

    /** Starts the launcher, plays the splash and returns the screen it went on to. */
    private fun launch(): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Three seconds of looper time lets the splash delay run out; the launcher must then be
        // finishing, and its next started activity is where it went.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(launcher.isFinishing)
        return shadowOf(launcher).nextStartedActivity
    }

    /**
     * Matches an Intent by the class name in its component; an Intent with no component never
     * matches.
     */
    private fun Intent.isFor(activity: Class<out Activity>) = component?.className == activity.name

    @Test
    fun launchWithoutAUserSetsTheDefaultsAndEndsOnPrivacyThroughGuide() {
        val next = launch()
        // A launch with no user writes defaults first: the expected notification switch in the
        // device preferences and a BASE_URL entry.
        assertTrue(MyPreference.device.getBoolean("notification_com.whatsapp"))
        assertTrue(MyPreference.getDefault().contains(ProjectManager.BASE_URL))
        assertTrue(next.isFor(GuideActivity::class.java))
        // The Guide screen is built from the launcher's Intent so whatever extras it carries reach
        // it.
        val guide = Robolectric.buildActivity(GuideActivity::class.java, next).setup().get()
        assertTrue(shadowOf(guide).nextStartedActivity.isFor(PrivacyActivity::class.java))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun launchGoesToMainForAStoredUserOrWhenSignInIsNotAsked() {
        // Two routes lead to MainActivity: a stored AppUser, or, with no user at all,
        // IS_SELECT_LOGIN stored as false.
        MyPreference.user[AppUser::class.java.name] = Gson().toJson(AppUser("id-9"))
        assertTrue(launch().isFor(MainActivity::class.java))
        MyPreference.user.clear()
        MyPreference.user.put("IS_SELECT_LOGIN", false)
        assertTrue(launch().isFor(MainActivity::class.java))
    }

    private fun start(): StartActivity {
        // Set before StartActivity is built so that its sign-in requests use this server.
        MyPreference.getDefault().put(ProjectManager.BASE_URL, server.baseUrl)
        return Robolectric.buildActivity(StartActivity::class.java).setup().get()
    }

    @Test
    fun weChatSignInStoresTheServersUserAndClosesTheScreen() {
        // The WeChat login returns this account on click; the server is expected to create the
        // user under the key platform:openId, here wechat:wx-1.
        WeChat.setAccount(LoginResponse("wechat", "wx-1", "token"))
        val activity = start()
        activity.findViewById<android.view.View>(R.id.weChatRl).performClick()
        idleUntil { activity.isFinishing }
        // The stored AppUser must carry the identity the server issued and the project id from
        // ProjectManager.
        val stored = Gson().fromJson(MyPreference.user.getString(AppUser::class.java.name), AppUser::class.java)
        assertEquals(server.users.getValue("wechat:wx-1").identity, stored.identity)
        assertEquals(ProjectManager.PROJECT_ID, stored.projectId)
        assertTrue(shadowOf(activity).nextStartedActivity.isFor(MainActivity::class.java))
    }

    @Test
    fun aSignInWithoutAnAccountShowsTheFailureAndStoresNothing() {
        // With no account the failure toast appears during the click itself, so no looper idling
        // is needed, and no request reaches the server.
        Google.setAccount(null)
        val activity = start()
        activity.findViewById<android.view.View>(R.id.googleRl).performClick()
        assertEquals(activity.getString(R.string.login_failed_please_try_again), latestToastText())
        assertFalse(activity.isFinishing)
        assertTrue(server.users.isEmpty())
        assertFalse(MyPreference.user.contains(AppUser::class.java.name))
    }

    @Test
    fun aSignInTheServerRefusesStoresNoUserAndStaysOnTheScreen() {
        Google.setAccount(LoginResponse("google", "", "token")) // no openId: HTTP 400
        val activity = start()
        activity.findViewById<android.view.View>(R.id.googleRl).performClick()
        // Read again on every call because each sign-in click may create a new loading
        // PopupWindow.
        val loading = { shadowOf(activity.application).latestPopupWindow }
        // The loading popup closing marks the end of the refused request; only then are the screen
        // and stored user checked.
        idleUntil { loading()?.isShowing == false }
        assertFalse(loading()!!.isShowing)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(MyPreference.user.contains(AppUser::class.java.name))

        // a server that answers the refusal as a wrapper with no user in it
        val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/appuser/signin_third_party") { exchange ->
                val answer = """{"code":401,"message":"refused","data":null}""".toByteArray()
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            start()
        }
        MyPreference.getDefault().put(ProjectManager.BASE_URL, "http://127.0.0.1:${refusing.address.port}")
        Google.setAccount(LoginResponse("google", "g-1", "token"))
        // The first popup is kept so that the wait below ends only on the popup the second click
        // creates, not on the one already closed.
        val first = loading()
        activity.findViewById<android.view.View>(R.id.googleRl).performClick()
        idleUntil { loading() !== first && loading()?.isShowing == false }
        // stop(0) closes the local server at once, without waiting for open exchanges.
        refusing.stop(0)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(MyPreference.user.contains(AppUser::class.java.name))
    }

    @Test
    fun twitterToastsEmailOpensLoginAndSkipClosesTheScreen() {
        val activity = start()
        // Finds the one view under rv whose text equals the string resource; single() fails the
        // test if none or several match.
        fun button(text: Int) = arrayListOf<android.view.View>().also {
            activity.findViewById<android.view.View>(R.id.rv).findViewsWithText(it, activity.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT)
        }.single()
        activity.findViewById<android.view.View>(R.id.twitterRl).performClick()
        // Twitter and skip are expected only to toast a fixed tag, "twitter" and "noLogin"; the
        // email button opens LoginActivity and leaves this screen open.
        assertEquals("twitter", latestToastText())
        button(R.string.login_email).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.isFor(LoginActivity::class.java))
        assertFalse(activity.isFinishing)
        button(R.string.login_skip).performClick()
        assertEquals("noLogin", latestToastText())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun qqWithoutItsClientShowsTheToast() {
        val activity = start()
        // No QQ client is installed in the test environment, so the click ends in the
        // not-installed toast.
        activity.findViewById<android.view.View>(R.id.QQRl).performClick()
        assertEquals(activity.getString(R.string.client_no_installed), latestToastText())
    }
}

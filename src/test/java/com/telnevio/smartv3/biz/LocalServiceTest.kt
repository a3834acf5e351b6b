/*
 * Runs the keep-alive service through create, start and destroy. It checks that exactly one quiet
 * notification is shown while the service runs and that the minute tick is logged.
 */
package com.telnevio.smartv3.biz

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.telnevio.smartv3.R
import com.telnevio.smartv3.resetAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LocalServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    @Test
    fun keepAliveNotificationWhileRunningAndATickLogEachMinute() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        val controller = Robolectric.buildService(LocalService::class.java).create().startCommand(0, 1)

        val shown = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.keep_alive_running), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel's importance is checked along with the text, so the notice appears without
        // sound.
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(shown.channelId).importance)

        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        // The broadcast reaches the service's receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogs().any { "LocalService -> is running" in it.msg })

        controller.destroy()
        // Destroying the service must remove the keep-alive notification.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}

/*
 * Posts notifications straight into the listener service and reads what it sends over the test
 * watch link, decoded from JSON. setUp caches a watch whose address matches the link it opens,
 * then clears the frames sent so far. Each test therefore sees only the notifications it posts.
 * The per-app switch is the device preference notification_ followed by the package.
 */
package com.telnevio.smartv3.ble

import android.app.Notification
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import com.blankj.utilcode.util.GsonUtils
import com.telnevio.smartv3.resetAppState
import com.telnevio.smartv3.util.MyPreference
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleNotification
import com.valrevia.smable3.link.WatchLink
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

@RunWith(RobolectricTestRunner::class)
class MyNotificationListenerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: MyNotificationListenerService

    @Before
    fun setUp() {
        resetAppState()
        // The cached address and the link opened next refer to the same watch.
        BleCache.mDeviceInfo = BleDeviceInfo(mBleName = "W1", mBleAddress = "AA:BB:CC:DD:EE:01")
        WatchLink.open("AA:BB:CC:DD:EE:01")
        WatchLink.sent.clear()
        service = Robolectric.setupService(MyNotificationListenerService::class.java)
    }

    @After
    fun tearDown() = WatchLink.close()

    private fun post(pkg: String, title: String, text: String) {
        val notification = Notification.Builder(app, "chat").setContentTitle(title).setContentText(text).build()
        // Called directly rather than through the system, with id 1, no tag, uid and pid 0 and a
        // post time of now; every post uses the same id.
        service.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
        )
    }

    /**
     * Only NOTIFICATION frames count, and their payload is the notification as JSON.
     */
    private fun sent() = WatchLink.sent.filter { it.key == BleKey.NOTIFICATION }
        .map { GsonUtils.fromJson(String(it.payload), BleNotification::class.java) }

    @Test
    fun notificationOfAnEnabledAppReachesTheWatch() {
        MyPreference.device.put("notification_com.tencent.mm", true)
        post("com.tencent.mm", "Ann", "See you at six")

        val sent = sent().single()
        // Title and content come from the notification's content title and text.
        assertEquals(listOf(127, "com.tencent.mm", "Ann", "See you at six"), listOf(sent.mCategory, sent.mPackage, sent.mTitle, sent.mContent))
    }

    @Test
    fun switchedOffRepeatedAndSystemNotificationsAreNotSent() {
        MyPreference.device.put("notification_com.tencent.mm", false)
        post("com.tencent.mm", "Ann", "off")
        MyPreference.device.put("notification_com.whatsapp.w4b", true)
        post("com.whatsapp.w4b", "Bob", "first")
        // The same package again within 500 ms: only the first post is sent.
        post("com.whatsapp.w4b", "Bob", "second, within 500 ms")
        MyPreference.device.put("notification_mirror_phone", true)
        // A notification from the android package is not sent, even with the mirror-phone switch
        // on.
        post("android", "USB debugging", "connected")

        // Of the four posts, only the first of the repeated pair arrives.
        assertEquals(listOf("first"), sent().map { it.mContent })
    }

    @Test
    fun accessChecksAndPackageFilter() {
        val component = ComponentName(app, MyNotificationListenerService::class.java)
        fun state() = app.packageManager.getComponentEnabledSetting(component)

        MyNotificationListenerService.disable(app)
        assertFalse(MyNotificationListenerService.isEnabled(app))
        // Without listener access, re-enabling leaves the component disabled.
        MyNotificationListenerService.checkAndReEnable(app)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state())

        // Access is granted through the secure setting that holds the flattened component name.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", component.flattenToString())
        assertTrue(MyNotificationListenerService.isEnabled(app))
        MyNotificationListenerService.checkAndReEnable(app)
        // With access, the component is enabled again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state())

        assertTrue(MyNotificationListenerService.filterPackage("com.a", arrayOf("com.b", "com.a")))
        // An entry that merely starts with the package does not match, and an empty list matches
        // nothing.
        assertFalse(MyNotificationListenerService.filterPackage("com.a", arrayOf("com.a.b")))
        assertFalse(MyNotificationListenerService.filterPackage("com.a", emptyArray()))
    }
}

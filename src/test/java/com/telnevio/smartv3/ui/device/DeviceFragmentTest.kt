/*
 * Exercises the device list of DeviceFragment inside MainActivity against the simulated WatchLink
 * and a local BackendServer. bind() connects BleConnector, has WatchLink report the watch's
 * identity and a successful session, then calls updatePairState and settle(), which scrolls to
 * every row so each is bound once and decides whether it stays; rows() then lists only the items
 * that are not hidden. Helpers open a row, read its right-hand value, pick a choice in the latest
 * dialog and read WatchLink.sent for the frames the app wrote. Each test resets app state, empties
 * the sent frames and builds a fresh MainActivity; tearDown dismisses any dialog, resets
 * notification access and destroys the activity.
 */
package com.telnevio.smartv3.ui.device

import android.app.Dialog
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.angcyo.dsladapter.DslAdapterItem
import com.blankj.utilcode.util.UtilsTransActivity
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.ble.MyNotificationListenerService
import com.telnevio.smartv3.idleUntil
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.resetAppState
import com.telnevio.smartv3.ui.device.item.DateFormatItem
import com.telnevio.smartv3.ui.device.item.FindWatchItem
import com.telnevio.smartv3.ui.device.item.InfoItem
import com.telnevio.smartv3.ui.device.item.TimeFormatItem
import com.telnevio.smartv3.ui.device.item.UnpairItem
import com.telnevio.smartv3.ui.device.item.WearWayItem
import com.telnevio.smartv3.ui.login.LoginReminderActivity
import com.telnevio.smartv3.ui.main.MainActivity
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.postEvent
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleFrame
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.link.WatchLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceFragmentTest {
    /**
     * One test replaces the controller to rebuild the screen, which is why activity and fragment
     * are getters that read through it each time.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val server = BackendServer().start()
    private val activity get() = controller.get()
    /**
     * The cast fails at once if the device container holds no DeviceFragment.
     */
    private val fragment get() = activity.supportFragmentManager.findFragmentById(R.id.device_container) as DeviceFragment

    /** A Realtek watch with date format, find watch and stocks. */
    private val watch = BleDeviceInfo(
        mId = 7, mBleName = "F13", mPlatform = "Realtek", mPrototype = "SMA-F13",
        mSupportDateFormatSet = 1, mSupportFindWatch = 1, mSupportStock = 1
    )

    @Before
    fun setUp() {
        resetAppState()
        // WatchLink.sent is held on the WatchLink object, so it is emptied before the activity
        // starts and lastSent() sees only this test's frames.
        WatchLink.sent.clear()
        MyPreference.getDefault().put(ProjectManager.BASE_URL, server.baseUrl)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        // Notification access is put back to none after every test because the listener list is
        // remembered from one test to the next.
        allowNotifications("")
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * One second of looper time runs posted work and short delays; scrolling and clicks need it
     * before their views are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The watch accepts the app, logs in, and the main screen is refreshed as after a bind. */
    private fun bind(info: BleDeviceInfo = watch) {
        // The session is reported after the identity, and updatePairState rebuilds the list only
        // once both are in.
        BleConnector.setAddress("AA:BB:CC:DD:EE:FF").connect(true)
        WatchLink.reportIdentity(info)
        WatchLink.reportSession(true)
        fragment.updatePairState()
        settle()
    }

    /** Binds every row once (a row decides on its first bind whether it stays), as scrolling does. */
    private fun settle() {
        idle()
        // Goes over every data item, hidden ones included, because a row's visibility is only
        // settled once it has been bound.
        for (i in 0 until fragment.dslAdapter.dataItems.size) {
            fragment.recyclerView.scrollToPosition(i)
            idle()
        }
    }

    private fun rows(): List<DslAdapterItem> = fragment.dslAdapter.dataItems.filter { !it.itemHidden }

    private fun rowView(item: DslAdapterItem): View {
        val rv = fragment.recyclerView
        // Hidden items hold no adapter position, so the index among visible rows is used; an item
        // that is not shown gives -1 and the !! below fails the test.
        val position = rows().indexOf(item)
        rv.scrollToPosition(position)
        idle()
        // The row is scrolled into view first because RecyclerView only has view holders for
        // laid-out positions.
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowValue(item: DslAdapterItem) = rowView(item).findViewById<TextView>(R.id.tv_right).text.toString()

    private fun click(item: DslAdapterItem) {
        rowView(item).performClick()
        idle()
    }

    /**
     * Fails unless the latest dialog is showing, so a click that opened nothing is caught here.
     */
    private fun popup(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * The choices are the RadioButton children of pop_items in display order, so choose(index)
     * counts from the top of the popup.
     */
    private fun choices(): List<RadioButton> = popup().findViewById<LinearLayout>(R.id.pop_items).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as RadioButton }
    }

    private fun choose(index: Int) {
        choices()[index].performClick()
        idle()
    }

    private fun postRefresh() {
        // Posts the refresh event by name, then binds every row again so rows that appear after
        // the refresh are settled.
        postEvent("refresh_main")
        settle()
    }

    private fun lastSent(): BleFrame = WatchLink.sent.last()

    @Test
    fun listShowsOnlyTheInfoRowUnboundAndTheProductsRowsWithValuesWhenBound() {
        assertUnboundList()

        bind()
        // The firmware version arrives as a READ report after binding; the refresh is what puts it
        // into the firmware row.
        WatchLink.report(BleKey.FIRMWARE_VERSION, BleKeyFlag.READ, "1.0.3".toByteArray())
        postRefresh()
        val shown = rows().map { it.javaClass.simpleName }
        assertEquals("InfoItem", shown.first())
        assertEquals("UnpairItem", shown.last())
        assertTrue(shown.containsAll(listOf("TimeFormatItem", "DateFormatItem", "FindWatchItem", "StockMarketItem", "HrMonitoringItem")))
        // Rows for features this watch does not report are expected to stay hidden.
        assertFalse("AntiLostItem" in shown || "DialItem" in shown || "ShockItem" in shown)
        assertEquals("F13", rowView(fragment.infoItem).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("1.0.3", rowValue(fragment.firmwareItem))
    }

    @Test
    fun aSecondWatchAfterUnbindingGetsTheRowsAFreshScreenShowsIt() {
        // A first watch is bound and unbound through the confirm dialog, then a second watch with
        // another platform is bound; its rows must equal those of a MainActivity built from
        // scratch, so nothing from the first list remains.
        bind(watch.copy(mBleName = "L1", mPlatform = "JL"))
        click(fragment.unpairItem)
        popup().findViewById<View>(R.id.pop_pos).performClick()
        settle()
        bind(BleDeviceInfo(mId = 8, mBleName = "HK--CSS", mPlatform = "Nordic", mPrototype = "F6"))
        val afterUnbind = rows().map { it.javaClass.simpleName }

        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        assertEquals(rows().map { it.javaClass.simpleName }, afterUnbind)
    }

    @Test
    fun aRowWithNoValueOfItsOwnShowsNoneAfterARowWithOne() {
        // The recording and language rows get no value, and they must render empty after the
        // firmware row has shown 1.0.0, so no text carries over between rows.
        bind(watch.copy(mBleName = "F2K", mPrototype = "F2K"))
        WatchLink.report(BleKey.FIRMWARE_VERSION, BleKeyFlag.READ, "1.0.0".toByteArray())
        postRefresh()
        assertEquals("1.0.0", rowValue(fragment.firmwareItem))
        assertEquals("", rowValue(fragment.recordingItem))
        assertEquals("", rowValue(fragment.languageItem))
    }

    @Test
    fun settingPopupsSendTheirValueAndTheRowShowsIt() {
        bind()
        val time = rows().first { it is TimeFormatItem }
        click(time)
        // Choice 1 of the time popup is 24 hours, sent as a SWITCH frame whose single payload byte
        // is 0xFF.
        choose(1)
        assertEquals(BleKey.TIME, lastSent().key)
        assertEquals(BleKeyFlag.SWITCH, lastSent().flag)
        assertEquals(0xFF.toByte(), lastSent().payload.single())
        assertEquals("24 hours", rowValue(time))

        val wear = rows().first { it is WearWayItem }
        click(wear)
        // Choice 0 is left hand, which the watch receives as payload byte 2.
        choose(0)
        assertEquals(BleKey.WORN_WAY to 2.toByte(), lastSent().key to lastSent().payload.single())
        assertEquals("Left hand", rowValue(wear))

        click(rows().first { it is FindWatchItem })
        // Finding the watch opens no popup; the click sends an UPDATE frame directly.
        assertEquals(BleKey.FIND_WATCH to BleKeyFlag.UPDATE, lastSent().key to lastSent().flag)
    }

    @Test
    fun backlightListOpensOnTheCachedSecondsAndSendsTheChosenOnes() {
        // F13A named Edyson3 chooses between 5, 10, 15 and 20 seconds.
        bind(watch.copy(mBleName = "Edyson3", mPrototype = "F13A"))
        // A cached 15 s must preselect the third of the four choices, index 2; index 3 is then 20
        // s, sent as one byte and shown as "20 s".
        BleCache.putInt(BleKey.BACK_LIGHT, 15)
        click(fragment.backLightItem)
        assertEquals(listOf(false, false, true, false), choices().map { it.isChecked })

        choose(3)
        assertEquals(BleKey.BACK_LIGHT to 20.toByte(), lastSent().key to lastSent().payload.single())
        assertEquals("20 s", rowValue(fragment.backLightItem))
    }

    @Test
    fun rowsOpenTheirScreensAndStocksAskForASignInFirst() {
        bind()
        click(fragment.sedentarinessItem)
        assertEquals(SedentarinessSetActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Without a stored AppUser the stock row opens LoginReminderActivity; once one is stored
        // under the AppUser class name, the same click opens the stock screen.
        click(fragment.stockMarketItem)
        assertEquals(LoginReminderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        MyPreference.user.put(AppUser::class.java.name, Gson().toJson(AppUser(identity = "u1")))
        click(fragment.stockMarketItem)
        assertEquals(StockMarketShowActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    private fun popupTitle() = popup().findViewById<TextView>(R.id.pop_title).text.toString()

    @Test
    fun unbindConfirmClearsTheBondAndCacheAndTheList() {
        bind()
        // A cached setting is added so that the emptying of BleCache.mSettings by the unbind can
        // be seen.
        BleCache.putInt(BleKey.TIME, 0xFF)
        click(fragment.unpairItem)
        assertEquals("Unbind this watch?", popupTitle())
        popup().findViewById<View>(R.id.pop_pos).performClick()
        idle()

        // Confirming sends IDENTITY with DELETE, drops the bond, empties the settings cache and
        // returns the list to its unbound form.
        assertEquals(BleKey.IDENTITY to BleKeyFlag.DELETE, lastSent().key to lastSent().flag)
        assertFalse(BleConnector.isBound())
        assertTrue(BleCache.mSettings.isEmpty())
        assertUnboundList()
    }

    /** Unbound, the info row (bind a watch) heads the list and no row that sets a watch is there. */
    private fun assertUnboundList() {
        assertTrue(rows().first() is InfoItem)
        assertEquals("Bind a watch", rowView(fragment.infoItem).findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(rows().none { it is UnpairItem || it is TimeFormatItem || it is DateFormatItem || it === fragment.messagePushItem })
    }

    @Test
    fun repairIsOfferedOnlyForAFlaggedFailedUpgradeOnAProductThatNeedsIt() {
        // The failed-upgrade flag alone is not enough: the default watch gets the plain unbind
        // prompt, and only the same watch with its platform changed gets the repair prompt.
        MyPreference.developer.put("firmware_upgrade_failed", true)
        bind()
        click(fragment.unpairItem)
        assertEquals("Unbind this watch?", popupTitle())
        popup().dismiss()

        bind(watch.copy(mPlatform = "Nordic"))
        click(fragment.unpairItem)
        assertTrue(popupTitle().startsWith("The last firmware update failed"))
        assertEquals("Repair firmware", popup().findViewById<TextView>(R.id.pop_pos).text.toString())
        // Clearing the flag while still bound to that watch brings back the plain unbind prompt.
        MyPreference.developer.put("firmware_upgrade_failed", false)
        popup().dismiss()
        click(fragment.unpairItem)
        assertEquals("Unbind this watch?", popupTitle())
    }

    private fun nextStarted() = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firmwareCheckPromptsARequiredUpdateAndOpensTheScreenOfThePlatform() {
        // The test expects flag 1 to make the update mandatory: the prompt shows with its negative
        // button GONE.
        server.firmware["G1"] = listOf(BackendServer.Firmware("1.0.5", "G1_1.0.5.bin", ByteArray(10), flag = 1))
        bind(watch.copy(mBleName = "G1", mPlatform = "Goodix", mPrototype = "SMA-G1"))
        // Version 1.0.4 is cached on the watch so that 1.0.5 on the server counts as newer.
        BleCache.putString(BleKey.FIRMWARE_VERSION, "1.0.4")
        postEvent("UPDATE_CHECK")
        // The check goes to the server off the main thread, so the test waits for the dialog and
        // does not idle for a fixed time.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("A new firmware version is available", popupTitle())
        assertEquals(View.GONE, popup().findViewById<View>(R.id.pop_neg).visibility)
        popup().findViewById<View>(R.id.pop_pos).performClick()
        assertEquals(FirmwareUpgradeGActivity::class.java.name, nextStarted())

        bind(watch.copy(mPlatform = "MTK"))
        // The firmware_repair event opens the upgrade screen that belongs to the bound platform,
        // here FirmwareUpgradeMActivity after the platform change.
        postEvent("firmware_repair")
        assertEquals(FirmwareUpgradeMActivity::class.java.name, nextStarted())
    }

    @Test
    fun agpsRowSendsTheFileRequestAndItsPopupFollowsTheWatchsProgress() {
        bind(watch.copy(mSupportRealTimeMeasurement = 1))
        click(fragment.aGPSUpgradeItem)
        assertEquals(BleKey.GPS_FILE to BleKeyFlag.SET, lastSent().key to lastSent().flag)
        val progress = popup()
        // Progress is reported against a total of 1200: 300 of 1200 shows 25%, and 1200 of 1200
        // closes the popup.
        WatchLink.reportStreamProgress(0, 0, 1200, 300)
        idle()
        assertEquals("25%", progress.findViewById<TextView>(R.id.pop_percent).text.toString())
        WatchLink.reportStreamProgress(0, 0, 1200, 1200)
        idle()
        assertFalse(progress.isShowing)
    }

    /** androidx keeps the last listener list it read, across tests too: each test sets and reads its own. */
    private fun allowNotifications(listeners: String) {
        // The secure setting is written and isEnabled is called right away so the check reads this
        // list, replacing the one a previous test left behind.
        Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners", listeners)
        MyNotificationListenerService.isEnabled(activity)
    }

    @Test
    fun notificationAccessAndSmsPermissionComeBeforeTheirScreens() {
        allowNotifications("")
        bind(watch.copy(mSupportSMSQuickReply = 1))
        // Without notification access the message row shows the access prompt and starts no
        // screen.
        click(fragment.messagePushItem)
        assertEquals("Allow SmartV3 to read notifications", popupTitle())
        assertNull(nextStarted())
        popup().dismiss()
        allowNotifications(ComponentName(activity, MyNotificationListenerService::class.java).flattenToString())
        click(fragment.messagePushItem)
        assertEquals(MessageActivity::class.java.name, nextStarted())

        click(fragment.smsQuickReplyItem)
        // Missing SMS permissions route through the permission request of UtilsTransActivity;
        // startsWith also accepts a nested class of it. After the grant the same click opens
        // SMSQuickReplyActivity.
        assertTrue(nextStarted()!!.startsWith(UtilsTransActivity::class.java.name))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.SEND_SMS, android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.READ_SMS
        )
        click(fragment.smsQuickReplyItem)
        assertEquals(SMSQuickReplyActivity::class.java.name, nextStarted())
    }

    @Test
    fun incomingCallOffIsStoredAndSentToTheWatch() {
        // The switch starts on, so choosing Off (choice 0) changes the stored preference and sends
        // a frame with payload 0.
        MyPreference.device.put("notification_call", true)
        bind()
        click(fragment.incomingCallItem)
        choose(0)
        assertFalse(MyPreference.device.getBoolean("notification_call"))
        assertEquals(BleKey.INCOMING_CALL to 0.toByte(), lastSent().key to lastSent().payload.single())
        assertEquals("Off", rowValue(fragment.incomingCallItem))
    }
}

/*
 * Drives pairing end to end on MainActivity's device screen under Robolectric. The info row opens
 * a pairing-choice popup, and its QR option starts ScanActivity. The scanned or album-decoded text
 * then decides whether the watch link opens. A local BackendServer answers the app's HTTP calls,
 * while WatchLink records each command sent to the watch and plays back the watch's replies. The
 * tests read DeviceFragment's private popups by reflection. setUp must store the base URL and user
 * before the activity is built.
 */
package com.telnevio.smartv3.ui.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.location.LocationManager
import android.os.Looper
import android.widget.PopupWindow
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.idleUntil
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.resetAppState
import com.telnevio.smartv3.ui.device.item.UnpairItem
import com.telnevio.smartv3.ui.main.MainActivity
import com.telnevio.smartv3.util.MyPreference
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.link.WatchLink
import me.devilsen.czxing.view.ScanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** J7: pairing from the device list's info row through the QR code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PairingTest {
    /**
     * JUnit creates a new instance for every test, so every test starts its own server, and
     * tearDown stops it.
     */
    private val server = BackendServer().start()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Resolved on every access rather than cached, so it always returns whatever fragment is in
     * the device container at that moment; the cast throws if it is not a DeviceFragment.
     */
    private val fragment
        get() = controller.get().supportFragmentManager.findFragmentById(R.id.device_container) as DeviceFragment

    @Before
    fun setUp() {
        resetAppState()
        // WatchLink.sent is shared state that outlives a test; clearing it makes sent.last() and
        // sent.any see only this test's commands.
        WatchLink.sent.clear()
        // Points the app at the local server; this has to happen before MainActivity is built so
        // its requests go there.
        MyPreference.getDefault().put(ProjectManager.BASE_URL, server.baseUrl)
        // The server's user and the stored AppUser share identity u1 and project 1, so the device
        // upload later lands under server.devices["u1"].
        server.users["qq:1"] = BackendServer.User("u1", 1, "Ann")
        MyPreference.user.put(AppUser::class.java.name, Gson().toJson(AppUser(identity = "u1", projectId = 1)))
        val app = RuntimeEnvironment.getApplication()
        // Every permission, Bluetooth and the GPS provider are made available up front, so the
        // tests drive the pairing path with nothing left to grant or switch on.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // the work it posted to the main looper.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        // A dialog left showing, such as the Reminder from the first test, is dismissed before the
        // activity is destroyed; the call is skipped when no dialog was ever shown.
        ShadowDialog.getLatestDialog()?.dismiss()
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * Advances Robolectric's paused main looper by the given seconds, running every task that
     * falls due in that span, delayed ones included.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Reads a private PopupWindow field of the current DeviceFragment by name; it stays null until
     * the fragment creates that popup, hence the !! at call sites.
     */
    private fun popup(name: String) = DeviceFragment::class.java.getDeclaredField(name).run {
        isAccessible = true
        get(fragment) as PopupWindow?
    }

    /** The info row, then the QR choice of the pairing popup, opens the scan screen. */
    private fun openScan(): ScanActivity {
        // Invokes the info item's click lambda directly with the RecyclerView instead of tapping a
        // row; !! fails the test if the item has no click handler.
        fragment.infoItem.itemClick!!(fragment.recyclerView)
        idle()
        val select = popup("mSelectPairPopup")!!
        assertTrue(select.isShowing)
        select.contentView.findViewById<android.view.View>(R.id.pair_by_qrcode).performClick()
        idle()
        // Robolectric records startActivity without launching anything, so the intent is taken
        // from the shadow and ScanActivity is built from it by hand, extras included.
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(ScanActivity::class.java, started).setup().get()
    }

    /** The scan screen's camera reads [text]. */
    private fun scan(text: String) {
        // scanned() hands the text to the scan screen as if the camera had decoded it.
        openScan().scanned(text)
        idle()
    }

    @Test
    fun qrCodeWithNameAndMacConnectsAndTheWatchsAnswersFinishThePairing() {
        scan("https://watch.example/bind?name=F13&mac=AA:BB:CC:DD:EE:01")
        // The code's mac parameter becomes the link address, and the first command sent is an
        // IDENTITY create; the confirm popup stays up while the watch answers.
        assertEquals("AA:BB:CC:DD:EE:01", WatchLink.address)
        assertEquals(BleKey.IDENTITY to BleKeyFlag.CREATE, WatchLink.sent.last().let { it.key to it.flag })
        assertTrue(popup("mConfirmPopup")!!.isShowing)

        // Plays the watch's identity answer; the app is then expected to ask for the firmware
        // version with a READ.
        WatchLink.reportIdentity(BleDeviceInfo(mId = 3, mBleName = "F13", mPlatform = "Realtek", mPrototype = "SMA-F13"))
        idle()
        assertTrue(WatchLink.sent.any { it.key == BleKey.FIRMWARE_VERSION && it.flag == BleKeyFlag.READ })
        WatchLink.report(BleKey.FIRMWARE_VERSION, BleKeyFlag.READ, "1.0.0".toByteArray())
        // Three seconds of looper time lets the binding steps after the version reply finish.
        idle(3)

        assertTrue(BleConnector.isBound())
        assertFalse(popup("mConfirmPopup")!!.isShowing)
        assertTrue(fragment.dslAdapter.dataItems.any { it is UnpairItem && !it.itemHidden })
        assertEquals("Reminder", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.pop_title).text.toString())
        // The upload to the server runs asynchronously, so the test polls until the device
        // appears; its name comes from the identity's BLE name and its version from the firmware
        // reply.
        idleUntil { server.devices["u1"] != null }
        assertEquals("F13", server.devices["u1"]!!["name"])
        assertEquals("1.0.0", server.devices["u1"]!!["version"])
    }

    @Test
    fun qrCodeWithoutNameAndMacShowsTheFailure() {
        // A code whose query has neither name nor mac is rejected with a toast, and no link is
        // opened.
        scan("https://watch.example/bind?id=1")
        assertEquals("Could not read the QR code", ShadowToast.getTextOfLatestToast())
        assertFalse(WatchLink.isOpen)
    }

    @Test
    fun anAlbumPictureOfTheCodeIsReadAndTakesTheSamePath() {
        val text = "https://watch.example/bind?name=F13&mac=AA:BB:CC:DD:EE:02"
        // Encodes the text into a 300 by 300 module matrix; each pixel is set black where the
        // matrix is true and white elsewhere, which gives a picture a decoder can read back.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val picture = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", picture)
        // The gallery answers the picked picture's file path.
        ShadowContentResolver.registerProviderInternal("gallery", object : ContentProvider() {
            override fun onCreate() = true
            // Every query, whatever its URI, returns one row whose DATA column holds the PNG's
            // path; the other operations do nothing.
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picture.path)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })

        val scanScreen = openScan()
        // clickAlbum is expected to start a pick for result. receiveResult then delivers a content
        // URI under the registered authority, which the scan screen resolves to the PNG. It
        // decodes the picture and follows the same connect path as a camera scan.
        scanScreen.clickAlbum()
        val pick = shadowOf(scanScreen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(scanScreen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/1")))
        idle()
        assertEquals("AA:BB:CC:DD:EE:02", WatchLink.address)
        assertTrue(popup("mConfirmPopup")!!.isShowing)
    }
}

/*
 * Checks how the kit ties the watch session to the payment cloud link. setUp binds a fresh watch
 * through the test link and clears its sent frames. Each test then drives session and data
 * reports, and the simulated main-looper clock decides when the delayed connect fires.
 */
package com.telnevio.smartv3.biz

import android.os.Looper
import com.alibaba.aliagentsdk.AliAgentSdk
import com.alibaba.aliagentsdk.callback.ISend2BtCallback
import com.telnevio.smartv3.resetAppState
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleFrame
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.link.WatchLink
import iot.IotAgentImpl
import lpcloud.LpCloud
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The app has run AliiotKit.init at its start; the watch paired here supports Alipay. */
@RunWith(RobolectricTestRunner::class)
class AliiotKitTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        resetAppState()
        LpCloud.reset()
        AliiotKit.isIOTServerConnect = false
        BleConnector.setAddress("AA:BB:CC:DD:EE:02").connect(true)
        WatchLink.reportIdentity(BleDeviceInfo(mId = 7, mBleName = "W1", mSupportAlipay = 1))
        // Frames sent while binding are cleared, so each test sees only its own.
        WatchLink.sent.clear()
    }

    @After
    fun tearDown() = BleConnector.closeConnection(true)

    @Test
    fun sessionUpConnectsTheLinkAfterTheFgsCheckAndSessionDownDisconnects() {
        // Connections are allowed here so that the delayed connect succeeds.
        LpCloud.allowConnections(true)
        WatchLink.reportSession(true)
        // At 2.9 s the connect has not run; the further 100 ms reaches 3 s, and it does.
        looper.idleFor(Duration.ofMillis(2900))
        assertFalse(AliiotKit.isIOTServerConnect)
        looper.idleFor(Duration.ofMillis(100))
        assertTrue(AliiotKit.isIOTServerConnect)

        WatchLink.drop()
        // Checked with no idle, so the drop disconnects at once.
        assertFalse(AliiotKit.isIOTServerConnect)

        // a session lost within 3 s leaves no pending connect behind
        BleConnector.connect(true)
        WatchLink.reportSession(true)
        WatchLink.drop()
        // After a full 3 s the flag is still false, so dropping the session cancelled the pending
        // connect.
        looper.idleFor(Duration.ofSeconds(3))
        assertFalse(AliiotKit.isIOTServerConnect)
    }

    @Test
    fun type1DataReachesThePaymentCloudOnlyWhileConnected() {
        WatchLink.reportSession(true)
        looper.idleFor(Duration.ofSeconds(3))
        WatchLink.report(BleKey.THIRD_PARTY_DATA, BleKeyFlag.UPDATE, byteArrayOf(1, 5, 6))
        // Connections were not allowed, so the connect failed and the data was dropped.
        assertTrue(LpCloud.published().isEmpty())

        WatchLink.drop()
        LpCloud.allowConnections(true)
        BleConnector.connect(true)
        WatchLink.reportSession(true)
        looper.idleFor(Duration.ofSeconds(3))
        WatchLink.report(BleKey.THIRD_PARTY_DATA, BleKeyFlag.UPDATE, byteArrayOf(1, 10, 20, 30, 40))
        WatchLink.report(BleKey.THIRD_PARTY_DATA, BleKeyFlag.UPDATE, byteArrayOf(2, 7))
        // Only the type 1 report was published, with its leading type byte stripped: 1,10,20,30,40
        // becomes 10,20,30,40.
        assertArrayEquals(byteArrayOf(10, 20, 30, 40), LpCloud.published().single().payload)
    }

    @Test
    fun type1DataGoesBothWaysBetweenWatchAndSdk() {
        WatchLink.reportSession(true)
        WatchLink.report(BleKey.THIRD_PARTY_DATA, BleKeyFlag.UPDATE, byteArrayOf(1, 5, 6, 7))
        WatchLink.report(BleKey.THIRD_PARTY_DATA, BleKeyFlag.UPDATE, byteArrayOf(2, 5, 6))
        // No cloud connection is needed for the upload callback: the four-byte type 1 report logs
        // size 3, and the type 2 report logs nothing.
        assertEquals(listOf("onDataUpload ==> size 3"), ShadowLog.getLogsForTag("BaseAgent").map { it.msg })

        val results = mutableListOf<String>()
        (AliAgentSdk.getInstance().agent as IotAgentImpl).testSendData2Bt(byteArrayOf(9, 8), object : ISend2BtCallback {
            override fun onSendSuccess() { results += "sent" }
            override fun onSendFailed(msg: String, code: Int) { results += "$msg $code" }
        })
        val frame = WatchLink.sent.single()
        assertEquals(BleKey.THIRD_PARTY_DATA, frame.key)
        // For two data bytes the frame holds type 1, then int32 2, then int32 0, then the bytes.
        assertArrayEquals(byteArrayOf(1) + BleFrame.int32(2) + BleFrame.int32(0) + byteArrayOf(9, 8), frame.payload)
        // Checked without idling, so success is reported as soon as the frame is sent.
        assertEquals(listOf("sent"), results)
    }
}

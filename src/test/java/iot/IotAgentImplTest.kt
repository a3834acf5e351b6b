/*
 * Tests IotAgentImpl against two doubles. LpCloud records each published topic and payload and
 * refuses connections until allowed; Watch keeps every frame it is sent. Callbacks for connecting,
 * registering and sending append to events, so each test checks the order of outcomes as well as
 * what was published or sent. LpCloud is reset and the connect callback set before each test.
 */
package iot

import android.os.Looper
import com.alibaba.aliagentsdk.api.IJustDataTransportAliBt
import com.alibaba.aliagentsdk.callback.IBtDataUploadCallback
import com.alibaba.aliagentsdk.callback.ID2Callback
import com.alibaba.aliagentsdk.callback.IConnectCallback
import com.alibaba.aliagentsdk.callback.IRegisterCallback
import com.alibaba.aliagentsdk.callback.ISend2BtCallback
import com.alibaba.aliagentsdk.callback.ISend2LpCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import lpcloud.LpCloud
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IotAgentImplTest {
    private val agent = IotAgentImpl(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<String>()

    private val connectCallback = object : IConnectCallback {
        override fun onIotConnected() { events += "connected" }
        override fun onIotDisconnected() { events += "disconnected" }
        override fun onIotConnectFailure(msg: String, code: Int) { events += "connect failed: $msg $code" }
    }
    private val registerCallback = object : IRegisterCallback {
        override fun onRegisterSuccess() { events += "registered" }
        override fun onRegisterFailed(msg: String, code: Int) { events += "register failed $code" }
    }
    private val lpCallback = object : ISend2LpCallback {
        override fun onSendSuccess(status: Int) { events += "sent $status" }
        override fun onSendFailed(errorCode: Int, errorMsg: String, status: Int) { events += "$errorCode $errorMsg $status" }
    }
    private val btCallback = object : ISend2BtCallback {
        override fun onSendSuccess() { events += "bt sent" }
        override fun onSendFailed(msg: String, code: Int) { events += "$msg $code" }
    }

    /**
     * Keeps each frame and reports success at once, so the send callback fires before sendData
     * returns.
     */
    private class Watch : IJustDataTransportAliBt() {
        val received = mutableListOf<ByteArray>()
        override fun sendData(data: ByteArray, callback: ISend2BtCallback?) {
            received += data
            callback?.onSendSuccess()
        }
        override fun setBtDataUploadCallback(callback: IBtDataUploadCallback) {}
    }

    @Before
    fun setUp() {
        LpCloud.reset()
        agent.setLpConnectedCallback(connectCallback)
    }

    /**
     * Returns the last publication as its topic and its payload parsed as JSON.
     */
    private fun lastPublished(): Pair<String, JSONObject> =
        LpCloud.published().last().let { it.topic to JSON.parseObject(String(it.payload)) }

    @Test
    fun registeredDeviceNamesTheTopicOfTheId2Request() {
        // An empty secret fails registration with -1; the next call, with a secret, succeeds.
        agent.testRegister("pk", "dn", "", registerCallback)
        agent.testRegister("pk", "dn", "secret", registerCallback)
        LpCloud.allowConnections(true)
        agent.connectLp()
        agent.testId2DataSend("payPk", 1000, ID2Callback { msg, _ -> events += msg })

        assertEquals(listOf("register failed -1", "registered", "connected"), events)
        val (topic, json) = lastPublished()
        // The topic and method are built from the product key and device name registered.
        assertEquals("/sys/pk/dn/thing/event/Id2TokenRequestEvent/post", topic)
        assertEquals("thing.event.Id2TokenRequestEvent.post", json.getString("method"))
        assertEquals("payPk", json.getJSONObject("params").getString("payProductKey"))
    }

    @Test
    fun id2RequestWhileNotConnectedReportsTheSendFailureThenTheTimeout() {
        // While disconnected, the callback hears the send failure at once with status 0. Once the
        // 500 ms timeout has been advanced on the main looper, it hears the timeout as well.
        agent.testId2DataSend("payPk", 500, ID2Callback { msg, status -> events += "$msg $status" })
        assertEquals(listOf("IOT not connected. 0"), events)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("IOT not connected. 0", "ID2 token request timed out. 0"), events)
    }

    @Test
    fun dataBySidNameGoesToTheWatchFramedAndAnUnknownSidFailsWithStatus0() {
        val watch = Watch()
        agent.customBtImpl(watch)

        agent.testSendData2Bt("PAY", "hi", btCallback)
        // An unknown sid name sends nothing and fails with code 0.
        agent.testSendData2Bt("NOPE", "hi", btCallback)

        assertEquals(1, watch.received.size)
        // The frame for PAY is 0x02, then the length 2 as two bytes with the high byte first, then
        // the bytes of hi.
        assertArrayEquals(byteArrayOf(0x02, 0, 2, 'h'.code.toByte(), 'i'.code.toByte()), watch.received[0])
        assertEquals(listOf("bt sent", "sid error :NOPE 0"), events)
    }

    @Test
    fun transCodeFailsWhileTheCloudRefusesTheConnection() {
        // Connections were never allowed, so connecting fails with -1. The send then fails with -1
        // and status 0 and publishes nothing.
        agent.connectLp()
        agent.testSendTransCodeToLp("code", null, lpCallback)

        assertEquals(listOf("connect failed: Connection refused. -1", "-1 IOT not connected. 0"), events)
        assertEquals(0, LpCloud.published().size)
    }

    @Test
    fun transCodeWithTheCloudAllowedIsPublishedAsWearCommonEventUntilDisconnected() {
        agent.testRegister("pk", "dn", "secret", registerCallback)
        LpCloud.allowConnections(true)
        agent.connectLp()
        // Sent while connected, the code is published with a fixed event identifier and with
        // trackId set to trace; success reports status 1.
        agent.testSendTransCodeToLp("code", "trace", lpCallback)

        val (topic, json) = lastPublished()
        assertEquals("/sys/pk/dn/thing/event/WearCommonEvent/post", topic)
        assertEquals("thing.event.WearCommonEvent.post", json.getString("method"))
        val params = json.getJSONObject("params")
        assertEquals(listOf("AlipayRideyard", "code", "trace"),
            listOf(params.getString("eventIdentifier"), params.getString("eventContent"), params.getString("trackId")))

        agent.disconnectLp()
        // After disconnecting, the same send fails and the publish count stays at 1.
        agent.testSendTransCodeToLp("code", null, lpCallback)
        assertEquals(listOf("registered", "connected", "sent 1", "disconnected", "-1 IOT not connected. 0"), events)
        assertEquals(1, LpCloud.published().size)
    }
}

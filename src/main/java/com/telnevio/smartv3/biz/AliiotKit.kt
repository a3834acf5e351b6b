/*
 * Connects the AliAgentSdk agent to the BLE device link, but only when
 * ProductManager.isSupportAlipay() holds. The agent is created from init when a device is already
 * bound, or later when the BLE connector reports an identity. Bytes the SDK sends go to the device
 * as THIRD_PARTY_DATA streams, and type-1 third-party data from the device goes back through the
 * SDK's stored upload callback. When a session comes up, an FGS check runs after a 3-second delay
 * and, if it succeeds, connects the Lp server link; when the session drops, the pending check is
 * cancelled and the link is closed. The SDK's connect callbacks keep isIOTServerConnect in step,
 * and that flag decides whether connectLp or disconnectLp is called.
 */
package com.telnevio.smartv3.biz

import android.content.Context
import android.os.Handler
import com.alibaba.aliagentsdk.AliAgentSdk
import com.alibaba.aliagentsdk.api.IAliAgent
import com.alibaba.aliagentsdk.api.IJustDataTransportAliBt
import com.alibaba.aliagentsdk.callback.IBtDataUploadCallback
import com.alibaba.aliagentsdk.callback.IConnectCallback
import com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback
import com.alibaba.aliagentsdk.callback.ISend2BtCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jieli.jl_rcsp.util.CHexConver
import com.telnevio.smartv3.ble.ProductManager
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleThirdPartyData

object AliiotKit {

    const val TAG = "AliiotKit"

    /**
     * Stays null until initAliAgent runs, and while it is null the FGS check, connect and
     * disconnect all return without doing anything.
     */
    private var mAliAgent: IAliAgent? = null

    /**
     * Only the SDK's IConnectCallback events write this flag, so it follows the server's reported
     * state rather than the calls made here.
     */
    internal var isIOTServerConnect = false
    /**
     * The SDK hands this over through setBtDataUploadCallback; while it is null, data uploaded by
     * the device is logged and then dropped.
     */
    internal var mBtDataUploadCallback: IBtDataUploadCallback? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that first initialises this
     * object, so that thread must have a Looper.
     */
    private val handler = Handler()

    /**
     * Decides both the SDK's test flag and whether the dev agent or the normal agent is used in
     * initAliAgent.
     */
    private var testMode = TEST_MODE_SDK_NORMAL

    private val mBleHandleCallback = object : BleHandleCallback {
        override fun onIdentityCreate(status: Boolean, deviceInfo: BleDeviceInfo?) {
            if (ProductManager.isSupportAlipay()) {
                // The null check stops repeated identity events from creating and wiring the agent
                // a second time.
                if (mAliAgent == null) {
                    Utils.getApp().let { initAliAgent(it) }
                }
            }
        }

        /**
         * Passes third-party data of type 1 from the device to the SDK's upload callback.
         *
         * @param thirdPartyData data
         */
        override fun onBleThirdPartyDataUpdate(thirdPartyData: BleThirdPartyData) {
            val mType = thirdPartyData.mType
            val mData = thirdPartyData.mData
            // Only type 1 is forwarded, which matches the type that sendData passes to sendStream;
            // any other type is ignored here.
            if (mType == 1) {
                LogUtils.d("AliiotKit upload data -> size:${mData.size}, ${CHexConver.bytesToStr(mData)}, testMode = $testMode")

                if (mBtDataUploadCallback != null) {
                    mBtDataUploadCallback?.onDataUpload(mData)
                }
            }
        }

        override fun onSessionStateChange(status: Boolean) {

            if (ProductManager.isSupportAlipay()) {

                if (status) {
                    // check the FGS state 3 seconds after the session is up
                    handler.postDelayed(dealWithDeviceConnectedRunnable, 3000)
                } else {
                    // The pending check is removed before disconnecting so that a late FGS success
                    // cannot reconnect after the session has dropped.
                    handler.removeCallbacks(dealWithDeviceConnectedRunnable)
                    disconnectIOTServer()
                }
            }
        }
    }

    fun init(context: Context) {

        // The callback is registered unconditionally, so identity and session events are caught
        // even when no device is bound yet.
        BleConnector.addHandleCallback(mBleHandleCallback)

        // This covers a device that was bound before init was called.
        if (BleConnector.isBound() && ProductManager.isSupportAlipay()) {
            initAliAgent(context)
        }
    }

    fun initAliAgent(context: Context) {
        LogUtils.d("AliiotKit initAliAgent -> testMode=$testMode")

        // The test flag is true only in TEST_MODE_SDK_TEST, which keeps it consistent with the
        // getAgentDev choice below.
        AliAgentSdk.getInstance().init(context.applicationContext, testMode == TEST_MODE_SDK_TEST)

        mAliAgent = when (testMode) {
            TEST_MODE_SDK_TEST -> {
                AliAgentSdk.getInstance().getAgentDev()
            }
            else -> {
                AliAgentSdk.getInstance().getAgent()
            }
        }

        // data from the SDK is sent to the device as a third-party data stream
        mAliAgent?.customBtImpl(object : IJustDataTransportAliBt() {

            /**
             * Forwards data from the SDK to the device.
             * @param data byte data
             * @param callback send callback
             */
            override fun sendData(data: ByteArray, callback: ISend2BtCallback?) {
                LogUtils.d("AliiotKit mAliAgent#sendData -> size:${data.size}, ${CHexConver.bytesToStr(data)}")

                // The third argument, 1, is the same third-party type that
                // onBleThirdPartyDataUpdate accepts.
                val ret = BleConnector.sendStream(BleKey.THIRD_PARTY_DATA, data, 1)

                if (ret) {
                    if (callback != null) {
                        callback.onSendSuccess()
                    }
                } else {
                    // ret is always false in this branch, so the failure message is the text
                    // "false" with code -1.
                    callback?.onSendFailed(ret.toString(), -1)
                }

                // This runs after every send, whether it succeeded or failed.
                BleConnector.setDisableStreamLog(false)
            }

            /**
             * Stores the callback that receives the data uploaded by the device.
             * @param callback
             */
            override fun setBtDataUploadCallback(callback: IBtDataUploadCallback) {
                LogUtils.d("AliiotKit mAliAgent#setBtDataUploadCallback -> $callback")
                mBtDataUploadCallback = callback
            }
        })
        mAliAgent?.setLpConnectedCallback(object : IConnectCallback {
            override fun onIotDisconnected() {
                LogUtils.d("AliiotKit mAliAgent#onIotDisconnected -> IOT server disconnected")
                isIOTServerConnect = false
            }

            override fun onIotConnected() {
                LogUtils.d("AliiotKit mAliAgent#onIotConnected >>> IOT server connected")
                isIOTServerConnect = true
            }

            /**
             * @param msg msg
             * @param code error code
             */
            override fun onIotConnectFailure(msg: String, code: Int) {
                LogUtils.e("AliiotKit mAliAgent#onIotConnectFailure -> IOT server connection failed, code = $code, $msg")
                isIOTServerConnect = false

                ToastUtils.showLong("IOT server connection failed, code=$code, $msg")
            }
        })
    }

    /**
     * Because it is lazy, one Runnable instance is shared, so the removeCallbacks call in
     * onSessionStateChange finds the same object that postDelayed queued.
     */
    private val dealWithDeviceConnectedRunnable: Runnable by lazy {
        Runnable {
            dealWithDeviceConnectedEvent()
        }
    }

    internal fun dealWithDeviceConnectedEvent() {
        mAliAgent ?: return

        LogUtils.d("AliiotKit dealWithDeviceConnectedEvent#checkFgsState")

        mAliAgent!!.checkFgsState(object : IFgsStateCheckCallback {
            override fun onFgsCheckSuccess() {
                LogUtils.w("AliiotKit checkFgsState#onFgsCheckSuccess")

                connectIOTServer()
            }

            override fun onFgsCheckError(msg: String, code: Int) {
                LogUtils.e("AliiotKit onFgsCheckError : code = $code, $msg")

                ToastUtils.showLong("FgsCheckError -> code=$code, msg=$msg")
            }
        })
    }

    internal fun connectIOTServer() {
        mAliAgent ?: return

        LogUtils.d("AliiotKit connectIOTServer -> isIOTServerConnect=$isIOTServerConnect")

        // If the flag already reports a connection, connectLp is not called again.
        if (!isIOTServerConnect) {
            mAliAgent!!.connectLp()
        }
    }

    private fun disconnectIOTServer() {
        mAliAgent ?: return

        LogUtils.d("AliiotKit disconnectIOTServer -> isIOTServerConnect=$isIOTServerConnect")

        // disconnectLp is called only while the SDK has reported a connection; otherwise the call
        // is skipped.
        if (isIOTServerConnect) {
            mAliAgent!!.disconnectLp()
        }
    }

    private const val TEST_MODE_SDK_NORMAL = 0
    private const val TEST_MODE_SDK_TEST = 1
}

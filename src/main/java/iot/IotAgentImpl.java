/*
 * Maps the agent interface onto state inherited from BaseAgent: an LP connection, a Bluetooth
 * sender, a handler and a timeout task. Registration calls go straight to the connection. ID2
 * requests and transparent data are wrapped as thing-model JSON packs (method, counter id, version
 * "1.0", params) and published under a topic prefix. Bluetooth sends resolve a sid name through
 * Sid.map and encode the payload first. Results reach the caller only through the supplied
 * callbacks.
 */
package iot;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.aliagentsdk.api.IAliAgentDev;
import com.alibaba.aliagentsdk.callback.ID2Callback;
import com.alibaba.aliagentsdk.callback.IRegisterCallback;
import com.alibaba.aliagentsdk.callback.ISend2BtCallback;
import com.alibaba.aliagentsdk.callback.ISend2LpCallback;
import com.alibaba.aliagentsdk.domain.Sid;
import com.alibaba.fastjson.JSONObject;
import com.fd.aliiot.core.entity.Id2TokenEvent;
import com.fd.aliiot.core.entity.ThingPack;
import com.fd.aliiot.core.entity.WearCommonEvent;

import c.Logger;
import c.PayloadEncoder;
import e.LpEndpoint;
import f.IdGenerator;
import h.LpSession;

public class IotAgentImpl extends BaseAgent implements IAliAgentDev {
    public IotAgentImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void testRegister(String productKey, String deviceName, String deviceSecret, IRegisterCallback iRegister) {
        // The short overload passes null for both the token and the pay-cloud callback URL.
        lpConnection.doRegister(productKey, deviceName, deviceSecret, null, null, iRegister);
    }

    @Override
    public void testRegister(String productKey, String deviceName, String deviceSecret, String token, String payCloudCallbackUrl, IRegisterCallback iRegisterCallback) {
        lpConnection.doRegister(productKey, deviceName, deviceSecret, token, payCloudCallbackUrl, iRegisterCallback);
    }

    @Override
    public void testId2DataSend(String payProductKey, long timeout, final ID2Callback id2Callback) {
        // A negative timeout is clamped, so -500 becomes 0 and the timeout task is posted to run
        // as soon as the handler can.
        if (timeout < 0) timeout = 0;
        // Stored on the instance before the timeout is posted, replacing any callback left by an
        // earlier request.
        this.id2Callback = id2Callback;
        handler.postDelayed(timeoutTask, timeout);
        Id2TokenEvent id2TokenEvent = new Id2TokenEvent();
        id2TokenEvent.setPayProductKey(payProductKey);
        // With no device yet, the prefix is empty and the topic becomes
        // "/event/Id2TokenRequestEvent/post".
        String topicPrefix = null == lpConnection.device ? "" : lpConnection.device.topicPrefix;
        final String topic = topicPrefix + "/event/Id2TokenRequestEvent/post";
        ThingPack<Id2TokenEvent> tp = new ThingPack<>();
        tp.setMethod("thing.event.Id2TokenRequestEvent.post");
        // The shared counter gives each pack a new id, across both this method and the
        // transparent-data send.
        tp.setId(IdGenerator.counter.incrementAndGet());
        tp.setVersion("1.0");
        tp.setParams(id2TokenEvent);
        String tpJsonStr = JSONObject.toJSONString(tp);
        // Only a send failure is reported here; on success nothing is called and the posted
        // timeout task stays pending.
        lpConnection.sendId2Data(topic, tpJsonStr, new ISend2LpCallback() {
            @Override
            public void onSendFailed(int errorCode, String errorMsg, int status) {
                if (id2Callback != null) {
                    id2Callback.onError(errorMsg, status);
                }
            }

            @Override
            public void onSendSuccess(int status) {

            }
        });
    }

    @Override
    public void testSendData2Bt(String sidName, String data, ISend2BtCallback iSend2BtCallback) {
        // With no Bluetooth sender, nothing is sent and the callback is never called.
        if (btSender != null) {
            String sid = Sid.map.get(sidName);
            // An unknown name gives null from the map, and isEmpty covers both null and empty; the
            // failure is reported with status 0.
            if (TextUtils.isEmpty(sid)) {
                iSend2BtCallback.onSendFailed("sid error :" + sidName, 0);
                return;
            }
            byte[] dataBytes = PayloadEncoder.encode(sid, data);
            btSender.sendData(dataBytes, iSend2BtCallback);
        }
    }

    @Override
    public void testSendData2Bt(byte[] dataToBle, ISend2BtCallback iSend2BtCallback) {
        if (null != btSender) {
            btSender.sendData(dataToBle, iSend2BtCallback);
        }
    }

    @Override
    public void testSendTransCodeToLp(String transData, String traceId, ISend2LpCallback iSend2LpCallback) {
        LpConnection connection = lpConnection;
        Logger.log("AliLpImpl", "sendTransData isIotConnected ==> " + connection.isIotConnected);
        // When not connected, the failure carries error code -1 and status 0.
        if (!connection.isIotConnected) {
            if (iSend2LpCallback != null) {
                iSend2LpCallback.onSendFailed(-1, "IOT not connected.", 0);
            }
        } else {
            LpSession session = connection.session;
            // Without an active session nothing is sent and the callback is not invoked
            if (session != null) {
                // Wraps the caller's callback so the publisher reports the outcome through the
                // connection.
                LpConnection.SendTransCallback sendCallback = new LpConnection.SendTransCallback(connection, iSend2LpCallback);
                WearCommonEvent wearCommonEvent = new WearCommonEvent();
                wearCommonEvent.setEventIdentifier("AlipayRideyard");
                wearCommonEvent.setEventContent(transData);
                // The track id is set only when a trace id is given.
                if (traceId != null) {
                    wearCommonEvent.setTrackId(traceId);
                }
                LpEndpoint endpoint = session.endpoint;
                String topic = endpoint.topicPrefix + "/event/WearCommonEvent/post";
                ThingPack<WearCommonEvent> tp = new ThingPack<>();
                tp.setMethod("thing.event.WearCommonEvent.post");
                tp.setId(IdGenerator.counter.incrementAndGet());
                tp.setVersion("1.0");
                tp.setParams(wearCommonEvent);
                String tpJsonStr = JSONObject.toJSONString(tp);
                // The JSON string is turned into bytes with the platform default charset.
                endpoint.publisher.publish(topic, tpJsonStr.getBytes(), sendCallback);
            }
        }
    }
}

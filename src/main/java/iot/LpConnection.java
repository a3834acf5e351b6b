/*
 * Keeps the registration, connection and publishing state the agent works with. doRegister stores
 * a Device, and connect copies that device's topic prefix into the new session. connect and
 * disconnect set session and isIotConnected together and report to connectCallback. Publishing
 * goes through the session's link only while both fields say connected, and each publish carries a
 * SendTransCallback that reads the state when the outcome arrives.
 */
package iot;

import android.text.TextUtils;

import com.alibaba.aliagentsdk.callback.IConnectCallback;
import com.alibaba.aliagentsdk.callback.IRegisterCallback;
import com.alibaba.aliagentsdk.callback.ISend2LpCallback;

import java.io.IOException;

import c.Logger;
import e.LpEndpoint;
import h.LpSession;
import lpcloud.LpCloud;

/**
 * The agent's link to the payment link's cloud: the registered device, the session while
 * connected, and the sending of messages over it.
 */
public class LpConnection {
    private static final String TAG = "LpConnection";

    /**
     * The device given at registration; null until a device is registered.
     */
    Device device;
    /**
     * The open session; null while not connected.
     */
    LpSession session;
    /**
     * Volatile, so a read on another thread, such as when a publish outcome is reported, sees the
     * latest write.
     */
    volatile boolean isIotConnected;
    IConnectCallback connectCallback;

    void doRegister(String productKey, String deviceName, String deviceSecret, String token,
                    String payCloudCallbackUrl, IRegisterCallback iRegisterCallback) {
        // If any of the three is null or empty, the call fails with -1 and leaves an earlier
        // device in place.
        if (TextUtils.isEmpty(productKey) || TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceSecret)) {
            iRegisterCallback.onRegisterFailed("productKey, deviceName and deviceSecret are required.", -1);
            return;
        }
        // A second successful call replaces the device for later connects and uploads.
        device = new Device(productKey, deviceName);
        Logger.log(TAG, "doRegister ==> " + device.topicPrefix);
        iRegisterCallback.onRegisterSuccess();
    }

    void connect() {
        try {
            LpCloud.Connection link = LpCloud.connect();
            // With no device the prefix is empty, so uploads go to the bare /model/up_raw.
            String topicPrefix = null == device ? "" : device.topicPrefix;
            session = new LpSession(new LpEndpoint(topicPrefix, link));
            // Set only after the session is in place; on IOException neither field changes.
            isIotConnected = true;
            if (connectCallback != null) {
                connectCallback.onIotConnected();
            }
        } catch (IOException e) {
            Logger.log(TAG, "connect failed ==> " + e.getMessage());
            if (connectCallback != null) {
                // The failure code is always -1, with the IOException's message.
                connectCallback.onIotConnectFailure(e.getMessage(), -1);
            }
        }
    }

    void disconnect() {
        // Read once into a local, so the null check and the close act on the same session.
        LpSession current = session;
        if (current == null) {
            // A second disconnect returns here, so onIotDisconnected is reported once per session.
            return;
        }
        // Both fields are cleared before close, so a publish outcome reported during or after it
        // gets status 0.
        session = null;
        isIotConnected = false;
        current.endpoint.publisher.close();
        if (connectCallback != null) {
            connectCallback.onIotDisconnected();
        }
    }

    void sendId2Data(String topic, String data, ISend2LpCallback iSend2LpCallback) {
        LpSession current = session;
        if (!isIotConnected || current == null) {
            // Fails at once with status 0, without touching the link.
            iSend2LpCallback.onSendFailed(-1, "IOT not connected.", 0);
            return;
        }
        // The string is sent as bytes in the platform default charset, which is UTF-8 on Android.
        current.endpoint.publisher.publish(topic, data.getBytes(), new SendTransCallback(this, iSend2LpCallback));
    }

    /**
     * Publishes the watch's raw bytes under the registered device's topics; while not connected
     * they are logged and dropped.
     */
    void uploadBtData(byte[] data) {
        LpSession current = session;
        if (!isIotConnected || current == null) {
            Logger.log(TAG, "uploadBtData not connected, dropped ==> size " + data.length);
            return;
        }
        String topicPrefix = null == device ? "" : device.topicPrefix;
        // No sender callback is given here, so the publish outcome is discarded.
        current.endpoint.publisher.publish(topicPrefix + "/model/up_raw", data, new SendTransCallback(this, null));
    }

    /**
     * A registered device; its topics start with {@link #topicPrefix}.
     */
    static class Device {
        final String topicPrefix;

        Device(String productKey, String deviceName) {
            // productKey pk and deviceName d1 give /sys/pk/d1/thing, so uploads then go to
            // /sys/pk/d1/thing/model/up_raw.
            this.topicPrefix = "/sys/" + productKey + "/" + deviceName + "/thing";
        }
    }

    /**
     * Reports the outcome of a publish to the sender's callback, if any; the status is 1 while
     * the connection is up and 0 once it is down.
     */
    static class SendTransCallback implements LpCloud.PublishCallback {
        private final LpConnection connection;
        private final ISend2LpCallback callback;

        SendTransCallback(LpConnection connection, ISend2LpCallback callback) {
            this.connection = connection;
            this.callback = callback;
        }

        @Override
        public void onPublished() {
            if (callback != null) {
                callback.onSendSuccess(status());
            }
        }

        @Override
        public void onPublishFailed(int code, String msg) {
            if (callback != null) {
                callback.onSendFailed(code, msg, status());
            }
        }

        /**
         * Read when the outcome arrives, not when the publish was made, so a link dropped in
         * between reports 0.
         */
        private int status() {
            return connection.isIotConnected ? 1 : 0;
        }
    }
}

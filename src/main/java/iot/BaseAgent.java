/*
 * Implements the agent interface by forwarding most calls to a single LpConnection. Bytes the
 * watch uploads reach it through the callback that customBtImpl installs, and are handed to
 * uploadBtData, which drops them unless connected. setLpConnectedCallback must come before
 * connectLp for the connect outcome to be reported. timeoutTask reads the shared id2Callback
 * field.
 */
package iot;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.aliagentsdk.api.IAliAgent;
import com.alibaba.aliagentsdk.api.IJustDataTransportAliBt;
import com.alibaba.aliagentsdk.callback.IBtDataUploadCallback;
import com.alibaba.aliagentsdk.callback.ID2Callback;
import com.alibaba.aliagentsdk.callback.IConnectCallback;
import com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback;

import c.Logger;

/**
 * The agent's side that the app uses: the Bluetooth transport to the watch, the check before
 * connecting, and the connection to the payment link's cloud.
 */
public abstract class BaseAgent implements IAliAgent {
    private static final String TAG = "BaseAgent";

    protected final Context mContext;
    protected LpConnection lpConnection = new LpConnection();
    /**
     * Bound to the main looper, so anything posted to it, such as timeoutTask, runs on the main
     * thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The transport to the watch given by the app; null until customBtImpl is called.
     */
    protected IJustDataTransportAliBt btSender;
    protected ID2Callback id2Callback;
    /**
     * Tells the stored ID2 callback that no token came within the request's timeout.
     */
    protected final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (id2Callback != null) {
                id2Callback.onError("ID2 token request timed out.", 0);
            }
        }
    };

    public BaseAgent(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void customBtImpl(IJustDataTransportAliBt btImpl) {
        btSender = btImpl;
        btImpl.setBtDataUploadCallback(new IBtDataUploadCallback() {
            @Override
            public void onDataUpload(byte[] data) {
                // AliiotKitTest counts this size log line to see which uploads arrived.
                Logger.log(TAG, "onDataUpload ==> size " + data.length);
                lpConnection.uploadBtData(data);
            }
        });
    }

    @Override
    public void setLpConnectedCallback(IConnectCallback connectCallback) {
        lpConnection.connectCallback = connectCallback;
    }

    /**
     * Passes while the app is in the foreground or runs a foreground service, the states in which
     * it may keep a connection up.
     */
    @Override
    public void checkFgsState(IFgsStateCheckCallback callback) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Importance falls as the app grows more visible: foreground (100) and foreground service
        // (125) pass, while visible (200) and anything less visible fail.
        if (info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE) {
            callback.onFgsCheckSuccess();
        } else {
            // The error code is the importance itself, e.g. 400 for a cached process.
            callback.onFgsCheckError("No foreground service running.", info.importance);
        }
    }

    @Override
    public void connectLp() {
        lpConnection.connect();
    }

    @Override
    public void disconnectLp() {
        lpConnection.disconnect();
    }
}

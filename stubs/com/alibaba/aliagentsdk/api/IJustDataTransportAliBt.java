// Stand-in for the Ali agent SDK's Bluetooth transport (com.alibaba.aliagentsdk.api
// .IJustDataTransportAliBt, not served by Maven Central): the app's link to the watch that the
// agent sends through and that hands the watch's data to the agent.
package com.alibaba.aliagentsdk.api;

import com.alibaba.aliagentsdk.callback.IBtDataUploadCallback;
import com.alibaba.aliagentsdk.callback.ISend2BtCallback;

public abstract class IJustDataTransportAliBt {
    public abstract void sendData(byte[] data, ISend2BtCallback callback);

    public abstract void setBtDataUploadCallback(IBtDataUploadCallback callback);
}

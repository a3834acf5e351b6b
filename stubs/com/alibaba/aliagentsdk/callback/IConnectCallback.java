// Stand-in for the Ali agent SDK's callback com.alibaba.aliagentsdk.callback.IConnectCallback (not served by
// Maven Central).
package com.alibaba.aliagentsdk.callback;

public interface IConnectCallback {
    void onIotConnected();

    void onIotDisconnected();

    void onIotConnectFailure(String msg, int code);
}

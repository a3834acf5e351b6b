// Stand-in for the Ali agent SDK's agent interface (com.alibaba.aliagentsdk.api.IAliAgent, not
// served by Maven Central): what the app calls on the agent.
package com.alibaba.aliagentsdk.api;

import com.alibaba.aliagentsdk.callback.IConnectCallback;
import com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback;

public interface IAliAgent {
    void customBtImpl(IJustDataTransportAliBt btImpl);

    void setLpConnectedCallback(IConnectCallback connectCallback);

    void checkFgsState(IFgsStateCheckCallback callback);

    void connectLp();

    void disconnectLp();
}

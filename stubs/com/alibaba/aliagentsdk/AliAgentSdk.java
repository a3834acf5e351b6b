// Stand-in for the Ali agent SDK's entry point (com.alibaba.aliagentsdk.AliAgentSdk, not served by
// Maven Central): init makes the project's own agent, iot.IotAgentImpl, and hands it out.
package com.alibaba.aliagentsdk;

import android.content.Context;

import com.alibaba.aliagentsdk.api.IAliAgent;
import com.alibaba.aliagentsdk.api.IAliAgentDev;

import iot.IotAgentImpl;

public class AliAgentSdk {
    private static final AliAgentSdk INSTANCE = new AliAgentSdk();

    private IotAgentImpl agent;
    private boolean testMode;

    public static AliAgentSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean testMode) {
        this.agent = new IotAgentImpl(context);
        this.testMode = testMode;
    }

    public IAliAgent getAgent() {
        return agent;
    }

    /** The agent with its test calls; only after an init in test mode. */
    public IAliAgentDev getAgentDev() {
        return testMode ? agent : null;
    }
}

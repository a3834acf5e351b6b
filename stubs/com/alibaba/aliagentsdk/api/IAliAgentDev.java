// Stand-in for the Ali agent SDK's test agent interface (com.alibaba.aliagentsdk.api.IAliAgentDev,
// not served by Maven Central): the agent's calls for testing the payment link.
package com.alibaba.aliagentsdk.api;

import com.alibaba.aliagentsdk.callback.ID2Callback;
import com.alibaba.aliagentsdk.callback.IRegisterCallback;
import com.alibaba.aliagentsdk.callback.ISend2BtCallback;
import com.alibaba.aliagentsdk.callback.ISend2LpCallback;

public interface IAliAgentDev extends IAliAgent {
    void testRegister(String productKey, String deviceName, String deviceSecret, IRegisterCallback iRegister);

    void testRegister(String productKey, String deviceName, String deviceSecret, String token, String payCloudCallbackUrl, IRegisterCallback iRegisterCallback);

    void testId2DataSend(String payProductKey, long timeout, ID2Callback id2Callback);

    void testSendData2Bt(String sidName, String data, ISend2BtCallback iSend2BtCallback);

    void testSendData2Bt(byte[] dataToBle, ISend2BtCallback iSend2BtCallback);

    void testSendTransCodeToLp(String transData, String traceId, ISend2LpCallback iSend2LpCallback);
}

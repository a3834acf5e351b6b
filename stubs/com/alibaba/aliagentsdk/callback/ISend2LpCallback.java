// Stand-in for the Ali agent SDK's callback com.alibaba.aliagentsdk.callback.ISend2LpCallback (not served by
// Maven Central).
package com.alibaba.aliagentsdk.callback;

public interface ISend2LpCallback {
    void onSendSuccess(int status);

    void onSendFailed(int errorCode, String errorMsg, int status);
}

// Stand-in for the Ali agent SDK's callback com.alibaba.aliagentsdk.callback.ISend2BtCallback (not served by
// Maven Central).
package com.alibaba.aliagentsdk.callback;

public interface ISend2BtCallback {
    void onSendSuccess();

    void onSendFailed(String msg, int code);
}

// Stand-in for the Ali agent SDK's callback com.alibaba.aliagentsdk.callback.ID2Callback (not served by
// Maven Central).
package com.alibaba.aliagentsdk.callback;

public interface ID2Callback {
    void onError(String msg, int status);
}

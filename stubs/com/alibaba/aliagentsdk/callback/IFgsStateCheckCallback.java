// Stand-in for the Ali agent SDK's callback com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback (not served by
// Maven Central).
package com.alibaba.aliagentsdk.callback;

public interface IFgsStateCheckCallback {
    void onFgsCheckSuccess();

    void onFgsCheckError(String msg, int code);
}

// Stand-in for the Ali agent SDK's callback com.alibaba.aliagentsdk.callback.IRegisterCallback (not served by
// Maven Central).
package com.alibaba.aliagentsdk.callback;

public interface IRegisterCallback {
    void onRegisterSuccess();

    void onRegisterFailed(String msg, int code);
}

// Stand-in for the Ali agent SDK's callback com.alibaba.aliagentsdk.callback.IBtDataUploadCallback (not served by
// Maven Central).
package com.alibaba.aliagentsdk.callback;

public interface IBtDataUploadCallback {
    void onDataUpload(byte[] data);
}

/*
 * Hands the shared list to an UploadCallback on HTTP success and then refills it from that
 * callback's list; on error it logs and empties it.
 */
package com.telnevio.smartv3.work

import com.blankj.utilcode.util.LogUtils
import com.telnevio.androidnetworklib.method.HttpCallback

class ListUpdateCallback(
    private val callback: UploadCallback,
    private val dataList: List<Any?>
) : HttpCallback<Any?>() {
    override fun handleResponse(result: Any?) {
        // The response body is unused; success alone triggers this update.
        callback.update(dataList as ArrayList<Any>)
        dataList.clear()
        dataList.addAll(callback.list)
    }

    override fun handleError(error: String) {
        LogUtils.d("activity $error")
        (dataList as ArrayList<*>).clear()
    }
}

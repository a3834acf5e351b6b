/*
 * Routes a request's outcome to an HttpCallback, and dismisses the request's loading popup first
 * on both the answer path and the error path. Only a code equal to RESPONSE_OK counts as success.
 * Every other outcome goes through fail, which shows a toast only for a live activity but always
 * reports to the callback.
 */
package com.telnevio.smartv3.network

import android.app.Activity
import android.widget.PopupWindow
import com.blankj.utilcode.util.ToastUtils
import com.telnevio.androidnetworklib.method.HttpCallback
import com.telnevio.androidnetworklib.model.Response

/** What the backend's status code says on success. */
const val RESPONSE_OK = 200

/**
 * Takes a request's answer: closes its loading popup and hands the data to [callback] when the
 * backend says success; otherwise the backend's message goes to [callback] as the error, and is
 * shown when there is a screen to show it on.
 */
class PostCallback<T>(
    private val activity: Activity?,
    private val callback: HttpCallback<T>,
    private val popup: PopupWindow?
) {
    fun handleResponse(response: Response<T>) {
        popup?.dismiss()
        // A failing answer with no message reports its code as text; for example, code 500 gives
        // the error "500".
        @Suppress("UNCHECKED_CAST")
        if (response.code == RESPONSE_OK) callback.handleResponse(response.data as T)
        else fail(response.message ?: response.code.toString())
    }

    fun handleError(error: String) {
        popup?.dismiss()
        fail(error)
    }

    private fun fail(error: String) {
        if (activity != null && !activity.isFinishing) ToastUtils.showShort(error)
        callback.handleError(error)
    }
}

/** A PostCallback for requests made without a screen, which show nothing on failure. */
typealias DefaultPostCallback<T> = PostCallback<T>

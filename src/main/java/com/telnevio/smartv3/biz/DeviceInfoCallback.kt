/*
 * Generic over the payload type; each request picks its own T.
 */
package com.telnevio.smartv3.biz

/** Where DeviceInfoChecker hands the backend's answer: its payload (null when it sent none), or the error. */
interface DeviceInfoCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(error: String)
}

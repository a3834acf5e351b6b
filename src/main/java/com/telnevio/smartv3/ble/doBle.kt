/*
 * Callers pass what they send as a lambda; when the watch is unavailable, the action is dropped,
 * not queued.
 */
package com.telnevio.smartv3.ble

import com.blankj.utilcode.util.ToastUtils
import com.telnevio.smartv3.R
import com.valrevia.smable3.component.BleConnector

/** Runs [action] with the connector when the watch is connected; otherwise tells the user it is not. */
fun doBle(action: (BleConnector) -> Unit) {
    if (BleConnector.isAvailable()) action(BleConnector) else ToastUtils.showShort(R.string.device_disconnected)
}

// Stand-in for the baseble library's BleLog (com.bestmafen.baseble.util, not served by Maven
// Central): BLE log lines, written to the Android log.
package com.bestmafen.baseble.util

import android.util.Log

object BleLog {
    private const val TAG = "BleLog"

    fun v(msg: String) {
        Log.v(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}

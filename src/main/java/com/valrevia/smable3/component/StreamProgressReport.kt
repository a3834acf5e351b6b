/*
 * Turns a BleStreamProgress into onStreamProgress arguments. It serves both progress the watch
 * reports and a failed mtkOta, which sends status 1 and errorCode -1 and so is reported as false.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleStreamProgress

internal class StreamProgressReport(private val streamProgress: BleStreamProgress) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // A status of 0 counts as success; any other status reports failure with mErrorCode.
        callback.onStreamProgress(
            streamProgress.mStatus == 0,
            streamProgress.mErrorCode,
            streamProgress.mTotal,
            streamProgress.mCompleted
        )
    }
}

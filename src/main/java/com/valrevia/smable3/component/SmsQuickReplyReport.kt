/*
 * Delivers the quick-reply request parsed from SMS_QUICK_REPLY JSON; unparsable JSON throws in
 * BleConnector and is logged, not delivered.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleSMSQuickReply

internal class SmsQuickReplyReport(private val bleSMSQuickReply: BleSMSQuickReply) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Forwards the captured quick-reply object unchanged to each callback.
        callback.onDeviceSMSQuickReply(bleSMSQuickReply)
    }
}

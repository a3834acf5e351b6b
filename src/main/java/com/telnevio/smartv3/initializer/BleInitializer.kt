/*
 * Holds shared flags that the call and SMS handling read and write between events, plus one call
 * that pushes the incoming-call switch to the watch.
 */
package com.telnevio.smartv3.initializer

import com.telnevio.smartv3.util.MyPreference
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleNotification

/** What the app keeps between the phone's call and message notifications it passes to the watch. */
object BleInitializer {
    /** The call notification sent (or noted) for the call now ringing, if any. */
    var notification: BleNotification? = null

    /** Whether a missed call has already gone to the watch. */
    var isSendMissedCall = false

    /** Whether an SMS notification was just passed on, and when, so one message isn't sent twice. */
    var isSmsNotificationReceive = false
    var smsNotificationReceiveTime = 0L

    /** Tells the watch whether calls are announced on it, as the device setting "notification_call" says. */
    fun sendIncomingCallSet() {
        // Reads the setting fresh on each call and sends one int8 with the UPDATE flag: the
        // setting on gives 1, off gives 0.
        BleConnector.sendInt8(BleKey.INCOMING_CALL, BleKeyFlag.UPDATE, if (MyPreference.device.getBoolean("notification_call")) 1 else 0)
    }
}

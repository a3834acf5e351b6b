/*
 * A timer task that posts the "refresh_main" event through postEvent when it runs.
 */
package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.util.postEvent
import java.util.TimerTask

class BindDoneTask : TimerTask() {

    override fun run() {
        postEvent("refresh_main")
    }
}

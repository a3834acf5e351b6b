/*
 * Small UI helpers built on the default EventBus and CountDownTimer.
 */
package com.telnevio.smartv3.util

import android.app.Activity
import android.os.CountDownTimer
import android.widget.Button
import org.simple.eventbus.EventBus

/** Posts an event under a tag; subscribers that only care about the tag receive the tag itself. */
fun postEvent(tag: String, data: Any = tag) = EventBus.getDefault().post(data, tag)

/**
 * Counts down on a button: it is disabled and shows the seconds left, then is enabled again with
 * its own text. The timer stops with the activity.
 */
fun Activity.runCountDownTimer(millisInFuture: Long, countDownInterval: Long, button: Button) {
    // Kept so the original label is restored when the countdown ends.
    val text = button.text
    button.isEnabled = false
    object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Cancelling also skips onFinish, so on a finishing activity the button keeps its
            // countdown text.
            if (isFinishing) return cancel()
            // Rounds up to whole seconds: 4001 ms shows 5s and 4000 ms shows 4s.
            button.text = "${(millisUntilFinished + 999) / 1000}s"
        }

        override fun onFinish() {
            button.text = text
            button.isEnabled = true
        }
    }.start()
}

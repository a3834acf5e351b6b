/*
 * On a tap, runs FindWatchSend inside doBle; the it in that block is doBle's argument, not the
 * View.
 */
package com.telnevio.smartv3.ui.device

import android.view.View
import com.telnevio.smartv3.ble.doBle

object FindWatchClick : (View) -> Unit {

    override fun invoke(it: View) {
        doBle { FindWatchSend(it) }
    }
}

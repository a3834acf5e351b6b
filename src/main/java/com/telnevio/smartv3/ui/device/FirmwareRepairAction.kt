/*
 * A popup action that posts the "firmware_repair" event and always returns true.
 */
package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.util.postEvent

object FirmwareRepairAction : () -> Boolean {

    override fun invoke(): Boolean {
        postEvent("firmware_repair")
        return true
    }
}

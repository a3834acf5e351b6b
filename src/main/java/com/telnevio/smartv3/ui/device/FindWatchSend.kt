/*
 * Sends the int8 value 1 under BleKey.FIND_WATCH with the UPDATE flag through
 * BleConnector.sendInt8.
 */
package com.telnevio.smartv3.ui.device

import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector

object FindWatchSend : (BleConnector) -> Unit {

    override fun invoke(bc: BleConnector) {
        BleConnector.sendInt8(BleKey.FIND_WATCH, BleKeyFlag.UPDATE, 1)
    }
}

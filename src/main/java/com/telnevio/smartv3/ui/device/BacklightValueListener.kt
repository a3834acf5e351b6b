/*
 * Serves as an IntValuePickerPopup listener: the picked seconds go to the watch as they are,
 * without the offset the choice list subtracts, and then the backlight row re-reads.
 */
package com.telnevio.smartv3.ui.device

import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector

/** The backlight wheel's number: its seconds go to the watch and the row shows them. */
class BacklightValueListener(private val deviceFragment: DeviceFragment) : (Int) -> Unit {

    override fun invoke(seconds: Int) {
        BleConnector.sendInt8(BleKey.BACK_LIGHT, BleKeyFlag.SET, seconds)
        deviceFragment.backLightItem.update()
    }
}

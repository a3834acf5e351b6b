/*
 * Maps an index in the backlight choice list to seconds according to the product's backlight start
 * value, sends the seconds to the watch and refreshes the backlight row. Returning true lets the
 * SingleChoicePopup close.
 */
package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.ble.ProductManager
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector

/**
 * The choice in the product's backlight list: the seconds at that index go to the watch, the way
 * BacklightItemClick turns the watch's seconds into an index, backwards.
 */
class BacklightChoiceListener(private val deviceFragment: DeviceFragment) : (Int) -> Boolean {

    override fun invoke(index: Int): Boolean {
        val seconds = when (val start = ProductManager.getBackLightStartValue) {
            // An index past a list's end throws, so the popup's choices must match these lists in
            // length.
            ProductManager.FIVE_0_5_10_15 -> listOf(0, 5, 10, 15)[index]
            ProductManager.FIVE_5_10_15_20 -> listOf(5, 10, 15, 20)[index]
            ProductManager.FIVE_10_15_20 -> listOf(10, 15, 20)[index]
            ProductManager.FIVE_5_10_15_20_30 -> listOf(5, 10, 15, 20, 30)[index]
            ProductManager.FIVE_5_8_10_15 -> listOf(5, 8, 10, 15)[index]
            3 -> listOf(3, 5, 8, 10)[index]
            // The first choice is off, then a second at a time from 5.
            0 -> if (index == 0) 0 else index + 4
            // A second at a time from the start (5 or 8).
            else -> index + start
        }
        // getBackLightStatusChange is subtracted before sending; for example, index 2 in the
        // FIVE_10_15_20 list is 20 seconds, sent as 20 minus that offset.
        BleConnector.sendInt8(BleKey.BACK_LIGHT, BleKeyFlag.SET, seconds - ProductManager.getBackLightStatusChange)
        deviceFragment.backLightItem.update()
        return true
    }
}

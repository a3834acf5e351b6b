/*
 * Handles a tap on the backlight setting by showing one of two bottom-aligned popups kept on the
 * DeviceFragment: a number wheel when ProductManager.isUseBacklightWheel is set, otherwise a
 * single-choice list built from ProductManager.mSupportBackLightTimeArrays. Each popup is created
 * on the first tap and reused after that. Every tap reloads the current value from BleCache under
 * BACK_LIGHT before showing the popup. BacklightValueListener or BacklightChoiceListener handles
 * the value the user picks.
 */
package com.telnevio.smartv3.ui.device

import android.view.View
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager
import com.telnevio.smartv3.pop.IntValuePickerPopup
import com.telnevio.smartv3.pop.SingleChoicePopup
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache

class BacklightItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        if (ProductManager.isUseBacklightWheel) {
            // The popup is created once and stored on the fragment, so its title, range, unit and
            // listener are set only on the first tap; later taps reuse the same instance.
            if (deviceFragment.mBacklightWheelPopup == null) {
                deviceFragment.mBacklightWheelPopup = IntValuePickerPopup(deviceFragment.mActivity).apply {
                    mTitle = R.string.backlight_remind
                    useZero = false
                    setRange(3, 20)
                    unit = R.string.second_abrv
                    mListener = BacklightValueListener(deviceFragment)
                }
            }
            deviceFragment.mBacklightWheelPopup?.apply {
                BleCache.getInt(BleKey.BACK_LIGHT).let { blValue ->
                    value = if (blValue == 0) 5 else blValue
                    showAlignBottom(deviceFragment.rootView)
                }
            }
        } else {
            if (deviceFragment.mBacklightPopup == null) {
                // The list entries come from the product's supported array, which is read only
                // when the popup is first built.
                deviceFragment.mBacklightPopup = SingleChoicePopup(deviceFragment.mActivity, ProductManager.mSupportBackLightTimeArrays).apply {
                    mTitle = R.string.backlight_remind
                    mListener = BacklightChoiceListener(deviceFragment)
                }
            }
            deviceFragment.mBacklightPopup?.apply {
                var currentValue = 0
                // Map the cached backlight seconds to the index in this product's list of choices
                (BleCache.getInt(BleKey.BACK_LIGHT) + ProductManager.getBackLightStatusChange).apply {
                    // Each start-value type has its own mapping, and an unmatched type falls back
                    // to the same rule as FIVE.
                    when (ProductManager.getBackLightStartValue) {
                        // This is a linear offset: an adjusted value of 12 gives index 7, and any
                        // value of 5 or less gives index 0.
                        ProductManager.FIVE -> currentValue = if (this > 5) (this - 5) else 0
                        ProductManager.EIGHT -> currentValue = if (this > 8) (this - 8) else 0
                        // The fixed lists match exact values, and any value not listed lands on
                        // the last index; for example, 20 gives index 3 here.
                        ProductManager.FIVE_0_5_10_15 -> {
                            when (this) {
                                0 -> currentValue = 0
                                5 -> currentValue = 1
                                10 -> currentValue = 2
                                else -> currentValue = 3
                            }
                        }
                        ProductManager.FIVE_5_10_15_20 -> {
                            when (this) {
                                5 -> currentValue = 0
                                10 -> currentValue = 1
                                15 -> currentValue = 2
                                else -> currentValue = 3
                            }
                        }
                        ProductManager.FIVE_10_15_20 -> {
                            when (this) {
                                10 -> currentValue = 0
                                15 -> currentValue = 1
                                else -> currentValue = 2
                            }
                        }
                        ProductManager.FIVE_5_10_15_20_30 -> {
                            when (this) {
                                5 -> currentValue = 0
                                10 -> currentValue = 1
                                15 -> currentValue = 2
                                20 -> currentValue = 3
                                else -> currentValue = 4
                            }
                        }
                        ProductManager.FIVE_5_8_10_15 -> {
                            when (this) {
                                5 -> currentValue = 0
                                8 -> currentValue = 1
                                10 -> currentValue = 2
                                else -> currentValue = 3
                            }
                        }
                        // Here 5, 8 and 10 take indexes 1 to 3, and every other value, including
                        // 3, maps to index 0.
                        ProductManager.THREE -> {
                            when (this) {
                                5 -> currentValue = 1
                                8 -> currentValue = 2
                                10 -> currentValue = 3
                                else -> currentValue = 0
                            }
                        }
                        // This is an offset of 4 that keeps 0 as 0: an adjusted value of 9 gives
                        // index 5.
                        ProductManager.ZERO -> currentValue = if (this != 0) this - 4 else 0
                        else -> currentValue = if (this > 5) (this - 5) else 0
                    }
                }
                // The index is set before the popup is shown, so the list opens with the current
                // setting already checked.
                checked = currentValue
                showAlignBottom(deviceFragment.rootView)
            }
        }
    }
}

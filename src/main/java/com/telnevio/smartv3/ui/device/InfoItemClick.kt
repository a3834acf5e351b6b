/*
 * On a tap, acts only while no device is bound: it shows the pair-type popup when several pair
 * types are supported, and otherwise opens device adding with two empty strings. A tap does
 * nothing while a device is bound.
 */
package com.telnevio.smartv3.ui.device

import android.view.View
import com.telnevio.smartv3.app.ProjectManager
import com.valrevia.smable3.component.BleConnector

class InfoItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        if (!BleConnector.isBound()) {
            if (ProjectManager.isSupportMultiPairType) {
                deviceFragment.showPairTypePop()
            } else {
                deviceFragment.toAddDevice("", "")
            }
        }
    }
}

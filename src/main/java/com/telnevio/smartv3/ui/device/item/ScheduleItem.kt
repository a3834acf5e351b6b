/*
 * A device-settings list item for schedules whose layout needs no bound data.
 */
package com.telnevio.smartv3.ui.device.item

import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager
import com.valrevia.smable3.component.BleConnector

class ScheduleItem : BaseDslItem() {

    override fun initView() {
        // The item is hidden when no device is bound or the schedule maximum is zero or less. A
        // bound device with a maximum of 3 shows it.
        setItemHidden(!BleConnector.isBound() || ProductManager.mScheduleMax <= 0)
    }

    override fun bindView(itemHolder: DslViewHolder) {

    }

    override fun layoutId() = R.layout.device_item_schedule

}

/*
 * The list's head row keeps its own title view, captured in bindView, and in initView fills both
 * the title and the value from the binding state. Until the row is bound to a view, both views are
 * null and initView changes nothing.
 */
package com.telnevio.smartv3.ui.device.item

import android.widget.TextView
import com.angcyo.dsladapter.DslViewHolder
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector

/** The head row: the bound watch's name and address, or the invitation to bind one. */
class InfoItem : BaseDeviceItem() {
    private var tvTitle: TextView? = null

    override fun bindView(itemHolder: DslViewHolder) {
        super.bindView(itemHolder)
        tvTitle = itemHolder.tv(R.id.tv_title)
    }

    override fun initView() {
        if (BleConnector.isBound()) {
            tvTitle?.text = ProductManager.getDisplayBleName()
            // A null mDeviceInfo leaves the value empty.
            tvRight?.text = BleCache.mDeviceInfo?.mBleAddress
        } else {
            tvTitle?.setText(R.string.item_bind_device)
            tvRight?.text = ""
        }
    }
}

/*
 * A base for the device-list rows. bindView sets the fixed title and captures and clears the
 * right-hand value view, while each subclass's initView decides visibility and value.
 * showWhenBound ties visibility to both a bound watch and the row's feature check, and
 * SplitLine4DPItem uses the bound check alone.
 */
package com.telnevio.smartv3.ui.device.item

import android.widget.TextView
import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.telnevio.smartv3.R
import com.valrevia.smable3.component.BleConnector

/**
 * A row of the device settings list: its title ([title], unless its own layout holds it) and, on
 * the right, its current value in [tvRight]. initView may run before the row is bound (tvRight
 * null), when the list re-reads the device after pairing or unbinding.
 */
abstract class BaseDeviceItem(private val title: Int = 0) : BaseDslItem() {
    var tvRight: TextView? = null

    override fun layoutId() = R.layout.device_item

    override fun bindView(itemHolder: DslViewHolder) {
        // A title of 0 leaves the layout's title untouched, for rows that set it themselves.
        if (title != 0) itemHolder.tv(R.id.tv_title)?.setText(title)
        // A recycled row keeps the last row's value; only the row's own initView sets one again.
        tvRight = itemHolder.tv(R.id.tv_right)?.apply { text = "" }
    }

    /** Shown only while a watch is bound and [supported] by it. */
    fun showWhenBound(supported: Boolean) {
        // For example, with no watch bound the row hides even when supported is true.
        setItemHidden(!(BleConnector.isBound() && supported))
    }
}

/** The 4 dp gap between groups of rows; the groups show only while a watch is bound. */
class SplitLine4DPItem : BaseDslItem() {
    override fun layoutId() = R.layout.device_item_split_line

    override fun initView() {
        setItemHidden(!BleConnector.isBound())
    }
}

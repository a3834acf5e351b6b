/*
 * A device-list row with its own layout, shown through showWhenBound. Its click calls the unbind
 * listener the owner set, or does nothing.
 */
package com.telnevio.smartv3.ui.device.item

import com.telnevio.smartv3.R

/** The last row, shown while a watch is bound: its click hands on to [mOnUnbindListener]. */
class UnpairItem : BaseDeviceItem() {
    var mOnUnbindListener: (() -> Unit)? = null

    init {
        itemClick = { mOnUnbindListener?.invoke() }
    }

    override fun layoutId() = R.layout.device_item_unpair

    override fun initView() {
        showWhenBound(true)
    }
}

/*
 * A device-settings list item that is shown only when the product supports SMS quick reply;
 * binding leaves the layout untouched.
 */
package com.telnevio.smartv3.ui.device.item

import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager

class SMSQuickReplyItem : BaseDslItem() {

    override fun initView() {
        setItemHidden(!ProductManager.isSupportSMSQuickReply())
    }

    override fun bindView(itemHolder: DslViewHolder) {

    }

    override fun layoutId() = R.layout.device_item_sms_quick_reply

}

/*
 * A device-settings list item that is shown only when the product's camera-support flag is set;
 * binding fills in nothing.
 */
package com.telnevio.smartv3.ui.device.item

import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager

class RemoteCameraItem : BaseDslItem() {

    override fun initView() {
        setItemHidden(!ProductManager.mSupportCameraItem)
    }

    override fun bindView(itemHolder: DslViewHolder) {

    }

    override fun layoutId() = R.layout.device_item_remote_camera

}

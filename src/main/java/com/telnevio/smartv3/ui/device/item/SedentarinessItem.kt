/*
 * A device-settings row for the sedentary reminder whose right-hand text shows whether the cached
 * setting is enabled. It is recomputed on each sedentariness_change event.
 */
package com.telnevio.smartv3.ui.device.item

import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager
import com.telnevio.smartv3.util.enabledToText
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleSedentarinessSettings
import org.simple.eventbus.Subscriber

class SedentarinessItem : BaseDeviceItem() {

    override val initEvent = true

    override fun initView() {
        setItemHidden(!ProductManager.mSupportSedentariness)

        // With no bound device the cache is not read and the text is blanked.
        if (BleConnector.isBound()) {
            val entity = BleCache.getObjectNotNull(BleKey.SEDENTARINESS, BleSedentarinessSettings::class.java)
            tvRight?.text = enabledToText(entity.mEnabled)
        } else {
            tvRight?.text = ""
        }
    }

    @Subscriber(tag = "sedentariness_change")
    fun onSedentarinessChange(data: Any) {
        // Re-running initView recomputes both visibility and the text from the cache. The event
        // payload is ignored.
        initView()
    }

    override fun layoutId() = R.layout.device_item_sedentary

}

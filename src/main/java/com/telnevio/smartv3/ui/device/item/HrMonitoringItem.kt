/*
 * Renders a device settings row for periodic heart rate monitoring. It is hidden when the product
 * lacks support; otherwise it shows on/off text from the cached settings while bound, or blank
 * when unbound. It re-renders on the "hr_monitoring_change" event.
 */
package com.telnevio.smartv3.ui.device.item

import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager
import com.telnevio.smartv3.util.enabledToText
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleHrMonitoringSettings
import org.simple.eventbus.Subscriber

class HrMonitoringItem : BaseDeviceItem() {
    override val initEvent: Boolean = true

    override fun initView() {
        itemHidden = !ProductManager.mSupportPeriodicHeartRateMonitoring
        if (itemHidden) return

        if (BleConnector.isBound()) {
            val settings = BleCache.getObjectNotNull(BleKey.HR_MONITORING, BleHrMonitoringSettings::class.java)
            // The status check's Boolean becomes 1 or 0 so enabledToText can map it to display
            // text.
            tvRight?.text = (if (ProductManager.isHrMonitoringStatue(settings.mBleTimeRange.mEnabled)) 1 else 0).enabledToText()
        } else {
            tvRight?.text = ""
        }
    }

    @Subscriber(tag = "hr_monitoring_change")
    fun onHrMonitoringChange(data: Any){
        // The payload is ignored, and the row re-reads the cached settings instead.
        initView()
    }

    override fun layoutId() = R.layout.device_item_heart_rate_monitoring
}

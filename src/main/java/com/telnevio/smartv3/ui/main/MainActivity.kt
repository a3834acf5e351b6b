/*
 * Keeps the status cards and DeviceFragment in step with the watch. Every refresh-type event ends
 * in refresh, which re-renders the cards and rebuilds the device rows. Unbinding and
 * classic-connect events are handed on to BleConnector.
 */
package com.telnevio.smartv3.ui.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager
import com.telnevio.smartv3.ui.device.DeviceFragment
import com.telnevio.smartv3.ui.status.item.MainMatchRecordItem
import com.telnevio.smartv3.ui.status.item.OWSportRecordItem
import com.telnevio.smartv3.ui.status.item.OWStepItem
import com.telnevio.smartv3.util.postEvent
import com.valrevia.smable3.component.BleConnector
import org.simple.eventbus.Subscriber

/**
 * The app's home screen: the status cards above the device settings list; other screens open over
 * them in R.id.main_container. It does the app-wide work the device list asks for by its events.
 */
class MainActivity : BaseActivity() {
    /**
     * Created with the activity and filled once in init; refresh updates it in place.
     */
    val statusAdapter = DslAdapter()

    override fun layoutId(): Int = R.layout.activity_main

    override fun initEvent() = true

    override fun init(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.status_list).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = statusAdapter
        }
        // The cards are appended in this order and stay for the activity's life.
        statusAdapter.addLastItem(MainMatchRecordItem(this))
        statusAdapter.addLastItem(OWStepItem())
        statusAdapter.addLastItem(OWSportRecordItem())
        // This runs only on a fresh start. After recreation the fragment manager restores
        // DeviceFragment itself, and adding it again would put a second one in device_container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.device_container, DeviceFragment()).commit()
        }
    }

    /** Unbinding: the watch is told and forgotten (bond and cache), then the lists follow. */
    @Subscriber(tag = "unbind")
    fun onUnbind(data: Boolean) {
        BleConnector.unbind()
        // The event is sent with true, the payload DeviceFragment's own subscriber for this tag
        // takes; onBindStageChange here takes the String form.
        postEvent("bind_stage_change", true)
    }

    @Subscriber(tag = "refresh_main")
    fun onRefreshMain(data: Any) = refresh()

    /** DeviceFragment's broadcast of a bind stage (the tag itself); its own Boolean trigger is left to it. */
    @Subscriber(tag = "bind_stage_change")
    fun onBindStageChange(data: String) = refresh()

    /** The status cards and the device list (its rows for the watch bound now) show what BleCache holds. */
    private fun refresh() {
        // The adapter updates its items, so the cards show the cached data again.
        statusAdapter.updateItemDepend()
        // This is null when the container holds no DeviceFragment. A fragment with no view has no
        // layout, so its rows cannot be rebuilt yet.
        val deviceFragment = supportFragmentManager.findFragmentById(R.id.device_container) as? DeviceFragment
        if (deviceFragment?.view == null) return
        deviceFragment.onInitBaseLayoutAfter()
        // After the posted render has added the rows, each works out its visibility and value again.
        deviceFragment.dslViewHolder.post { deviceFragment.updatePairState(false) }
    }

    /** The end of the prompts after pairing: the watch's classic Bluetooth is connected, where it has one. */
    @Subscriber(tag = "CLASSIC_CONNECT_FLAG")
    fun onClassicConnect(data: Any) {
        // On products without classic Bluetooth the event is ignored.
        if (ProductManager.isSupportClassicBluetooth()) BleConnector.connectClassic()
    }
}

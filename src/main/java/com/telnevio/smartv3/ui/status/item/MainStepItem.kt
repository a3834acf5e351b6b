/*
 * bindView must capture tv_weather_time before initView calls the two hooks, activity first and
 * then weather. Subclasses override the hooks; by default, weather only makes its line visible.
 */
package com.telnevio.smartv3.ui.status.item

import android.view.View
import android.widget.TextView
import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.telnevio.smartv3.R
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.entity.BleActivity

/**
 * The status list's step card: each initView shows the latest activity the watch reported
 * (updateActivity) and the weather line (updateWeather). Its layout holds tv_weather_time.
 */
abstract class MainStepItem : BaseDslItem() {
    override val initEvent: Boolean = true

    private lateinit var tvWeatherTime: TextView

    override fun bindView(itemHolder: DslViewHolder) {
        tvWeatherTime = itemHolder.v<TextView>(R.id.tv_weather_time)!!
    }

    override fun initView() {
        updateActivity()
        updateWeather()
    }

    /** The latest activity the watch reported, as BleCache keeps it. */
    fun getActivity(): BleActivity? = BleCache.getObjectNotNull(BleKey.ACTIVITY, BleActivity::class.java)

    /**
     * This gives subclasses the private view. It throws if called before bindView, since the field
     * is lateinit.
     */
    fun getTvWeatherTime(): TextView = tvWeatherTime

    open fun updateActivity() {}

    open fun updateWeather() {
        tvWeatherTime.visibility = View.VISIBLE
    }
}

/*
 * Sent when a WEATHER_REALTIME frame arrives with any flag; its payload is never read.
 */
package com.valrevia.smable3.component

/**
 * Stateless singleton; it always reports true to onReadWeatherRealTime.
 */
internal object WeatherRealTimeReadReport : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadWeatherRealTime(true)
    }
}

/*
 * Converts stored fixes into map points and smooths them. When the caller asks for China, each fix
 * inside the box below is shifted to GCJ-02 and then to BD-09, and fixes outside it get only the
 * BD-09 step. Smoothing keeps the first and last points as copies, so lists of up to two points
 * come back unchanged. For example, latitudes 1, 2 and 6 make the middle one 3.
 */
package com.telnevio.smartv3.model

import com.telnevio.smartv3.db.entity.Location
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Turns the stored GPS fixes of a match into the track drawn on the map. */
object LocationData {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    /**
     * Scale for the small angle and radius terms of the BD-09 step.
     */
    private const val X_PI = PI * 3000.0 / 180.0

    /**
     * The fixes as track points. Google Maps takes them as they are (WGS-84); Baidu Maps draws in
     * its own BD-09 coordinates, so inside China they are shifted as its map expects.
     */
    fun getFinalLocationList(list: List<Location>, isInChinaMainland: Boolean): ArrayList<CustomLatLng> =
        list.mapTo(ArrayList()) {
            // Times are carried over unchanged in both branches.
            if (isInChinaMainland) toBd09(it.mLatitude, it.mLongitude, it.mTime)
            else CustomLatLng(it.mLatitude, it.mLongitude, it.mTime)
        }

    /** Evens out GPS jitter: each inner point becomes the mean of itself and its two neighbours. */
    fun getSmoothLocationListAlgorithm(list: ArrayList<CustomLatLng>): ArrayList<CustomLatLng> =
        list.indices.mapTo(ArrayList()) { i ->
            if (i == 0 || i == list.lastIndex) list[i].copy()
            else CustomLatLng(
                (list[i - 1].latitude + list[i].latitude + list[i + 1].latitude) / 3,
                (list[i - 1].longitude + list[i].longitude + list[i + 1].longitude) / 3,
                list[i].time
            )
        }

    private fun toBd09(lat: Double, lng: Double, time: Long): CustomLatLng {
        var gLat = lat
        var gLng = lng
        // WGS-84 to GCJ-02, applied inside China only
        if (lng in 72.004..137.8347 && lat in 0.8293..55.8271) {
            // The box roughly covers China. For example, 116.4 E, 39.9 N falls inside and is
            // shifted, while 2.35 E, 48.85 N goes straight to the BD-09 step.
            val radLat = lat / 180.0 * PI
            val magic = 1 - EE * sin(radLat) * sin(radLat)
            // The latitude offset is scaled to degrees with the ellipsoid's meridian radius at
            // this latitude; the next line uses the parallel radius for longitude.
            gLat += transformLat(lng - 105.0, lat - 35.0) * 180.0 / ((A * (1 - EE)) / (magic * sqrt(magic)) * PI)
            gLng += transformLng(lng - 105.0, lat - 35.0) * 180.0 / (A / sqrt(magic) * cos(radLat) * PI)
        }
        // GCJ-02 to BD-09
        val z = sqrt(gLng * gLng + gLat * gLat) + 0.00002 * sin(gLat * X_PI)
        val theta = atan2(gLat, gLng) + 0.000003 * cos(gLng * X_PI)
        // Latitude comes first. For example, lat 0, lng 0 gives z 0 and theta 0.000003, so the
        // point becomes 0.006, 0.0065.
        return CustomLatLng(z * sin(theta) + 0.006, z * cos(theta) + 0.0065, time)
    }

    /**
     * Called with the longitude less 105 and the latitude less 35; returns the latitude shift
     * before it is scaled to degrees.
     */
    private fun transformLat(x: Double, y: Double): Double =
        -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) +
            (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
            (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0 +
            (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0

    private fun transformLng(x: Double, y: Double): Double =
        300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) +
            (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
            (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0 +
            (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
}

/*
 * Camera helpers for drawing a track on Google or Baidu maps. Every helper needs a non-empty list,
 * since maxOf throws on an empty one. The centre is the middle of the bounds, not an average of
 * the points.
 */
package com.telnevio.smartv3.util

import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLngBounds
import com.google.android.gms.maps.model.LatLng
import com.telnevio.smartv3.model.CustomLatLng
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.log2
import kotlin.math.max

/** The zoom level at which the whole track fits in about two 256-pixel map tiles. */
fun getZoom(list: List<CustomLatLng>): Float {
    val latSpan = list.maxOf { it.latitude } - list.minOf { it.latitude }
    val lngSpan = list.maxOf { it.longitude } - list.minOf { it.longitude }
    // a degree of latitude takes 1/cos(latitude) times the room of a degree of longitude
    val span = max(lngSpan, latSpan / cos(list.first().latitude * PI / 180)).coerceAtLeast(1e-5)
    // A 360° span gives log2(2) = 1, which is clamped to 3, and 0.01° gives about 16.1. The 1e-5
    // floor keeps a single point from dividing by zero and ends at 19.
    return log2(720 / span).toFloat().coerceIn(3f, 19f)
}

private fun centerOf(list: List<CustomLatLng>) = Pair(
    (list.maxOf { it.latitude } + list.minOf { it.latitude }) / 2,
    (list.maxOf { it.longitude } + list.minOf { it.longitude }) / 2
)

/** The middle of the track's bounds, for Google Maps. */
fun getGoogleCenterPoint(list: List<CustomLatLng>): LatLng = centerOf(list).let { LatLng(it.first, it.second) }

/** The middle of the track's bounds, for Baidu Maps. */
fun getBaiDuCenterPointLatLng(list: List<CustomLatLng>): com.baidu.mapapi.model.LatLng =
    centerOf(list).let { com.baidu.mapapi.model.LatLng(it.first, it.second) }

/** Moves a Baidu map to the middle of the track. */
fun getBaiDuCenterPoint(list: List<CustomLatLng>): MapStatusUpdate = MapStatusUpdateFactory.newLatLng(getBaiDuCenterPointLatLng(list))

/** The bounds of the track, for Baidu Maps. */
fun getBaiDuBounds(list: List<CustomLatLng>): LatLngBounds =
    list.fold(LatLngBounds.Builder()) { b, p -> b.include(com.baidu.mapapi.model.LatLng(p.latitude, p.longitude)) }.build()

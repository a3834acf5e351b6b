// Stand-in for Baidu Maps' model classes (com.baidu.mapapi.model of BaiduMapSDK_Map, not served by
// Maven Central): a point and a box of points in the map's coordinates.
package com.baidu.mapapi.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds internal constructor(@JvmField val northeast: LatLng, @JvmField val southwest: LatLng) {
    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        fun build() = LatLngBounds(
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude })
        )
    }
}

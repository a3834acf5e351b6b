// Stand-in for Google Maps' model classes (com.google.android.gms.maps.model of
// play-services-maps, not served by Maven Central): points, tiles, and what a map is given to draw.
// LatLng, Tile and TileProvider keep the shape that the served maps-utils heat map
// (com.google.maps.android.heatmaps) is compiled against.
package com.google.android.gms.maps.model

/**
 * Latitude and longitude are kept exactly as given, whereas Google Maps' LatLng clamps latitude to
 * -90..90 and wraps longitude into -180..180.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** A square of map picture: its size and its PNG bytes. */
class Tile(@JvmField val width: Int, @JvmField val height: Int, @JvmField val data: ByteArray?)

interface TileProvider {
    fun getTile(x: Int, y: Int, zoom: Int): Tile?

    companion object {
        /** Returned for a tile that has nothing to show. */
        @JvmField
        val NO_TILE = Tile(-1, -1, null)
    }
}

class TileOverlayOptions {
    internal var provider: TileProvider? = null

    fun tileProvider(provider: TileProvider) = apply { this.provider = provider }
}

class TileOverlay internal constructor(val provider: TileProvider, private val onRemove: (TileOverlay) -> Unit) {
    fun remove() = onRemove(this)
}

class BitmapDescriptor internal constructor(internal val resId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resId: Int) = BitmapDescriptor(resId)
}

class MarkerOptions {
    internal var at: LatLng? = null
    internal var icon: BitmapDescriptor? = null
    internal var anchorU = 0.5f
    internal var anchorV = 1f

    fun position(latLng: LatLng) = apply { at = latLng }

    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }

    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}

/** [icon] is the drawable's resource id, 0 for none. */
class Marker internal constructor(
    val position: LatLng, val icon: Int, val anchorU: Float, val anchorV: Float, private val onRemove: (Marker) -> Unit
) {
    fun remove() = onRemove(this)
}

class PolylineOptions {
    internal val points = mutableListOf<LatLng>()
    internal var width = 10f
    internal var color = 0xFF000000.toInt()

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }

    fun width(width: Float) = apply { this.width = width }

    fun color(color: Int) = apply { this.color = color }
}

class Polyline internal constructor(val points: List<LatLng>, val width: Float, val color: Int, private val onRemove: (Polyline) -> Unit) {
    fun remove() = onRemove(this)
}

// Stand-in for Google Maps (com.google.android.gms.maps of play-services-maps, not served by Maven
// Central; a renderer of Google's map service). A plain view: a ground coloured by map type with
// the tile overlays, lines and markers the app adds drawn on it through a Web Mercator camera; the
// map keeps what was added (tileOverlays, polylines, markers) so a run can see it.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import mapstub.MapCamera
import mapstub.MapPainter
import kotlin.math.floor
import kotlin.math.pow

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val map = GoogleMap(this)

    /**
     * These are empty here, whereas the real MapView needs its lifecycle calls forwarded to load
     * and show the map.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}

    /** Hands the map over from the main message queue, as the real view does once it is ready. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    override fun onDraw(canvas: Canvas) = map.draw(canvas)
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context): Int = 0
}

class CameraUpdate internal constructor(internal val apply: (MapCamera) -> Unit)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { it.lat = latLng.latitude; it.lng = latLng.longitude }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate {
        it.lat = latLng.latitude
        it.lng = latLng.longitude
        it.zoom = zoom
    }
}

class Projection internal constructor(private val view: View, private val camera: MapCamera) {
    fun fromScreenLocation(point: Point): LatLng =
        camera.fromScreen(point.x, point.y, view.width, view.height).let { LatLng(it[0], it[1]) }
}

class GoogleMap internal constructor(private val view: View) {
    private val camera = MapCamera()
    val tileOverlays = mutableListOf<TileOverlay>()
    val polylines = mutableListOf<Polyline>()
    val markers = mutableListOf<Marker>()

    /**
     * Any type but MAP_TYPE_SATELLITE draws the normal ground here, whereas the real map also has
     * terrain, hybrid and none.
     */
    var mapType = MAP_TYPE_NORMAL
        set(value) {
            field = value
            view.invalidate()
        }

    /**
     * Reads the live camera, so it follows later moves, whereas the real projection is a snapshot
     * that does not update when the camera moves.
     */
    val projection: Projection get() = Projection(view, camera)

    fun moveCamera(update: CameraUpdate) {
        update.apply(camera)
        view.invalidate()
    }

    fun addTileOverlay(options: TileOverlayOptions): TileOverlay =
        TileOverlay(options.provider!!) { tileOverlays.remove(it); view.invalidate() }.also { tileOverlays += it; view.invalidate() }

    fun addPolyline(options: PolylineOptions): Polyline =
        Polyline(options.points.toList(), options.width, options.color) { polylines.remove(it); view.invalidate() }
            .also { polylines += it; view.invalidate() }

    fun addMarker(options: MarkerOptions): Marker =
        Marker(options.at!!, options.icon?.resId ?: 0, options.anchorU, options.anchorV) { markers.remove(it); view.invalidate() }
            .also { markers += it; view.invalidate() }

    /** A picture of the map as the view shows it, handed over from the main message queue. */
    fun snapshot(callback: SnapshotReadyCallback) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        Handler(Looper.getMainLooper()).post { callback.onSnapshotReady(bitmap) }
    }

    internal fun draw(canvas: Canvas) {
        MapPainter.ground(canvas, mapType == MAP_TYPE_SATELLITE)
        tileOverlays.forEach { drawTiles(canvas, it.provider) }
        polylines.forEach { l -> MapPainter.line(canvas, view, camera, l.points.map { it.latitude to it.longitude }, l.width, l.color) }
        markers.forEach {
            MapPainter.icon(canvas, view, camera, it.position.latitude, it.position.longitude, it.icon, it.anchorU, it.anchorV)
        }
    }

    /** The provider's tiles at the whole zoom level below the camera's, scaled to it. */
    private fun drawTiles(canvas: Canvas, provider: TileProvider) {
        val z = camera.zoom.toInt().coerceIn(0, 21)
        val k = 2.0.pow((camera.zoom - z).toDouble())
        val left = camera.worldX(camera.lng, z.toFloat()) - view.width / 2.0 / k
        val top = camera.worldY(camera.lat, z.toFloat()) - view.height / 2.0 / k
        for (x in floor(left / 256).toInt()..floor((left + view.width / k) / 256).toInt()) {
            for (y in floor(top / 256).toInt()..floor((top + view.height / k) / 256).toInt()) {
                // Tiles are fetched from the provider on every draw, on the drawing thread,
                // whereas the real map fetches them off the main thread and caches them.
                val data = provider.getTile(x, y, z)?.data ?: continue
                val tile = BitmapFactory.decodeByteArray(data, 0, data.size) ?: continue
                val l = ((x * 256 - left) * k).toFloat()
                val t = ((y * 256 - top) * k).toFloat()
                canvas.drawBitmap(tile, null, RectF(l, t, l + (256 * k).toFloat(), t + (256 * k).toFloat()), null)
            }
        }
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(bitmap: Bitmap?)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
    }
}

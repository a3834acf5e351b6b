// Stand-in for Baidu Maps (com.baidu.mapapi.map of BaiduMapSDK_Map, not served by Maven Central; a
// renderer of Baidu's map service). A plain view: a ground coloured by map type with the heat maps,
// lines and markers the app adds drawn on it through a Web Mercator camera; the map keeps what was
// added (overlays, heatMaps) so a run can see it.
package com.baidu.mapapi.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import mapstub.MapCamera
import mapstub.MapPainter

open class TextureMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val map = BaiduMap(this)

    fun getMap(): BaiduMap = map

    /**
     * Zoom and scale controls are never drawn here, whatever is passed, while Baidu's map view
     * shows or hides them.
     */
    fun showZoomControls(show: Boolean) {}
    fun showScaleControl(show: Boolean) {}
    /**
     * These life-cycle calls do nothing here; in Baidu's map view they pause, resume and free the
     * map's rendering.
     */
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}

    override fun onDraw(canvas: Canvas) = map.draw(canvas)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        map.touchListener?.onTouch(event)
        return true
    }
}

class BaiduMap internal constructor(private val view: View) {
    private val camera = MapCamera()
    internal var touchListener: OnMapTouchListener? = null
    val overlays = mutableListOf<Overlay>()
    val heatMaps = mutableListOf<HeatMap>()

    var mapType = MAP_TYPE_NORMAL
        set(value) {
            field = value
            view.invalidate()
        }

    val projection: Projection get() = Projection(view, camera)

    /**
     * The compass setting is ignored and no compass is ever drawn, unlike Baidu's map, which shows
     * or hides it.
     */
    fun setCompassEnable(enable: Boolean) {}

    fun setOnMapTouchListener(listener: OnMapTouchListener?) {
        touchListener = listener
    }

    /** The plain map has nothing to load: [callback] runs from the main message queue. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapLoaded() }
    }

    fun setMapStatus(update: MapStatusUpdate) {
        update.apply(camera, view.width, view.height)
        view.invalidate()
    }

    fun addOverlay(options: OverlayOptions): Overlay = options.create().also {
        it.onRemove = { o -> overlays.remove(o); view.invalidate() }
        overlays += it
        view.invalidate()
    }

    fun addHeatMap(heatMap: HeatMap?) {
        heatMap ?: return
        heatMap.onRemove = { heatMaps.remove(heatMap); view.invalidate() }
        heatMaps += heatMap
        view.invalidate()
    }

    /** A picture of the map as the view shows it, handed over from the main message queue. */
    fun snapshot(callback: SnapshotReadyCallback) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        Handler(Looper.getMainLooper()).post { callback.onSnapshotReady(bitmap) }
    }

    internal fun draw(canvas: Canvas) {
        MapPainter.ground(canvas, mapType == MAP_TYPE_SATELLITE)
        for (h in heatMaps) {
            val color = ColorUtils.setAlphaComponent(h.gradient.colors.last(), 0x60)
            // Each point is drawn as one spot in the gradient's last colour at a fixed alpha, so
            // crowded points never change colour, unlike Baidu's heat map, which colours an area
            // by how many points fall there along the whole gradient.
            h.data.forEach { MapPainter.spot(canvas, view, camera, it.latitude, it.longitude, h.radius.toFloat(), color) }
        }
        // Overlays are drawn in the order they were added, and a marker's zIndex is kept but never
        // read, while Baidu stacks overlays by their zIndex.
        for (o in overlays) when (o) {
            is Polyline -> MapPainter.line(canvas, view, camera, o.points.map { it.latitude to it.longitude }, o.width.toFloat(), o.color)
            is Marker -> MapPainter.icon(canvas, view, camera, o.position.latitude, o.position.longitude, o.icon, o.anchorU, o.anchorV)
        }
    }

    fun interface OnMapTouchListener {
        fun onTouch(event: MotionEvent)
    }

    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(bitmap: Bitmap?)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
    }
}

class Projection internal constructor(private val view: View, private val camera: MapCamera) {
    fun fromScreenLocation(point: Point): LatLng =
        camera.fromScreen(point.x, point.y, view.width, view.height).let { LatLng(it[0], it[1]) }
}

/** A change of where the map looks, applied with the view's width and height. */
class MapStatusUpdate internal constructor(internal val apply: (MapCamera, Int, Int) -> Unit)

object MapStatusUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = MapStatusUpdate { c, _, _ -> c.lat = latLng.latitude; c.lng = latLng.longitude }

    @JvmStatic
    fun zoomTo(zoom: Float) = MapStatusUpdate { c, _, _ -> c.zoom = zoom }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int) = MapStatusUpdate { c, _, _ ->
        c.fit(bounds.southwest.latitude, bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude, width, height)
    }
}

class Gradient(val colors: IntArray, val startPoints: FloatArray)

class HeatMap private constructor(val data: List<LatLng>, val radius: Int, val gradient: Gradient) {
    internal var onRemove: () -> Unit = {}

    fun removeHeatMap() = onRemove()

    class Builder {
        private var data: List<LatLng> = emptyList()
        private var radius = 12
        private var gradient = Gradient(intArrayOf(0xFFFF0000.toInt()), floatArrayOf(1f))

        fun data(points: Collection<LatLng>) = apply { data = points.toList() }

        fun radius(radius: Int) = apply { this.radius = radius }

        fun gradient(gradient: Gradient) = apply { this.gradient = gradient }

        fun build() = HeatMap(data, radius, gradient)
    }
}

class BitmapDescriptor internal constructor(internal val resId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resId: Int) = BitmapDescriptor(resId)
}

/** What a map is given to draw; [BaiduMap.addOverlay] makes the [Overlay] from it. */
abstract class OverlayOptions {
    internal abstract fun create(): Overlay
}

open class Overlay {
    internal var onRemove: (Overlay) -> Unit = {}

    fun remove() = onRemove(this)
}

class Polyline internal constructor(val points: List<LatLng>, val width: Int, val color: Int) : Overlay()

class Marker internal constructor(val position: LatLng, val icon: Int, val anchorU: Float, val anchorV: Float, val zIndex: Int) : Overlay()

class PolylineOptions : OverlayOptions() {
    private var points: List<LatLng> = emptyList()
    private var width = 5
    private var color = 0xFF000000.toInt()

    fun width(width: Int) = apply { this.width = width }

    fun color(color: Int) = apply { this.color = color }

    /**
     * The geodesic flag is ignored: points are always joined by straight screen lines, unlike
     * Baidu, which can follow the earth's curve.
     */
    fun isGeodesic(geodesic: Boolean) = this

    fun points(points: List<LatLng>) = apply { this.points = points.toList() }

    override fun create(): Overlay = Polyline(points, width, color)
}

class MarkerOptions : OverlayOptions() {
    private var position: LatLng? = null
    private var icon: BitmapDescriptor? = null
    private var anchorU = 0.5f
    private var anchorV = 1f
    private var zIndex = 0

    fun position(latLng: LatLng) = apply { position = latLng }

    fun icon(descriptor: BitmapDescriptor) = apply { icon = descriptor }

    /**
     * draggable and flat are ignored here, so a marker can never be dragged and always faces the
     * screen, unlike Baidu's markers, where both settings take effect.
     */
    fun draggable(draggable: Boolean) = this

    fun flat(flat: Boolean) = this

    fun zIndex(zIndex: Int) = apply { this.zIndex = zIndex }

    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }

    override fun create(): Overlay = Marker(position!!, icon?.resId ?: 0, anchorU, anchorV, zIndex)
}

// Helper of the map stand-ins in stubs/ (Google Maps in com/google/android/gms/maps, Baidu Maps in
// com/baidu/mapapi), part of neither library: a Web Mercator camera (256-pixel tiles) and the plain
// drawing both maps share.
package mapstub

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

/** Where a map looks: the latitude/longitude in the middle of the view, and the zoom level. */
class MapCamera {
    var lat = 0.0
    var lng = 0.0
    var zoom = 3f

    private fun scale(z: Float) = 256.0 * 2.0.pow(z.toDouble())

    fun worldX(lng: Double, z: Float = zoom) = (lng + 180) / 360 * scale(z)

    fun worldY(lat: Double, z: Float = zoom): Double {
        val s = sin(lat * PI / 180).coerceIn(-0.9999, 0.9999)
        return (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * scale(z)
    }

    fun toScreen(lat: Double, lng: Double, w: Int, h: Int) =
        PointF((worldX(lng) - worldX(this.lng) + w / 2.0).toFloat(), (worldY(lat) - worldY(this.lat) + h / 2.0).toFloat())

    /** The latitude and longitude shown at (x, y) of a w x h view. */
    fun fromScreen(x: Int, y: Int, w: Int, h: Int): DoubleArray {
        val wx = worldX(lng) + x - w / 2.0
        val wy = worldY(lat) + y - h / 2.0
        val n = PI - 2 * PI * wy / scale(zoom)
        return doubleArrayOf(atan(sinh(n)) * 180 / PI, wx / scale(zoom) * 360 - 180)
    }

    /** Centres on the box and, when the view has a size, zooms so that the box fills it. */
    fun fit(south: Double, west: Double, north: Double, east: Double, w: Int, h: Int) {
        lat = (south + north) / 2
        lng = (west + east) / 2
        if (w <= 0 || h <= 0) return
        val dx = (worldX(east, 0f) - worldX(west, 0f)).coerceAtLeast(1e-9)
        val dy = (worldY(south, 0f) - worldY(north, 0f)).coerceAtLeast(1e-9)
        zoom = log2(min(w / dx, h / dy)).toFloat().coerceIn(3f, 21f)
    }
}

/** Plain drawing: a coloured ground, lines, icons and heat spots, laid out by the [View]'s size. */
object MapPainter {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun ground(canvas: Canvas, satellite: Boolean) =
        canvas.drawColor(if (satellite) 0xFF34503F.toInt() else 0xFFEDE8DC.toInt())

    /** [points] as (latitude, longitude) pairs. */
    fun line(canvas: Canvas, view: View, camera: MapCamera, points: List<Pair<Double, Double>>, width: Float, color: Int) {
        if (points.size < 2) return
        val path = Path()
        points.forEachIndexed { i, p ->
            val s = camera.toScreen(p.first, p.second, view.width, view.height)
            if (i == 0) path.moveTo(s.x, s.y) else path.lineTo(s.x, s.y)
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = width
        paint.color = color
        canvas.drawPath(path, paint)
    }

    /** The drawable [resId] placed so that its point (anchorU, anchorV) of 0..1 lies on the spot. */
    fun icon(canvas: Canvas, view: View, camera: MapCamera, lat: Double, lng: Double, resId: Int, anchorU: Float, anchorV: Float) {
        if (resId == 0) return
        val d = ContextCompat.getDrawable(view.context, resId) ?: return
        val s = camera.toScreen(lat, lng, view.width, view.height)
        val left = (s.x - d.intrinsicWidth * anchorU).toInt()
        val top = (s.y - d.intrinsicHeight * anchorV).toInt()
        d.setBounds(left, top, left + d.intrinsicWidth, top + d.intrinsicHeight)
        d.draw(canvas)
    }

    fun spot(canvas: Canvas, view: View, camera: MapCamera, lat: Double, lng: Double, radius: Float, color: Int) {
        val s = camera.toScreen(lat, lng, view.width, view.height)
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawCircle(s.x, s.y, radius, paint)
    }
}

/*
 * Shows one stored match record in detail: a header, totals for the whole match and for its
 * periods, a per-minute heart-rate chart, a GPS track on a map, and one list row per period. The
 * record comes from the fragment argument mArg3 in init, and initView then fills every panel from
 * it and from rows read through the heart-rate and location DAOs. The map is either Baidu or
 * Google, chosen once by isInChinaMainland, and each map call site branches on that flag. The
 * heat-map and map-type checkboxes redraw overlays on whichever map was loaded. Sharing combines a
 * map snapshot with the data panel, or captures the whole scroll view when no map is shown.
 */
package com.telnevio.smartv3.ui.status.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.dslItem
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.HeatMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.bestmafen.androidbase.recycler.BaseDSLRecyclerFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.gson.Gson
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.dao.HeartRateDao
import com.telnevio.smartv3.db.dao.LocationDao
import com.telnevio.smartv3.db.dao.MatchRecordDao
import com.telnevio.smartv3.db.entity.HeartRate
import com.telnevio.smartv3.db.entity.Location
import com.telnevio.smartv3.db.entity.MatchPeriod
import com.telnevio.smartv3.db.entity.MatchRecord
import com.telnevio.smartv3.dsl.AdapterStatusItem
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.model.CustomLatLng
import com.telnevio.smartv3.model.HRMinuteData
import com.telnevio.smartv3.model.LocationData
import com.telnevio.smartv3.pop.MessagePopup
import com.telnevio.smartv3.ui.status.item.getTopMatchTypeImage
import com.telnevio.smartv3.ui.status.item.loadFragmentToMain
import com.telnevio.smartv3.util.CapturePictureUtils
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.getBaiDuBounds
import com.telnevio.smartv3.util.getBaiDuCenterPoint
import com.telnevio.smartv3.util.getBaiDuCenterPointLatLng
import com.telnevio.smartv3.util.getDistanceUnit
import com.telnevio.smartv3.util.getGoogleCenterPoint
import com.telnevio.smartv3.util.getZoom
import com.telnevio.smartv3.util.milliosToHHmmss
import com.telnevio.smartv3.util.speedToFloat
import com.telnevio.smartv3.util.distanceToFloat
import com.telnevio.smartv3.util.timeDateFormat
import com.telnevio.smartv3.util.timeNFormat
import com.telnevio.smartv3.view.CustomGoogleMapView
import com.telnevio.smartv3.view.chart.ChartSettingTools
import java.util.Date

class MatchRecordDetailFragment : BaseDSLRecyclerFragment() {
    //root view
    private val scrollView by lazy { mView.findViewById<NestedScrollView>(R.id.root_view) }
    private val ivMatchType by lazy { mView.findViewById<ImageView>(R.id.iv_match_type) }
    private val tvMatchType by lazy { mView.findViewById<TextView>(R.id.tv_match_type) }
    private val tvMatchDuration by lazy { mView.findViewById<TextView>(R.id.tv_match_duration) }
    private val tvMatchTime by lazy { mView.findViewById<TextView>(R.id.tv_match_time) }
    //full duration panel
    private val tvFullStepValue by lazy { mView.findViewById<TextView>(R.id.tv_full_step_value) }
    private val tvFullDistanceValue by lazy { mView.findViewById<TextView>(R.id.tv_full_distance_value) }
    private val tvFullDistanceUnit by lazy { mView.findViewById<TextView>(R.id.tv_full_distance_unit) }
    private val tvFullCalorieValue by lazy { mView.findViewById<TextView>(R.id.tv_full_calorie_value) }
    private val tvFullAvgBpmValue by lazy { mView.findViewById<TextView>(R.id.tv_full_avg_bpm_value) }
    private val tvFullMaxBpmValue by lazy { mView.findViewById<TextView>(R.id.tv_full_max_bpm_value) }
    private val tvFullSpeedValue by lazy { mView.findViewById<TextView>(R.id.tv_full_speed_value) }
    private val tvFullSpeedUnit by lazy { mView.findViewById<TextView>(R.id.tv_full_speed_unit) }
    //active duration panel
    private val tvActiveMatchDuration by lazy { mView.findViewById<TextView>(R.id.tv_active_match_duration) }
    private val tvStepValue by lazy { mView.findViewById<TextView>(R.id.tv_step_value) }
    private val tvDistanceValue by lazy { mView.findViewById<TextView>(R.id.tv_distance_value) }
    private val tvDistanceUnit by lazy { mView.findViewById<TextView>(R.id.tv_distance_unit) }
    private val tvCalorieValue by lazy { mView.findViewById<TextView>(R.id.tv_calorie_value) }
    private val tvAvgBpmValue by lazy { mView.findViewById<TextView>(R.id.tv_avg_bpm_value) }
    private val tvMaxBpmValue by lazy { mView.findViewById<TextView>(R.id.tv_max_bpm_value) }
    private val tvSpeedValue by lazy { mView.findViewById<TextView>(R.id.tv_speed_value) }
    private val tvSpeedUnit by lazy { mView.findViewById<TextView>(R.id.tv_speed_unit) }
    private lateinit var lineChart: LineChart
    /**
     * Read once when the fragment is built: the stored JSON is looked up under the AppUser class
     * name, and a default AppUser is used when Gson returns null. Its unit field drives every
     * distance and speed conversion below.
     */
    internal val userProfile: AppUser = run {
        val user: SPUtils = MyPreference.getUser()
        Gson().fromJson<AppUser>(user.getString(AppUser::class.java.name), AppUser::class.java) ?: AppUser()
    }
    internal val mMatchRecordDao: MatchRecordDao = MyDb.mDatabase.matchRecordDao()
    /**
     * Set from mArg3 in init. Later code dereferences it with !!, so every display path expects a
     * record to have been passed.
     */
    internal var matchRecord: MatchRecord? = null
    private val recordDataLl by lazy { mView.findViewById<RelativeLayout>(R.id.recordDataLl) }
    private lateinit var setValue: LineDataSet
    /**
     * Built lazily, so the popup is created only on the first tap of the delete icon.
     */
    private val mDeletePopup by lazy {
        MessagePopup(mActivity).apply {
            mTitle = R.string.delete_record_remind
            setNeg(R.string.cancel, DeletePopupAccept)
            setPos(R.string.delete, DeletePopupDeleteAction(this@MatchRecordDetailFragment))
        }
    }

    private val btnMapHot: CheckBox by lazy { mView.findViewById<CheckBox>(R.id.btn_map_hot) }
    private val btnMap3D: CheckBox by lazy { mView.findViewById<CheckBox>(R.id.btn_map_3d) }
    /**
     * Hidden until a map path runs. On Google it shows only inside onMapReady, so the checkboxes
     * never touch mGoogleMap before it is assigned.
     */
    private val mapBtnPanel: ViewGroup by lazy { mView.findViewById<ViewGroup>(R.id.map_btn_panel) }

    /*谷歌google地图相关 start*/
    private val mGMapView: CustomGoogleMapView by lazy { mView.findViewById<CustomGoogleMapView>(R.id.gMapView) }
    /**
     * Assigned in onMapReady. share() checks isInitialized before using it, because the map may
     * still be loading.
     */
    private lateinit var mGoogleMap: GoogleMap

    //谷歌热点
    private val mGooglePoints = ArrayList<LatLng>()
    /**
     * Built from mGooglePoints each time the heat map is switched on. It is cleared when switched
     * off.
     */
    private var mGoogleHeatMapProvider: HeatmapTileProvider? = null
    private var mGoogleHeatMapOverlay: TileOverlay? = null

    //谷歌路径
    private var mGoogleLineStart: Marker? = null
    private var mGoogleLine: Polyline? = null
    private var mGoogleLineEnd: Marker? = null
    /*谷歌google地图相关 end*/

    /*百度地图相关*/
    private val mBMapView: TextureMapView by lazy { mView.findViewById<TextureMapView>(R.id.bMapView) }
    /**
     * Assigned synchronously in showBaiDuMap, before any overlay or checkbox uses it.
     */
    private lateinit var mBaiDuMap: BaiduMap

    //百度热点
    private val mBaiduPoints = ArrayList<com.baidu.mapapi.model.LatLng>()
    private var mBaiduHeatMap: HeatMap? = null

    //百度路径
    private var mBaiduLineStart: Overlay? = null
    private var mBaiduLine: Overlay? = null
    private var mBaiduLineEnd: Overlay? = null
    /*百度百度地图相关 end*/

    private val mLocationDao: LocationDao = MyDb.mDatabase.locationDao()

    private val mHeartRateDao: HeartRateDao = MyDb.mDatabase.heartRateDao()

    /**
     * Read once from the default preferences (default false) and fixed for the fragment's life:
     * true means every map operation goes to Baidu, false means Google.
     */
    private val isInChinaMainland: Boolean = MyPreference.getDefault().getBoolean("LOCATION_WHERE", false)
    /**
     * In dp. It is the data panel's top margin when a track is shown, the vertical offset used to
     * recenter the track, and where the panel is drawn on a shared image.
     */
    private var topMargin = 370f
    /**
     * Set only when showMapContent gets at least two points. It gates the map lifecycle forwarding
     * and the choice of share path.
     */
    private var isShowMap = false

    //热点颜色的渐变数组
    private val HEATMAP_GRADIENT_COLORS = intArrayOf(Utils.getApp().resources.getColor(R.color.heatmap_color_1), Utils.getApp().resources.getColor(R.color.heatmap_color_2), Utils.getApp().resources.getColor(R.color.heatmap_color_3))
    //热点颜色的渐变起点数组
    private val HEATMAP_GRADIENT_START_POINTS = floatArrayOf(0.3f, 0.75f, 1.0f)
    //谷歌热点渐变
    private val mGoogleGradient: Gradient = Gradient(HEATMAP_GRADIENT_COLORS, HEATMAP_GRADIENT_START_POINTS)
    //百度热点渐变
    private val mBaiduGradient = com.baidu.mapapi.map.Gradient(HEATMAP_GRADIENT_COLORS, HEATMAP_GRADIENT_START_POINTS)

    /**
     * Runs before initView and supplies the record that every panel reads. A missing argument
     * leaves matchRecord null.
     */
    override fun init(savedInstanceState: Bundle?) {
        matchRecord = mArg3 as MatchRecord?
    }

    override fun refreshLayoutId(): Int {
        return 0
    }

    override fun layoutId(): Int {
        return R.layout.fragment_match_record_detail
    }

    override fun recyclerViewId(): Int = R.id.rv

    /**
     * Order matters here: lineChart must be bound before showHeartRateData configures it, and the
     * location query runs last. showLocation may then start the asynchronous map setup.
     */
    override fun initView() {
        super.initView()
        lineChart = mView.findViewById<View>(R.id.recordLineChartHR) as LineChart
        mView.findViewById<View>(R.id.iv_back).setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        mView.findViewById<View>(R.id.iv_delete).setOnClickListener { mDeletePopup.showAlignBottom(it) }
        mView.findViewById<View>(R.id.iv_share).setOnClickListener { share() }
        mView.findViewById<View>(R.id.btn_event_log).setOnClickListener {
            activity?.let {
                // the event log page receives this record as mArg3
                val bundle = Bundle()
                // The target page reads its arguments from the same mArg0..mArg3 slots. Only mArg3
                // carries data: the record originally passed to this fragment.
                bundle.putString("mArg0", null)
                bundle.putInt("mArg1", 0)
                bundle.putParcelable("mArg2", null)
                bundle.putSerializable("mArg3", mArg3)
                val fragment = MatchRecordEventLogFragment::class.java.newInstance()
                fragment.arguments = bundle
                (it as AppCompatActivity).loadFragmentToMain(fragment)
            }
        }
        // Each of these four lines throws if matchRecord or its mPeriod is null.
        ivMatchType.setImageResource(getTopMatchTypeImage(mActivity, matchRecord!!))
        tvMatchType.text = userProfile.nickname
        // mDuration is in seconds and is converted to milliseconds for formatting. For example,
        // 3725 s gives 3,725,000 ms.
        tvMatchDuration.text = milliosToHHmmss(matchRecord?.mPeriod!!.mDuration * 1000)
        tvMatchTime.text = timeDateFormat().format(Date(matchRecord!!.mStart))
        showFullPeriod()
        // For type 3 the event-log button, the active panel, the full-panel title and the divider
        // are hidden, and showPeriod is not called. Every other type also gets the period totals.
        if (matchRecord?.mType == 3) {
            mView.findViewById<View>(R.id.btn_event_log).visibility = View.GONE
            mView.findViewById<View>(R.id.ll_active_panel).visibility = View.GONE
            mView.findViewById<View>(R.id.tv_full_title).visibility = View.GONE
            mView.findViewById<View>(R.id.middle_line).visibility = View.GONE
        } else {
            showPeriod()
        }
        showHeartRateData()
        showLocation()

        // The heat map and the track are exclusive: checking draws the heat map and removes the
        // start marker, line and end marker, and unchecking does the reverse.
        btnMapHot.setOnCheckedChangeListener { _, isChecked ->
            showHot(isChecked)
            if (isChecked) {

                removeLine()
            } else {
                addLine()
            }
        }
        btnMap3D.setOnCheckedChangeListener { _, isChecked ->
            show3d(isChecked)
        }
    }

    /**
     * Checked selects the normal map type and unchecked selects satellite. Satellite matches the
     * type both maps start with.
     */
    private fun show3d(isCheck: Boolean) {
        LogUtils.d("show3d $isCheck")
        if (isCheck) {
            if (isInChinaMainland) {
                mBaiDuMap.mapType = BaiduMap.MAP_TYPE_NORMAL
            } else {
                mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        } else {
            if (isInChinaMainland) {
                mBaiDuMap.mapType = BaiduMap.MAP_TYPE_SATELLITE
            } else {
                mGoogleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
            }
        }
    }

    /*绘制热点图*/
    private fun showHot(isCheck: Boolean) {
        // Switching on builds a new heat layer with radius 20 over all track points. The gradient
        // is shared by both maps: three resource colors starting at 30%, 75% and 100% of
        // intensity.
        LogUtils.d("showHot ${isCheck} b:${mBaiduPoints.size} g:${mGooglePoints.size}")
        if (isCheck) {
            if (isInChinaMainland) {
                try {
                    // Only the Baidu build is wrapped in try/catch: a failure is printed and the
                    // map is left without a heat layer.
                    mBaiduHeatMap = HeatMap.Builder().data(mBaiduPoints).radius(20).gradient(mBaiduGradient).build()
                    mBaiDuMap.addHeatMap(mBaiduHeatMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                mGoogleHeatMapProvider = HeatmapTileProvider.Builder().data(mGooglePoints).radius(20).gradient(mGoogleGradient).build()
                mGoogleHeatMapOverlay = mGoogleMap.addTileOverlay(TileOverlayOptions().tileProvider(mGoogleHeatMapProvider!!))
            }
        } else {
            if (isInChinaMainland) {
                // Switching off removes the current layer and drops its reference, so the next
                // switch-on builds a fresh one.
                mBaiduHeatMap?.removeHeatMap()
                mBaiduHeatMap = null
            } else {
                mGoogleHeatMapOverlay?.remove()
                mGoogleHeatMapProvider = null
            }
        }
    }

    /*绘制路径*/
    private fun addLine() {
        // Draws the track from the same point list the heat map uses. The caller must ensure the
        // list is not empty, because first() and last() throw on an empty list.
        if (isInChinaMainland) {
            addBaiduLine(mBaiduPoints)
        } else {
            addGoogleLine(mGooglePoints)
        }
    }

    /**
     * Each of the three overlays is removed before it is recreated, so repeated calls leave
     * exactly one start marker, one line and one end marker.
     */
    private fun addBaiduLine(points: ArrayList<com.baidu.mapapi.model.LatLng>) {
        //起点
        mBaiduLineStart?.remove()
        mBaiduLineStart = createBaiduIcon(R.drawable.sport_start, points.first())
        //路径
        mBaiduLine?.remove()
        // A geodesic, 12 px wide polyline in the accent color, drawn through every point in order.
        val polylineOptions: PolylineOptions = PolylineOptions().width(12).color(ContextCompat.getColor(requireContext(), R.color.colorAccent)).isGeodesic(true).points(points)
        mBaiduLine = mBaiDuMap.addOverlay(polylineOptions)
        //终点
        mBaiduLineEnd?.remove()
        // Only the end icon is anchored at its center. The start icon keeps the marker's default
        // anchor.
        mBaiduLineEnd = createBaiduIcon(R.drawable.sport_end, points.last(), true)
    }

    /**
     * Mirrors addBaiduLine with Google markers and a polyline in the track color. Previous
     * overlays are removed first, so toggling does not stack lines.
     */
    private fun addGoogleLine(points: ArrayList<LatLng>) {
        //起点
        mGoogleLineStart?.remove()
        mGoogleLineStart = mGoogleMap.addMarker(MarkerOptions().position(points.first()).icon(BitmapDescriptorFactory.fromResource(R.drawable.sport_start)));
        //路径
        mGoogleLine?.remove()
        val polylineOptions = com.google.android.gms.maps.model.PolylineOptions()
        polylineOptions.addAll(points)
        polylineOptions.width(12F)
        polylineOptions.color(ContextCompat.getColor(requireContext(), R.color.map_track_color))
        mGoogleLine = mGoogleMap.addPolyline(polylineOptions)
        //终点
        mGoogleLineEnd?.remove()
        mGoogleLineEnd = mGoogleMap.addMarker(MarkerOptions().position(points.last()).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.sport_end)));
    }

    /*去除路径*/
    private fun removeLine() {
        // Removes overlays from the map but keeps their references. addLine removes them again
        // before drawing, which is harmless.
        if (isInChinaMainland) {
            mBaiduLineStart?.remove()
            mBaiduLine?.remove()
            mBaiduLineEnd?.remove()
        } else {
            mGoogleLineStart?.remove()
            mGoogleLine?.remove()
            mGoogleLineEnd?.remove()
        }
    }

    /**
     * Loads the track for the record's time window. With fewer than three stored locations it
     * returns early, so the map stays hidden and the panel keeps its layout margin.
     */
    private fun showLocation() {
        matchRecord?.let {
            // The window runs from mStart to mStart plus the full-match duration in ms. For
            // example, a start of 1,000,000 and 600 s gives 1,000,000 to 1,600,000.
            var mListLocation: List<Location> = mLocationDao.getLocation(it.mStart, it.mStart + it.mPeriod.mDuration * 1000)
            if (mListLocation.isEmpty() || mListLocation.size <= 2) {
                return
            }
            // The panel is pushed down by topMargin only when there is a track, leaving room for
            // the map above it.
            val recordDataLLLayoutParams: FrameLayout.LayoutParams = recordDataLl.layoutParams as FrameLayout.LayoutParams
            recordDataLLLayoutParams.topMargin = SizeUtils.dp2px(topMargin)
            // The pipeline runs in order: convert the rows for the selected map, smooth the result
            // with LocationData, then drop points inside logged intervals, and only then draw.
            val locationList: ArrayList<CustomLatLng> = LocationData.getFinalLocationList(mListLocation, isInChinaMainland)
            showMapContent(filterStopLocation(LocationData.getSmoothLocationListAlgorithm(locationList)), isInChinaMainland)
        }
    }

    /**
     * Builds time intervals from the record's log list and returns the points that fall outside
     * all of them. A type 3 entry sets the interval start, a type 0 entry sets its end, and a pair
     * is closed as soon as both are set and the end is later.
     */
    fun filterStopLocation(locationList: ArrayList<CustomLatLng>): ArrayList<CustomLatLng> {
        var list: ArrayList<LongArray> = ArrayList()
        matchRecord?.let {
            it.mLogList?.let {
                var st = 0L
                var et = 0L
                for (item in it) {
                    // Log times are in seconds from the match start, so they are turned into
                    // absolute ms to compare with point times. For example, mStart 1,000,000 and
                    // mTime 60 give 1,060,000.
                    var time = matchRecord!!.mStart + item.mTime * 1000
                    if (item.mType == 3) {
                        st = time
                    } else if (item.mType == 0) {
                        et = time
                    }
                    // Once an interval is recorded, both bounds reset, so a new interval needs a
                    // fresh type 3 and type 0 entry. With type 3 at 60 s and type 0 at 120 s, the
                    // interval is 1,060,000 to 1,120,000 ms.
                    if (st > 0 && et > 0 && et > st) {
                        list.add(longArrayOf(st, et))
                        st = 0L
                        et = 0L
                    }
                }
            }
        }

        var result = ArrayList<CustomLatLng>()
        for (lng in locationList) {
            var contains = false
            for (item in list) {
                // Both bounds are exclusive. In the example above, a point at 1,100,000 is dropped
                // and one at exactly 1,060,000 is kept.
                if (lng.time > item[0] && lng.time < item[1]) {
                    contains = true
                }
            }
            if (!contains) {
                result.add(lng)
            }
        }
        return result
    }

    /**
     * After filtering, the list may have fewer than two points. In that case nothing is drawn and
     * isShowMap stays false.
     */
    private fun showMapContent(locationList: ArrayList<CustomLatLng>?, isInChinaMainland: Boolean) {
        if (locationList?.isNotEmpty() == true && locationList.size >= 2) {
            isShowMap = true
            if (isInChinaMainland) {
                mapBtnPanel.visibility = View.VISIBLE
                //百度加载
                for (item in locationList) {
                    mBaiduPoints.add(com.baidu.mapapi.model.LatLng(item.latitude, item.longitude))
                }
                showBaiDuMap(locationList)
            } else {
                // 谷歌加载
                for (item in locationList) {
                    mGooglePoints.add(LatLng(item.latitude, item.longitude))
                }
                showGoogleMap(locationList)
            }
            // The panel consumes every touch. It asks the scroll view not to intercept on
            // ACTION_UP and to intercept again on every other action.
            recordDataLl.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(false)
                }
                true
            }
        }
    }

    /**
     * The map views take the opposite stance to the panel: while a finger is down the scroll view
     * is told not to intercept, so drags pan the map, and on ACTION_UP scrolling resumes.
     */
    private fun showGoogleMap(locationList: ArrayList<CustomLatLng>) {
        mGMapView.visibility = View.VISIBLE
        mGMapView.setOnMapTouchListener(object : CustomGoogleMapView.OnMapTouchListener {
            override fun onMapTouch(motionEvent: MotionEvent) {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false)
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                }
            }
        })
        // Only onCreate is forwarded here. onResume, onPause and onDestroy are forwarded later and
        // only while isShowMap is true.
        mGMapView.onCreate(null)
        mGMapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                MapsInitializer.initialize(mActivity)
                mGoogleMap = googleMap
                // The toggles use mGoogleMap, so they show only now.
                mapBtnPanel.visibility = View.VISIBLE
                val list = locationList
                googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                // The map is recentered whenever the view's bottom edge grows, and left alone when
                // it shrinks or stays the same.
                mGMapView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                    if (bottom <= oldBottom) return@addOnLayoutChangeListener
                    adjustGoogleCenter(list)
                }
                adjustGoogleCenter(list)
                addLine()
            }
        })
    }

    /**
     * First centers the camera on the track at the computed zoom minus 2. It then reads the
     * latitude at screen point (0, half of topMargin in px) and moves the center by the difference
     * in the other direction. With north up and the center at 30.000 and that point at 30.010, the
     * camera moves to 29.990, so the track sits at half of topMargin from the top, above the data
     * panel.
     */
    private fun adjustGoogleCenter(locationList: ArrayList<CustomLatLng>) {
        val latLng = getGoogleCenterPoint(locationList)
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, getZoom(locationList) - 2))
        val centerPoint = mGoogleMap.projection.fromScreenLocation(Point(0, SizeUtils.dp2px(topMargin) / 2))
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latLng.latitude + (latLng.latitude - centerPoint.latitude), latLng.longitude)))
    }

    /**
     * The track is drawn right away. Centering waits for the map-loaded callback, because it needs
     * the view size and the projection.
     */
    private fun showBaiDuMap(locationList: ArrayList<CustomLatLng>) {
        mBMapView.visibility = View.VISIBLE
        mBMapView.showZoomControls(false)
        mBMapView.showScaleControl(false)
        val map: BaiduMap = mBMapView.getMap()
        map.setCompassEnable(false)
        map.setOnMapTouchListener(BaiduMap.OnMapTouchListener { motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                scrollView?.requestDisallowInterceptTouchEvent(false)
            } else {
                scrollView?.requestDisallowInterceptTouchEvent(true)
            }
        })
        mBaiDuMap = map
        mBaiDuMap.mapType = BaiduMap.MAP_TYPE_SATELLITE
        // Both the first centering and any later recentering when the map grows are set up only
        // after the Baidu map reports it has loaded.
        mBaiDuMap.setOnMapLoadedCallback {
            mBMapView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom <= oldBottom) return@addOnLayoutChangeListener
                adjustBaiduCenter(locationList)
            }
            adjustBaiduCenter(locationList)
        }
        addLine()
    }

    /**
     * The map status is set three times: to the center point, then fitted to the track bounds for
     * the current view size, then set to the computed zoom minus 1. The same vertical shift as
     * adjustGoogleCenter then places the track above the data panel.
     */
    private fun adjustBaiduCenter(locationList: ArrayList<CustomLatLng>) {
        mBaiDuMap.setMapStatus(getBaiDuCenterPoint(locationList))
        mBaiDuMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(getBaiDuBounds(locationList), mBMapView.width, mBMapView.height))
        mBaiDuMap.setMapStatus(MapStatusUpdateFactory.zoomTo(getZoom(locationList) - 1))
        val centerPoint = mBaiDuMap.projection.fromScreenLocation(Point(0, SizeUtils.dp2px(topMargin) / 2))
        val latLng = getBaiDuCenterPointLatLng(locationList)
        val locLat = com.baidu.mapapi.model.LatLng(latLng.latitude + (latLng.latitude - centerPoint.latitude), latLng.longitude)
        mBaiDuMap.setMapStatus(MapStatusUpdateFactory.newLatLng(locLat))
    }

    // 创建百度标记
    private fun createBaiduIcon(imgRes: Int, latLng: com.baidu.mapapi.model.LatLng, isCenter: Boolean = false) : Overlay {
        // Markers are flat, not draggable and at z-index 9, so they draw above the track line.
        val ms = com.baidu.mapapi.map.MarkerOptions().position(latLng).icon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(imgRes)).draggable(false).flat(true).zIndex(9)
        if (isCenter) ms.anchor(0.5f, 0.5f)
        return mBaiDuMap.addOverlay(ms)
    }

    /**
     * Shows the record's whole-match period. Distance is multiplied by 10 before conversion, and
     * both distance and speed use the user's unit setting.
     */
    private fun showFullPeriod() {
        matchRecord?.mPeriod?.let {
            tvFullStepValue.text = it.mStep.toString()
            tvFullDistanceValue.text = distanceToFloat(it.mDistance * 10, userProfile.unit).toString()
            tvFullDistanceUnit.setText(getDistanceUnit(userProfile.unit))
            tvFullCalorieValue.text = it.mCalorie.toString()
            tvFullAvgBpmValue.text = it.mAvgBpm.toString()
            tvFullMaxBpmValue.text = it.mMaxBpm.toString()
            tvFullSpeedValue.text = speedToFloat(it.mSpeed, userProfile.unit).toString()
            tvFullSpeedUnit.setText(speedUnit)
        }
    }

    /**
     * Adds up all periods. Steps, distance, calories and duration are summed, max bpm is the
     * largest single value, and avg bpm and speed are plain means over the number of periods. An
     * empty or null list leaves the active panel unchanged.
     */
    private fun showPeriod() {
        var list = matchRecord?.mPeriodList
        if (list == null || list.isEmpty()) return
        var totalDuration = 0//s
        var totalStep = 0
        var totalDistance = 0
        var totalCalorie = 0
        var totalAvgBpm = 0
        var totalMaxBpm = 0
        var totalSpeed = 0
        for (p in list) {
            totalDuration += p.mDuration
            totalStep += p.mStep
            totalDistance += p.mDistance
            totalCalorie += p.mCalorie
            totalAvgBpm += p.mAvgBpm
            // For example, maxima of 150 and 172 show 172.
            if (p.mMaxBpm > totalMaxBpm) totalMaxBpm = p.mMaxBpm
            totalSpeed += p.mSpeed
        }

        tvActiveMatchDuration.text = milliosToHHmmss(totalDuration * 1000)
        tvStepValue.text = totalStep.toString()
        tvDistanceValue.text = distanceToFloat(totalDistance * 10, userProfile.unit).toString()
        tvDistanceUnit.setText(getDistanceUnit(userProfile.unit))
        tvCalorieValue.text = totalCalorie.toString()
        // This is integer division, so the fraction is dropped. For example, averages of 140 and
        // 151 give 291 / 2 = 145.
        tvAvgBpmValue.text = (totalAvgBpm / list.size).toString()
        tvMaxBpmValue.text = totalMaxBpm.toString()
        tvSpeedValue.text = speedToFloat(totalSpeed / list.size, userProfile.unit).toString()
        tvSpeedUnit.setText(speedUnit)
    }

    /**
     * Unit 0 selects km/h, and any other unit selects mi/h.
     */
    internal val speedUnit: Int
        get() = if (userProfile.unit == 0) R.string.km_h else R.string.mi_h

    /**
     * Sets up a non-interactive chart with one x slot per minute, then passes the heart-rate rows
     * for the full-match window on for bucketing.
     */
    private fun showHeartRateData() {
        matchRecord?.let {

            val heartRateList = mHeartRateDao.getHeartRates(it.mStart, it.mStart + it.mPeriod.mDuration * 1000)

            // A partial minute counts as a whole one. For example, 3725 s gives 62 + 1 = 63 as the
            // axis maximum.
            val minutes: Int = it.mPeriod.mDuration / 60 + 1//每分钟1个点
            ChartSettingTools.commonLineChartSetting(lineChart)
            // Rounds the record's max bpm down to a multiple of 10 and adds 10. For example, 157
            // gives 160, and 160 gives 170.
            val yAxisMaxValue: Float = (it.mPeriod.mMaxBpm / 10 * 10 + 10).toFloat()
            ChartSettingTools.yAxisCommonSetting(lineChart.axisLeft, lineChart.axisRight, yAxisMaxValue, 80f)
            lineChart.setTouchEnabled(false)
            lineChart.description.isEnabled = false
            lineChart.legend.isEnabled = false
            val xAxis = lineChart.xAxis;
            ChartSettingTools.xAxisCommonSetting(xAxis, false, lineChart.context)
            xAxis.axisMinimum = 0f
            xAxis.granularity = 1f
            xAxis.axisMaximum = minutes.toFloat()
            var f = timeNFormat()
            var valid = ArrayList<String>()
            // The loop covers 0..minutes inclusive, so 63 minutes yields 64 labels, each the
            // record start plus i minutes, formatted with timeNFormat.
            for (i in 0..minutes) {
                valid.add(TimeUtils.millis2String(it.mStart + i * 60 * 1000, f))
            }
            xAxis.valueFormatter = IndexAxisValueFormatter(valid)

            showHeartRateFilterData(heartRateList)
        }
    }

    /**
     * Bucket keys are absolute ms from the start, in steps of one minute, up to and including the
     * end. Each reading goes into the first key at or after its time, and each non-empty bucket
     * becomes one point showing its mean bpm.
     */
    private fun showHeartRateFilterData(heartRateList: List<HeartRate>) {
        matchRecord?.let {
            var lineList = ArrayList<Entry>()
            var dataMap = LinkedHashMap<Long, HRMinuteData>()
            val st = it.mStart
            val et = it.mStart + it.mPeriod.mDuration * 1000
            // For a 125 s match the keys are st, st+60,000 and st+120,000. Readings after
            // st+120,000 match no key and are not plotted.
            for (i in st..et step 60 * 1000) {
                dataMap[i] = HRMinuteData(0, 0)
            }
            for (item in heartRateList) {
                for (data in dataMap) {
                    // A reading at st+30,000 lands in the st+60,000 bucket, which is index 1. One
                    // at exactly st lands in index 0.
                    if (item.mTime <= data.key) {
                        data.value.total += item.mBpm
                        data.value.num += 1
                        break
                    }
                }
            }
            var index: Float = 0f
            var maxY: Int = 0
            var minY: Int = 0
            for (item in dataMap) {
                val v = item.value
                // Empty buckets are skipped but still advance the index, so the x positions stay
                // aligned with the minute labels and the line has gaps where no data exists.
                if (v.num == 0 || v.total == 0) {
                    index++
                    continue
                }
                // An integer mean. For example, readings of 120, 121 and 125 give 366 / 3 = 122.
                val bpm: Int = v.total / v.num

                lineList.add(Entry(index, bpm.toFloat()))
                if (maxY < bpm) maxY = bpm
                if (minY == 0) minY = bpm
                if (bpm in 1..(minY - 1)) minY = bpm
                index++
            }
            showHeartRateUpdateChartData(lineList)
        }
    }

    /**
     * Replaces the values in place when the chart already has a data set. Otherwise it creates a
     * styled data set with the filled drawable and values hidden. Either way the chart is redrawn
     * with a 1000 ms animation.
     */
    private fun showHeartRateUpdateChartData(values: List<Entry>) {
        if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
            setValue = lineChart.data.getDataSetByIndex(0) as LineDataSet
            setValue.values = values
            setValue.notifyDataSetChanged()
            lineChart.data.notifyDataChanged()
            lineChart.notifyDataSetChanged()
        } else {
            setValue = LineDataSet(values, "")
            setValue.color = ContextCompat.getColor(mActivity, R.color.hr_color)
            setValue.setCircleColor(ContextCompat.getColor(mActivity, R.color.hr_color))
            setValue.lineWidth = 2f
            setValue.circleRadius = 1f
            setValue.setDrawCircleHole(false)
            setValue.setDrawIcons(false)
            setValue.setDrawFilled(true)
            val drawable: Drawable = ContextCompat.getDrawable(mActivity, R.drawable.shape_hr) as Drawable
            setValue.fillDrawable = drawable

            val lineData = LineData(setValue)
            lineData.setDrawValues(false)
            lineChart.data = lineData
        }
        lineChart.animateX(1000)
        lineChart.invalidate()
    }

    // 删除点击取消
    private fun deleteCancelAction(): () -> Unit {
        return {
        }
    }

    // 删除点击确认
    private fun deleteConfirmAction(): () -> Unit {
        // Closes the popup first and deletes the record only in the dismiss callback, then leaves
        // the page.
        return {
            mDeletePopup.dismissWith {
                matchRecord?.let { mMatchRecordDao.delete(it) }
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Without a map the whole scroll view is captured. With a map the snapshot arrives
     * asynchronously, and a null bitmap shares nothing. Before the Google map is ready, nothing
     * is shared.
     */
    fun share() {
        if (!isShowMap) {
            CapturePictureUtils.saveAndShareBitmap(mActivity, CapturePictureUtils.getViewBitmap(scrollView))
        } else {
            if (isInChinaMainland) {
                mBaiDuMap.snapshot { bitmap ->
                    bitmap?.let {
                        shareMapBitmap(it)
                    }
                }
            } else if (::mGoogleMap.isInitialized) {
                mGoogleMap.snapshot {
                    it?.let {
                        shareMapBitmap(it)
                    }
                }
            }
        }
    }

    /**
     * The data panel is drawn at the same topMargin offset it has on screen. The canvas is the
     * size of the map snapshot; the map fills the panel's container, so the whole panel fits.
     */
    private fun shareMapBitmap(mapBitmap: Bitmap) {
        val bitmap = Bitmap.createBitmap(mapBitmap.width, mapBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        //底图
        canvas.drawBitmap(mapBitmap, 0f, 0f, null)
        //上图
        canvas.drawBitmap(CapturePictureUtils.getViewBitmap(recordDataLl), 0f, SizeUtils.dp2px(topMargin).toFloat(), null)
        CapturePictureUtils.saveAndShareBitmap(mActivity, bitmap)
    }

    /**
     * The created item is also stored in adapterStatus, which onInitBaseLayoutAfter then updates
     * through setAdapterStatus(0).
     */
    override fun adapterStatusItem(): DslAdapterStatusItem {
        adapterStatus = AdapterStatusItem()
        return adapterStatus
    }

    override fun onInitBaseLayoutAfter() {
        super.onInitBaseLayoutAfter()
        recyclerView.setHasFixedSize(false)

        // Renders one list row per period in mPeriodList. When that list is null, no rows are
        // added.
        renderAdapter {
            setAdapterStatus(0)
            matchRecord?.mPeriodList?.let {
                doItem(it)
            }
        }
    }

    /**
     * Each row is set up with its period, this fragment and its position in the list.
     */
    private fun doItem(list: List<MatchPeriod>) {
        list.forEachIndexed { index, data ->
            dslAdapter.dslItem(R.layout.layout_match_period_item) {
                MatchRecordDetailItemSetup(data, this@MatchRecordDetailFragment, index)(this)
            }
        }
    }

    /**
     * Only the map that was actually shown receives lifecycle calls. When no map was shown,
     * neither map view is touched.
     */
    override fun onResume() {
        super.onResume()
        if (isShowMap) {
            if (isInChinaMainland) {
                mBMapView.onResume()
            } else {
                mGMapView.onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (isShowMap) {
            if (isInChinaMainland) {
                mBMapView.onPause()
            } else {
                mGMapView.onPause()
            }
        }
    }

    /**
     * Destroys the shown map view after the fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isShowMap) {
            if (isInChinaMainland) {
                mBMapView.onDestroy()
            } else {
                mGMapView.onDestroy()
            }
        }
    }
}

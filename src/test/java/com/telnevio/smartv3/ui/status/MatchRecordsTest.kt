/*
 * Exercises the match-record screens on a real MainActivity. These are the paged record list, the
 * detail with its figures, heart-rate chart, maps and sharing, the event log, deletion, and the
 * latest-record card. Records, heart-rate and location samples are written straight into the app
 * database with raw inserts, so each screen reads exactly the rows the test put there. Screens
 * open through loadFragmentToMain with the record as a serialized argument. The
 * match_record_change event is how changes reach the list and the card.
 */
package com.telnevio.smartv3.ui.status

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.TextureMapView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.maps.GoogleMap
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.entity.MatchLog
import com.telnevio.smartv3.db.entity.MatchPeriod
import com.telnevio.smartv3.db.entity.MatchRecord
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.ui.main.MainActivity
import com.telnevio.smartv3.ui.status.fragment.MatchRecordDetailFragment
import com.telnevio.smartv3.ui.status.fragment.MatchRecordEventLogFragment
import com.telnevio.smartv3.ui.status.fragment.MatchRecordsFragment
import com.telnevio.smartv3.ui.status.item.MainMatchRecordItem
import com.telnevio.smartv3.ui.status.item.loadFragmentToMain
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.resetAppState
import com.telnevio.smartv3.util.hmsFormat
import com.telnevio.smartv3.util.postEvent
import com.telnevio.smartv3.view.CustomBarChartView
import com.telnevio.smartv3.view.CustomGoogleMapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Match records (J18–J20) and the latest-record card (J21), on MainActivity as the app shows them. */
@RunWith(RobolectricTestRunner::class)
class MatchRecordsTest {
    private val gson = Gson()
    /**
     * A fixed base time in epoch milliseconds; every record start and sample time is an offset
     * from it, so expected clock texts can be computed with hmsFormat.
     */
    private val start = 1_700_000_000_000L

    /**
     * Property initializers and init blocks run in declaration order, so the app state is reset
     * before the controller below builds MainActivity.
     */
    init {
        resetAppState()
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
        MyDb.mDatabase.close()
    }

    /**
     * Runs every main-looper task due within the next 500 ms, delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Writes a row from raw ContentValues. Long, Int and Double go in as numbers, and anything
     * else, such as a MatchPeriod or a list, is stored as its Gson JSON. Null stays SQL NULL.
     * Returns the new row id, or -1 if SQLite rejects the row.
     */
    private fun insert(table: String, vararg values: Pair<String, Any?>) = MyDb.mDatabase.writableDatabase.insert(table, null,
        ContentValues().apply {
            for ((k, v) in values) when (v) {
                is Long -> put(k, v)
                is Int -> put(k, v)
                is Double -> put(k, v)
                else -> put(k, v?.let { gson.toJson(it) })
            }
        })

    /**
     * The returned row id becomes mId, so records can be compared with what the DAO returns.
     */
    private fun insertRecord(r: MatchRecord) = r.apply {
        mId = insert("match_record", "start" to mStart, "type" to mType, "period" to mPeriod, "period_list" to mPeriodList, "log_list" to mLogList)
    }

    /**
     * The record goes in as the mArg3 argument, or null for the list. The fragment then fills the
     * main container, and the looper is idled so its views and data exist before the test reads
     * them.
     */
    private fun <T : Fragment> show(fragment: T, record: MatchRecord? = null): T {
        fragment.arguments = Bundle().apply { putSerializable("mArg3", record) }
        activity.loadFragmentToMain(fragment)
        idle()
        return fragment
    }

    /**
     * Whatever fragment fills the main container now; !! fails the test if there is none.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    /**
     * Returns the TextView texts in the order the ids are given.
     */
    private fun texts(view: View, vararg ids: Int) = ids.map { view.findViewById<TextView>(it).text.toString() }

    /**
     * Counts match_record_change posts; only the delete test registers it on the default EventBus.
     */
    class ChangeProbe {
        var count = 0

        @Subscriber(tag = "match_record_change")
        fun onChange(data: Any) {
            count++
        }
    }

    @Test
    fun listShowsPagesOfTwentyThenLoadsTheRestAndStops() {
        // 25 records a minute apart: the list first loads 20, one scroll to the end loads the
        // other 5, and a second scroll finds nothing more.
        repeat(25) { insertRecord(MatchRecord(mStart = start + it * 60_000L, mPeriod = MatchPeriod(mDuration = 600))) }
        val list = show(MatchRecordsFragment())
        assertEquals(20, list.dslAdapter.dataItems.size)
        // Scrolling to the last adapter position, the load-more row while one shows, is expected
        // to request the next page.
        val scrollToEnd = { list.recyclerView.scrollToPosition(list.dslAdapter.itemCount - 1); idle() }
        scrollToEnd()
        assertEquals(25, list.dslAdapter.dataItems.size)
        scrollToEnd()
        assertEquals(2, list.dslAdapter.dslLoadMoreItem.itemState)
        assertEquals(25, list.dslAdapter.itemCount) // the load-more row is gone
    }

    @Test
    fun aChangeWithNoRowClickedReloadsTheListFromTheFirstPage() {
        insertRecord(MatchRecord(mStart = start, mPeriod = MatchPeriod(mDuration = 600)))
        val list = show(MatchRecordsFragment())
        // Inserted after the list loaded, so it shows only once the event makes the list reload.
        // Being newer, it comes first, and its 3600 s is why the top row reads 01:00:00.
        insertRecord(MatchRecord(mStart = start + 60_000L, mPeriod = MatchPeriod(mDuration = 3600)))
        postEvent("match_record_change")
        idle()
        assertEquals(2, list.dslAdapter.dataItems.size)
        assertEquals(listOf("01:00:00"), texts(list.recyclerView.getChildAt(0), R.id.tv_time))
    }

    @Test
    fun detailShowsFullAndActiveFiguresInTheUsersUnitsAndHeartRatePerMinute() {
        // unit 1 makes the detail show miles, so a speed of 10 reads 6.2 mi/h.
        MyPreference.getUser().put(AppUser::class.java.name, gson.toJson(AppUser(nickname = "Kim", unit = 1)))
        // Worked numbers: 5400 s reads 01:30:00, and the active time is 2400 + 2500 = 4900 s, or
        // 01:21:40. Steps add to 2500 + 3000 = 5500 and calories to 200 + 250 = 450. The third
        // fields 800, 300 + 400 = 700 and 300 read 4.97, 4.35 and 1.86 mi, all on one scale.
        val record = insertRecord(MatchRecord(mStart = start, mType = 1, mPeriod = MatchPeriod(5400, 6000, 800, 500, 130, 175, 10),
            mPeriodList = listOf(MatchPeriod(2400, 2500, 300, 200, 120, 170, 9), MatchPeriod(2500, 3000, 400, 250, 131, 175, 12))))
        // Samples at 30, 50 and 61 s: the first two fall in minute one and average (100 + 120) / 2
        // = 110, while the third alone gives 140 in minute two. This yields the chart points (1,
        // 110) and (2, 140).
        listOf(30 to 100, 50 to 120, 61 to 140).forEach { (s, bpm) -> insert("heart_rate", "time" to start + s * 1000L, "bpm" to bpm) }
        val detail = show(MatchRecordDetailFragment(), record)
        val v = detail.requireView()
        assertEquals(listOf("Kim", "01:30:00", "6000", "4.97", "mi", "500", "130", "175", "6.2", "mi/h"), texts(v, R.id.tv_match_type,
            R.id.tv_match_duration, R.id.tv_full_step_value, R.id.tv_full_distance_value, R.id.tv_full_distance_unit, R.id.tv_full_calorie_value,
            R.id.tv_full_avg_bpm_value, R.id.tv_full_max_bpm_value, R.id.tv_full_speed_value, R.id.tv_full_speed_unit))
        // sums, the highest maximum, and plain means per period (251 / 2 = 125, 21 / 2 = 10 km/h)
        assertEquals(listOf("01:21:40", "5500", "4.35", "450", "125", "175", "6.2", "mi/h"), texts(v, R.id.tv_active_match_duration,
            R.id.tv_step_value, R.id.tv_distance_value, R.id.tv_calorie_value, R.id.tv_avg_bpm_value, R.id.tv_max_bpm_value,
            R.id.tv_speed_value, R.id.tv_speed_unit))
        assertEquals(listOf("Period 1", "1.86", "mi/h"), texts(detail.recyclerView.getChildAt(0), R.id.tv_period, R.id.tv_distance_value, R.id.tv_speed_unit))
        assertEquals(2, detail.recyclerView.childCount)
        val chart = v.findViewById<LineChart>(R.id.recordLineChartHR)
        // The left axis is expected to end at 180 for this record, whose maximum heart rate is
        // 175.
        assertEquals(180f, chart.axisLeft.axisMaximum)
        assertEquals(listOf(1f to 110f, 2f to 140f), chart.data.getDataSetByIndex(0).values.map { it.x to it.y })
    }

    @Test
    fun trackLeavesOutWhatWasRecordedDuringAPauseOnEitherMap() {
        // Log entries of type 3 at 60 s and type 0 at 120 s bound the pause. Of the seven fixes at
        // 0, 30, 60, 90, 100, 120 and 150 s, the two strictly between are dropped. Five make the
        // line, both boundary fixes included.
        val record = insertRecord(MatchRecord(mStart = start, mPeriod = MatchPeriod(mDuration = 600),
            mLogList = listOf(MatchLog(mType = 3, mTime = 60), MatchLog(mType = 0, mTime = 120))))
        listOf(0, 30, 60, 90, 100, 120, 150).forEachIndexed { i, s ->
            insert("location", "time" to start + s * 1000L, "latitude" to 22.5 + i * 0.001, "longitude" to 114.0 + i * 0.001)
        }
        val google = show(MatchRecordDetailFragment(), record).requireView()
        var map: GoogleMap? = null
        // getMapAsync delivers the map only when the looper runs, so idle() follows before map is
        // read.
        google.findViewById<CustomGoogleMapView>(R.id.gMapView).getMapAsync { map = it }
        idle()
        assertEquals(5, map!!.polylines.single().points.size) // 90 s and 100 s fall inside the pause
        assertEquals(2, map!!.markers.size)
        google.findViewById<CheckBox>(R.id.btn_map_hot).isChecked = true // the heat map takes the line's place
        assertEquals(1, map!!.tileOverlays.size)
        assertTrue(map!!.polylines.isEmpty() && map!!.markers.isEmpty())

        // With this preference set the detail draws on the Baidu map view instead, and its
        // polyline has to drop the same two fixes.
        MyPreference.getDefault().put("LOCATION_WHERE", true)
        val baidu = show(MatchRecordDetailFragment(), record).requireView()
        val overlays = baidu.findViewById<TextureMapView>(R.id.bMapView).getMap().overlays
        assertEquals(5, overlays.filterIsInstance<com.baidu.mapapi.map.Polyline>().single().points.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun the3dToggleSwitchesTheMapBetweenNormalAndSatelliteAndShareOffersTheMapPicture() {
        val record = insertRecord(MatchRecord(mStart = start, mPeriod = MatchPeriod(mDuration = 600)))
        repeat(3) { insert("location", "time" to start + it * 30_000L, "latitude" to 22.5 + it * 0.001, "longitude" to 114.0 + it * 0.001) }
        val v = show(MatchRecordDetailFragment(), record).requireView()
        var map: GoogleMap? = null
        v.findViewById<CustomGoogleMapView>(R.id.gMapView).getMapAsync { map = it }
        idle()
        val toggle = v.findViewById<CheckBox>(R.id.btn_map_3d)
        // The 3D toggle unchecked means satellite, and checked means normal.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map!!.mapType)
        toggle.isChecked = true
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map!!.mapType)
        toggle.isChecked = false
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map!!.mapType)
        // Share renders the screen to a PNG in the cache's share folder and offers it through a
        // chooser. The picture must reach at least the data section's bottom, so the figures below
        // the map are in it.
        v.findViewById<View>(R.id.iv_share).performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", shared.type)
        // The stream URI's last path segment is the file's name inside cacheDir/share.
        val file = File(activity.cacheDir, "share/" + shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        val picture = ImageIO.read(file)
        assertTrue(picture.height >= v.findViewById<View>(R.id.recordDataLl).bottom)
    }

    @Test
    fun beforeTheGoogleMapIsReadyShareWaitsAndTheMapTogglesAreHidden() {
        val record = insertRecord(MatchRecord(mStart = start, mPeriod = MatchPeriod(mDuration = 600)))
        repeat(3) { insert("location", "time" to start + it * 30_000L, "latitude" to 22.5 + it * 0.001, "longitude" to 114.0 + it * 0.001) }
        // Loaded without show(), so no looper time passes and the map has not reported ready yet.
        activity.loadFragmentToMain(MatchRecordDetailFragment().apply { arguments = Bundle().apply { putSerializable("mArg3", record) } })
        activity.supportFragmentManager.executePendingTransactions() // the map's ready callback is still queued
        val v = shown().requireView()
        // Until the map is ready, share starts nothing and the map buttons stay hidden; once
        // idle() runs the ready callback, the panel appears.
        v.findViewById<View>(R.id.iv_share).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(View.GONE, v.findViewById<View>(R.id.map_btn_panel).visibility)
        idle()
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.map_btn_panel).visibility)
    }

    @Test
    fun eventLogListsEachEventWithPeriodTimeAndNameAndShares() {
        // Each log line holds the event number, period number, minute within the period, clock
        // time and name. Minutes round up: 90 s gives 2' and 600 s gives 10'. The third entry's
        // 200 s in its period gives 4', and its period index 1 shows as P02. Its clock uses the
        // match time of 2000 s.
        val record = insertRecord(MatchRecord(mStart = start, mType = 1, mPeriod = MatchPeriod(mDuration = 3000),
            mPeriodList = listOf(MatchPeriod(mDuration = 1500)),
            mLogList = listOf(MatchLog(3, 90, 0, 90), MatchLog(5, 600, 0, 600, 0, 1), MatchLog(8, 2000, 1, 200, 5, 1))))
        show(MatchRecordDetailFragment(), record).requireView().findViewById<View>(R.id.btn_event_log).performClick()
        idle()
        val log = shown() as MatchRecordEventLogFragment
        // Turns seconds after the start into the clock text a log line should show.
        val t = { s: Int -> hmsFormat().format(start + s * 1000L) }
        assertEquals(listOf("E01,P01,2',${t(90)}, Pause", "E02,P01,10',${t(600)}, Goal 1", "E03,P02,4',${t(2000)}, Cancel Goal 1"),
            (0 until log.recyclerView.childCount).map { texts(log.recyclerView.getChildAt(it), R.id.tv_log).single() })
        log.requireView().findViewById<View>(R.id.iv_share).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun deletingFromTheDetailRemovesTheRecordAndTellsTheList() {
        // Three records a minute apart; the newest, records[2], heads the list and is the one
        // clicked.
        val records = (0 until 3).map { insertRecord(MatchRecord(mStart = start + it * 60_000L, mPeriod = MatchPeriod(mDuration = 600))) }
        // Registered before the delete, so the probe counts exactly the change events it causes.
        val probe = ChangeProbe().also { EventBus.getDefault().register(it) }
        val list = show(MatchRecordsFragment())
        list.recyclerView.getChildAt(0).performClick() // the newest
        idle()
        shown().requireView().findViewById<View>(R.id.iv_delete).performClick()
        // pop_pos is the confirming button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pop_pos).performClick()
        idle()
        EventBus.getDefault().unregister(probe)
        // The DAO returns the first page newest first, and only records[1] and records[0] remain.
        assertEquals(listOf(records[1].mId, records[0].mId), MyDb.mDatabase.matchRecordDao().getMatchRecords(0, 20).map { it.mId })
        assertEquals(1, probe.count)
        // After the delete, the same list fragment instance is back in the container with two
        // rows.
        assertSame(list, shown())
        assertEquals(2, list.dslAdapter.dataItems.size)
        assertEquals(null, list.curClickItem) // resumed on return
    }

    @Test
    fun latestRecordCardHidesWithoutRecordsAndOpensTheNewestOrTheList() {
        // The card is the first item of the status adapter and stays hidden while the database
        // holds no record.
        val item = activity.statusAdapter.dataItems.first() as MainMatchRecordItem
        val rv = activity.findViewById<RecyclerView>(R.id.status_list)
        idle()
        assertTrue(item.itemHidden)
        insertRecord(MatchRecord(mStart = start, mPeriod = MatchPeriod(mDuration = 600, mAvgBpm = 120, mCalorie = 100)))
        // The second record is an hour later and so the newest; the card shows its 3600 s, 140 bpm
        // and 600 kcal rather than the first record's.
        insertRecord(MatchRecord(mStart = start + 3_600_000, mPeriod = MatchPeriod(mDuration = 3600, mAvgBpm = 140, mCalorie = 600)))
        postEvent("match_record_change")
        idle()
        val card = rv.getChildAt(0)
        assertEquals(listOf("01:00:00", "140", "600"), texts(card, R.id.status_match_time, R.id.status_match_hr_value, R.id.status_match_calorie_value))
        // matchItemDetail opens the newest record's detail, and after popping back,
        // matchRecordList opens the full list.
        card.findViewById<View>(R.id.matchItemDetail).performClick()
        idle()
        assertEquals(listOf("01:00:00"), texts(shown().requireView(), R.id.tv_match_duration))
        activity.supportFragmentManager.popBackStack()
        idle()
        card.findViewById<View>(R.id.matchRecordList).performClick()
        idle()
        assertTrue(shown() is MatchRecordsFragment)
    }

    @Test
    fun chartAndMapViewsShowEveryTouchToTheirListenerFirst() {
        val attrs = Robolectric.buildAttributeSet().build()
        val seen = mutableListOf<String>()
        val chart = CustomBarChartView(activity, attrs)
        chart.setOnChartTouchListener(object : CustomBarChartView.OnChartTouchListener {
            override fun onMapTouch(motionEvent: MotionEvent) { seen += "chart ${motionEvent.action}" }
        })
        val map = CustomGoogleMapView(activity, attrs)
        map.setOnMapTouchListener(object : CustomGoogleMapView.OnMapTouchListener {
            override fun onMapTouch(motionEvent: MotionEvent) { seen += "map ${motionEvent.action}" }
        })
        chart.setTouchEnabled(false) // the chart takes no touches, its listener still sees them
        // Each view receives an ACTION_DOWN at (1, 1), whose action code is 0. Each listener
        // records it, the disabled chart's included.
        for (v in listOf(chart, map)) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(listOf("chart 0", "map 0"), seen)
    }
}

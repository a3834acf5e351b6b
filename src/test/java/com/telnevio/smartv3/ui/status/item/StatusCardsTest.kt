/*
 * Checks the status list's step and sport cards on MainActivity, with the watch's activity report
 * sent through WatchLink before the activity is built. The step card shows a greeting and the step
 * count against the goal from BleCache, drawn as a progress ring. It refreshes the nickname on the
 * nickname_change event and opens StepActivity on a tap unless Status.mSyncing is set. The sport
 * card shows the latest activity's steps, distance and calories in a three-column grid.
 */
package com.telnevio.smartv3.ui.status.item

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.ui.status.Status
import com.telnevio.smartv3.ui.status.StepActivity
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.postEvent
import com.telnevio.smartv3.view.ThumbStepProgressBar
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.entity.BleActivity
import com.valrevia.smable3.link.WatchLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telnevio.smartv3.resetAppState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.telnevio.smartv3.ui.main.MainActivity
import java.time.Duration

/**
 * A 2000dp-tall screen lets the status RecyclerView lay out more cards at once, so findViewById
 * can reach the ones the tests read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
class StatusCardsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        resetAppState()
        // Status.mSyncing is a static flag that outlives a test, so each test starts with it off.
        Status.mSyncing = false
    }

    private fun storeUser(user: AppUser) = MyPreference.user.put(AppUser::class.java.name, Gson().toJson(user))

    /** Opens the main screen's status list once the watch reported its activity. */
    private fun show(activity: BleActivity): View {
        // The report holds an older entry and then the given one, so the cards have to use the
        // last one. Two seconds of looper time after the build let the list bind that data.
        WatchLink.reportJson(BleKey.ACTIVITY, BleKeyFlag.READ, listOf(BleActivity(1, 10), activity))
        this.activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return this.activity.findViewById(R.id.status_list)
    }

    @Test
    fun stepCardGreetsTheUserShowsStepsAgainstTheGoalAndOpensTheStepScreen() {
        storeUser(AppUser(nickname = "Ann"))
        BleCache.putInt(BleKey.STEP_GOAL, 10000)
        val view = show(BleActivity(2, 2500))
        assertEquals("Hi,Ann", view.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("2500", view.findViewById<TextView>(R.id.tv_step_value).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_weather_time).visibility)

        // A quarter of the ring (radius 84 around 100,100 in the 200dp bar) is progress; the
        // rest stays the track.
        val bar = view.findViewById<ThumbStepProgressBar>(R.id.stepPB)
        // With 2500 of 10000 steps, a quarter is filled. (159, 41) lies 59 right and 59 above the
        // centre, about 83 out and 45° past twelve, inside the arc. (159, 159) and (41, 41), at
        // 135° and 315°, lie outside it.
        val bitmap = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        val track = activity.getColor(R.color.step_progress_track)
        assertNotEquals(track, bitmap.getPixel(159, 41))
        assertEquals(track, bitmap.getPixel(159, 159))
        assertEquals(track, bitmap.getPixel(41, 41))

        storeUser(AppUser(nickname = "Bob"))
        // The card is expected to re-read the stored user when the event arrives, without a new
        // activity.
        postEvent("nickname_change")
        assertEquals("Hi,Bob", view.findViewById<TextView>(R.id.tv_nickname).text.toString())

        // While the flag is set, a tap starts nothing; once it is cleared, the same tap opens
        // StepActivity.
        Status.mSyncing = true
        bar.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        Status.mSyncing = false
        bar.performClick()
        assertEquals(StepActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun sportCardFillsItsGridFromTheLatestActivity() {
        storeUser(AppUser(unit = 0))
        // With unit 0 the card shows 1234 steps, 2500 as 2.5 km, and 88 kcal.
        val view = show(BleActivity(2, 1234, 2500, 88))
        val grid = view.findViewById<RecyclerView>(R.id.rv)
        val cells = (0 until grid.childCount).map { grid.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_value).text.toString() + " " + it.findViewById<TextView>(R.id.tv_unit).text
        }
        assertEquals(listOf("1234 Steps", "2.5 km", "88 kcal"), cells)
        assertEquals(3, (grid.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
    }
}

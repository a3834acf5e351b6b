/*
 * Pins ProductManager's per-model decisions to the device info in BleCache. bind writes a fresh
 * BleDeviceInfo with only the given fields set, and each question reads it back. The dial tests
 * start a screen from a bare activity and read which one was started.
 */
package com.telnevio.smartv3.ble

import android.app.Activity
import com.telnevio.smartv3.R
import com.telnevio.smartv3.latestToastText
import com.telnevio.smartv3.ui.device.dial.DialCustomize172_320Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize10Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize2Activity
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.entity.BleDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telnevio.smartv3.resetAppState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductManagerTest {

    @Before
    fun setUp() {
        resetAppState()
    }

    /** What the watch's report of itself leaves in the cache. */
    private fun bind(name: String = "", prototype: String = "", flag: String = "", keys: List<Int> = emptyList(), faceType: Int = 0) {
        // Replaces the whole cached info, so fields from an earlier bind do not carry over.
        BleCache.mDeviceInfo = BleDeviceInfo(mBleName = name, mPrototype = prototype, mFirmwareFlag = flag, mDataKeys = keys, mWatchFaceType = faceType)
    }

    private fun heartRateMonitoring(name: String, prototype: String): Boolean {
        bind(name, prototype)
        return ProductManager.mSupportPeriodicHeartRateMonitoring
    }

    @Test
    fun periodicHeartRateByExactPrototypeListByNameForSmaR4AndByExclusionForF7() {
        assertTrue(heartRateMonitoring("x", "F12Pro"))
        // The prototype match is case-sensitive: F12Pro passes and f12pro fails.
        assertFalse(heartRateMonitoring("x", "f12pro"))
        assertTrue(heartRateMonitoring("R4-T", "SMA-R4"))
        // For SMA-R4 the name decides: R4-T passes and plain R4 fails.
        assertFalse(heartRateMonitoring("R4", "SMA-R4"))
        assertTrue(heartRateMonitoring("Any new F7", "F7"))
        // F7 passes for any name except the excluded ones, such as eDiary Watch 1.
        assertFalse(heartRateMonitoring("eDiary Watch 1", "F7"))
    }

    @Test
    fun temperatureNeedsTheDataKeyAndNotTheF7cNoTemperatureFlag() {
        val key = listOf(BleKey.TEMPERATURE.mKey)
        bind("F7C", keys = emptyList())
        // No TEMPERATURE key in the data keys means no support.
        assertFalse(ProductManager.getMSupportPeriodicTemperatureMonitoring())
        bind("F7C", flag = "F7C_notemperature", keys = key)
        // The key alone is not enough when the firmware flag is F7C_notemperature.
        assertFalse(ProductManager.getMSupportPeriodicTemperatureMonitoring())
        bind("F7C", flag = "F7C_v2", keys = key)
        assertTrue(ProductManager.getMSupportPeriodicTemperatureMonitoring())
        bind("IK-W55", keys = key)
        // IK-W55 gets no support even with the key.
        assertFalse(ProductManager.getMSupportPeriodicTemperatureMonitoring())
    }

    @Test
    fun confirmBindImageByNameThenPrefixThenDefault() {
        assertEquals(R.drawable.f6_pair, ProductManager.getConfirmBindImage("F7"))
        // Exact names are checked before prefixes: TX_WA9V1_0042 matches by prefix, and Unknown
        // falls through to the default.
        assertEquals(R.drawable.pic_pair_confirm_2, ProductManager.getConfirmBindImage("Smart Watch"))
        assertEquals(R.drawable.v1_pair, ProductManager.getConfirmBindImage("TX_WA9V1_0042"))
        assertEquals(R.drawable.pic_pair_confirm, ProductManager.getConfirmBindImage("Unknown"))
    }

    private fun dialScreenFor(faceType: Int, prototype: String = ""): String? {
        bind(prototype = prototype, faceType = faceType)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductManager.toCustomizeDialActivity(activity)
        // Null when no activity was started.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun customizeDialScreenByWatchFaceTypeAndForType99ByPrototype() {
        // Types 16 and 0 each map to their own screen, while type 99 decides by prototype.
        assertEquals(DialCustomize10Activity::class.java.name, dialScreenFor(16))
        assertEquals(DialCustomize2Activity::class.java.name, dialScreenFor(0))
        assertEquals(DialCustomize172_320Activity::class.java.name, dialScreenFor(99, "B9"))
        // Q9 with type 99 starts nothing and shows a toast instead.
        assertNull(dialScreenFor(99, "Q9"))
        assertEquals("Coming soon, stay tuned", latestToastText())
    }

    @Test
    fun workoutNameByModeFallsBackToWorkout9() {
        assertEquals("Running", ProductManager.getWorkoutName(7))
        // An unknown mode such as 55 gives the generic name.
        assertEquals("Workout", ProductManager.getWorkoutName(55))
    }
}

/*
 * Helpers shared by the Robolectric tests here: driving the main looper, reading the latest toast,
 * and wiping static state before a test.
 */
package com.telnevio.smartv3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.SPUtils
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import org.simple.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds, for answers that come from other threads (10 s at most). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // On timeout it returns quietly and leaves the failure to the caller's own assertion; the 10
    // ms sleep gives the other thread time to work.
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The text of the latest toast; utilcode's ToastUtils shows it in a view of its own. */
fun latestToastText(): String? {
    // Idling first lets a toast posted to the main looper be shown before it is looked up.
    shadowOf(Looper.getMainLooper()).idle()
    fun find(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // Text set directly is used first; for a toast with its own view, the first TextView found
    // depth-first supplies the text.
    return ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: find(it.view) }
}

/**
 * Forgets what earlier tests left in memory: utilcode keeps each SPUtils (and so the preference
 * files of an earlier test's application) in a static map, FileProvider keeps the folders of an
 * earlier test's application, the event bus keeps the screens of earlier tests registered (they
 * are never destroyed), and BleCache and the link keep the bound watch.
 */
fun resetAppState() {
    BleConnector.closeConnection(true)
    // Works through private field names by reflection; if a library renames a field,
    // getDeclaredField throws NoSuchFieldException.
    SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    // Unlike the two static maps, this list belongs to the default bus instance.
    EventBus::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }
        .let { (it.get(EventBus.getDefault()) as MutableList<*>).clear() }
    BleCache.clear()
}

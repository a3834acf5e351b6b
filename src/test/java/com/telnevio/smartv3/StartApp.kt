/*
 * Walks the app's screens in order. Each pass builds the activity an intent names, saves a picture
 * of it, runs the main looper for five simulated seconds, then takes the next activity that screen
 * started. The walk stops when no activity is started or after twenty screens.
 */
package com.telnevio.smartv3

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.util.MyPreference
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not one of the tests): starts the backend replacement, points the
 * app at it, boots the app under Robolectric through the manifest's Application and launcher
 * activity, lets each screen run as it would, and saves a picture of every screen the app reaches
 * in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer().start()
        // Written before the first activity is built, so that activity's requests can use the
        // local server's address.
        MyPreference.getDefault().put(ProjectManager.BASE_URL, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // Pictures left by an earlier run are removed first.
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null && count < 20) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            // count is raised before naming, so files run 01_, 02_ and so on and sort in visiting
            // order.
            save(activity, File(screens, "%02d_%s.png".format(++count, screen.simpleName)))
            // The picture is taken before this idle, so it shows the screen as first laid out;
            // delayed work such as timers runs now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            intent = shadowOf(activity).nextStartedActivity
            println("screen $count: ${screen.simpleName}" + if (intent == null) " (the app stays here)" else "")
        }
        server.stop()
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        // createBitmap rejects a zero size, so a view that has not been measured gets a 1 by 1
        // picture.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG ignores the quality of 100, and use closes the stream after writing.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

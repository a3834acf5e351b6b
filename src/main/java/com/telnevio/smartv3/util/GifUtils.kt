/*
 * Plays an AnimationDrawable shown in an ImageView for a set number of loops. It does not listen
 * for the animation's end; it posts the callback after the summed frame durations times the loop
 * count.
 */
package com.telnevio.smartv3.util

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

/** Plays an animation resource in an image view a number of times, then tells the listener. */
object GifUtils {
    interface PlayListener {
        fun onPlayEnd()
    }

    fun play(activity: Activity, resId: Int, loopCount: Int, imageView: ImageView, listener: PlayListener) {
        imageView.setImageResource(resId)
        // The listener is skipped when the activity is finishing by the time the delay runs out.
        play(imageView, loopCount) { if (!activity.isFinishing) listener.onPlayEnd() }
    }

    /** Starts the view's animation, if its image has one, and calls [onEnd] once the loops are over. */
    fun play(imageView: ImageView, loopCount: Int, onEnd: () -> Unit) {
        val animation = imageView.drawable as? AnimationDrawable
        // For example, three 100 ms frames played twice give 600 ms. An image that is not an
        // AnimationDrawable gives 0, so onEnd is posted at once.
        val duration = animation?.let { a -> (0 until a.numberOfFrames).sumOf { a.getDuration(it) } * loopCount } ?: 0
        animation?.start()
        imageView.postDelayed(onEnd, duration.toLong())
    }
}

/*
 * Setting the listener also starts playback: the current drawable plays once through GifUtils, and
 * the callback follows after its total frame time.
 */
package com.telnevio.smartv3.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.telnevio.smartv3.util.GifUtils

/** An image view that plays its animated image once and tells when it is over. */
class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    interface OnPlayListener {
        fun onPlayEnd()
    }

    fun setOnPlayListener(listener: OnPlayListener) = GifUtils.play(this, 1) { listener.onPlayEnd() }
}

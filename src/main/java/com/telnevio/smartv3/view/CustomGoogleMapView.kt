/*
 * A map view that reports each touch event to an optional listener before normal map handling. Its
 * constructor requires a non-null AttributeSet.
 */
package com.telnevio.smartv3.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

class CustomGoogleMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet, defStyleAttr: Int = 0
) : MapView(context, attrs, defStyleAttr) {
    private var mListener: OnMapTouchListener? = null

    interface OnMapTouchListener {
        fun onMapTouch(motionEvent: MotionEvent)
    }

    fun setOnMapTouchListener(listener: OnMapTouchListener?) {
        mListener = listener
    }

    /**
     * The listener is called first; it cannot consume the event, because super's result is always
     * returned.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        mListener?.onMapTouch(event)

        return super.dispatchTouchEvent(event)
    }

}

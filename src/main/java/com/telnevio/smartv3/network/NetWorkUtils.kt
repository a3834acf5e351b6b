/*
 * Creates a spinner PopupWindow for a request and returns it, so the caller can dismiss it when
 * the answer arrives. Showing waits for the anchor view's next post.
 */
package com.telnevio.smartv3.network

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import com.blankj.utilcode.util.Utils

object NetWorkUtils {
    /**
     * A loading popup for a request: shown over the given view of the activity while the request
     * runs; without an activity and a view nothing shows, but it can still be dismissed.
     */
    fun loadPopup(activity: Activity?, view: View?): PopupWindow {
        val popup = PopupWindow(ProgressBar(activity ?: Utils.getApp()),
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (activity != null && view != null && !activity.isFinishing) {
            // The activity can finish between posting and running, so the check repeats inside the
            // post.
            view.post { if (!activity.isFinishing) popup.showAtLocation(view, Gravity.CENTER, 0, 0) }
        }
        return popup
    }
}

/*
 * Keeps bar and text from the last bindView, so later writes to mProgress update the open popup.
 * Before the first show both are null, and writes only store the number, which bindView then
 * draws.
 */
package com.telnevio.smartv3.pop

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.telnevio.smartv3.R

/** A progress bar with its percentage; [mProgress] (0 to 100) shows at once while it is open. */
class ProgressPopup(activity: Activity) : BasePopup(activity) {
    private var bar: ProgressBar? = null
    private var text: TextView? = null

    var mProgress = 0
        set(value) {
            field = value
            showProgress()
        }

    override fun layoutId() = R.layout.pop_progress

    override fun bindView(view: View) {
        bar = view.findViewById(R.id.pop_progress)
        text = view.findViewById(R.id.pop_percent)
        showProgress()
    }

    private fun showProgress() {
        bar?.progress = mProgress
        // For example, 42 shows "42%".
        text?.text = "$mProgress%"
    }
}

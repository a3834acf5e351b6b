/*
 * Shows a subclass's layout in a new bottom-anchored, full-width Dialog each time showAlignBottom
 * runs. The layout is inflated, passed to the subclass's bindView, then set as the dialog's
 * content. Subclasses supply only the layout id and the binding; showing, dismissing and the
 * optional show and dismiss hooks are shared. A second show while one is open does nothing.
 */
package com.telnevio.smartv3.pop

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A popup at the bottom of its activity's window, the base of the app's popups. Each show inflates
 * [layoutId] afresh and fills it through [bindView], so what was set before showing is what shows.
 */
abstract class BasePopup(val mActivity: Activity) {
    /** Whether back or a touch outside closes it. */
    var mCancelable = true
    var mOnShow: (() -> Unit)? = null
    var mOnDismiss: (() -> Unit)? = null
    private var dialog: Dialog? = null

    abstract fun layoutId(): Int

    abstract fun bindView(view: View)

    /** Shows it at the bottom of the window [anchor] belongs to (the popup's own activity). */
    fun showAlignBottom(anchor: View?) {
        // It also skips once the activity is finishing, so no dialog window is added to an
        // activity that is closing.
        if (isShowing() || mActivity.isFinishing) return
        val view = LayoutInflater.from(mActivity).inflate(layoutId(), null)
        bindView(view)
        dialog = Dialog(mActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(mCancelable)
            // This fires on every close: dismiss(), the back key, or a touch outside when
            // cancelable.
            setOnDismissListener { mOnDismiss?.invoke() }
            show()
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        mOnShow?.invoke()
    }

    fun show(anchor: View?) = showAlignBottom(anchor)

    fun isShowing() = dialog?.isShowing == true

    fun dismiss() {
        dialog?.dismiss()
    }

    /** Closes it, then runs [action]. */
    fun dismissWith(action: () -> Unit) {
        dismiss()
        action()
    }
}

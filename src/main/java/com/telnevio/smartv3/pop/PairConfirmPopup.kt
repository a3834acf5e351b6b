/*
 * A non-focusable bottom PopupWindow built directly from its layout rather than from BasePopup; iv
 * is looked up once, at construction.
 */
package com.telnevio.smartv3.pop

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.telnevio.smartv3.R

/** Shown while the watch waits for the user to confirm the pairing on it; [iv] shows where. */
class PairConfirmPopup(activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.pop_pair_confirm, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
) {
    val iv: ImageView = contentView.findViewById(R.id.iv)!!
    var mOnCancelListener: (() -> Unit)? = null

    init {
        // A set listener returns Unit, not null, so dismiss runs only when no listener is set; a
        // listener must close the popup itself.
        contentView.findViewById<View>(R.id.pair_cancel)!!.setOnClickListener { mOnCancelListener?.invoke() ?: dismiss() }
    }

    fun showAlignBottom(view: View?) {
        if (view != null) showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}

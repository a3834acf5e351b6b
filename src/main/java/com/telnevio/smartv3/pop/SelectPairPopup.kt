/*
 * A focusable bottom PopupWindow (the last constructor argument is true) with three buttons. The
 * two pairing choices only run their callbacks and leave closing to the caller, while cancel
 * dismisses the popup.
 */
package com.telnevio.smartv3.pop

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.telnevio.smartv3.R

/** Asks how to pair: by scanning the watch's QR code, or by searching for it. */
class SelectPairPopup(activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.pop_select_pair, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    var mOnSelectFromQrcode: (() -> Unit)? = null
    var mOnSelectFromSearch: (() -> Unit)? = null

    init {
        contentView.findViewById<View>(R.id.pair_by_qrcode)!!.setOnClickListener { mOnSelectFromQrcode?.invoke() }
        contentView.findViewById<View>(R.id.pair_by_search)!!.setOnClickListener { mOnSelectFromSearch?.invoke() }
        contentView.findViewById<View>(R.id.pair_cancel)!!.setOnClickListener { dismiss() }
    }

    fun showAlignBottom(view: View?) {
        // A null view shows nothing, since showAtLocation takes its window token from the view.
        if (view != null) showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}

package com.telnevio.smartv3.pop

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.telnevio.smartv3.R

/**
 * A message with up to two buttons, shown at the bottom of the screen. A button's action answers
 * whether the popup closes; a button without an action just closes it, one not set (or set to null)
 * is hidden.
 */
open class MessagePopup(private val activity: Activity) {
    var mTitle = 0
    private var neg: Pair<Int, (() -> Boolean)?>? = null
    private var pos: Pair<Int, (() -> Boolean)?>? = null
    private var dialog: Dialog? = null

    fun setNeg(text: Int?, action: (() -> Boolean)? = null) {
        neg = text?.let { it to action }
    }

    fun setPos(text: Int?, action: (() -> Boolean)? = null) {
        pos = text?.let { it to action }
    }

    fun showAlignBottom(view: View) {
        val d = Dialog(activity)
        d.setContentView(R.layout.popup_message)
        d.findViewById<TextView>(R.id.tv_popup_title)!!.text = if (mTitle == 0) "" else activity.getString(mTitle)
        bindButton(d.findViewById(R.id.btn_popup_neg)!!, neg)
        bindButton(d.findViewById(R.id.btn_popup_pos)!!, pos)
        d.window?.setGravity(Gravity.BOTTOM)
        dialog = d
        d.show()
    }

    private fun bindButton(button: TextView, choice: Pair<Int, (() -> Boolean)?>?) {
        if (choice == null) {
            button.visibility = View.GONE
            return
        }
        button.setText(choice.first)
        button.setOnClickListener { if (choice.second?.invoke() != false) dismiss() }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    /** Closes the popup, then runs [action]. */
    fun dismissWith(action: () -> Unit) {
        dismiss()
        action()
    }
}

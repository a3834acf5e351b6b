/*
 * Fills its layout from fields set before showing: a title, an optional content string resource,
 * and up to two buttons. Each button is described by a nullable text resource and an action
 * returning Any?. The setters replace the text and the action together, so calling setPos with
 * only a text clears an earlier action.
 */
package com.telnevio.smartv3.pop

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.telnevio.smartv3.R

/**
 * A title, an optional content and two buttons (cancel and confirm unless set otherwise). A button's
 * action may return false to keep the popup open; any other result closes it.
 */
class MessagePopup(activity: Activity) : BasePopup(activity) {
    var mTitle = 0
    /** Shown in place of [mTitle] when set. */
    var mTitleText: String? = null
    var mContent = 0
    private var mNeg: Int? = R.string.cancel
    private var mNegAction: (() -> Any?)? = null
    private var mPos: Int? = R.string.confirm
    private var mPosAction: (() -> Any?)? = null

    /** The left button's text and action; null text removes the button. */
    fun setNeg(text: Int?, action: (() -> Any?)? = null) {
        mNeg = text
        mNegAction = action
    }

    /** The right button's text and action; null text removes the button. */
    fun setPos(text: Int?, action: (() -> Any?)? = null) {
        mPos = text
        mPosAction = action
    }

    override fun layoutId() = R.layout.pop_message

    override fun bindView(view: View) {
        // mTitleText wins over mTitle; with neither set, the title is blank, not hidden.
        view.findViewById<TextView>(R.id.pop_title)!!.text = mTitleText ?: if (mTitle != 0) mActivity.getString(mTitle) else ""
        view.findViewById<TextView>(R.id.pop_content)!!.apply {
            visibility = if (mContent == 0) View.GONE else View.VISIBLE
            if (mContent != 0) setText(mContent)
        }
        bindButton(view.findViewById(R.id.pop_neg)!!, mNeg, mNegAction)
        bindButton(view.findViewById(R.id.pop_pos)!!, mPos, mPosAction)
    }

    private fun bindButton(button: TextView, text: Int?, action: (() -> Any?)?) {
        if (text == null) {
            // Returns before setText, so a hidden button never gets a click listener.
            button.visibility = View.GONE
            return
        }
        button.setText(text)
        // A missing action yields null, which is not false, so the button just closes the popup; a
        // lambda returning Unit also closes it.
        button.setOnClickListener { if (action?.invoke() != false) dismiss() }
    }
}

/*
 * Builds one RadioButton per label into pop_items on each show. The labels come from the string
 * array when arrayRes is non-zero, otherwise from mItems resolved one by one. mValue is set on
 * click before mOnItemClick runs, so it keeps the choice for the next show even when the handler
 * keeps the popup open.
 */
package com.telnevio.smartv3.pop

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.telnevio.smartv3.R

/**
 * A title and a list of choices, the one at [mValue] checked. The choices are the string resources
 * [mItems], or the string array [arrayRes]. A click checks the choice and calls [mOnItemClick] with
 * its index; unless that returns false the popup closes. [checked] and [mListener] are the same
 * value and handler under their other names.
 */
class SingleChoicePopup(activity: Activity, private val arrayRes: Int = 0) : BasePopup(activity) {
    var mTitle = 0
    var mItems: List<Int> = emptyList()
    /**
     * With -1, no index matches, so nothing starts checked.
     */
    var mValue = -1
    var mOnItemClick: ((Int) -> Boolean)? = null

    var checked: Int
        get() = mValue
        set(value) {
            mValue = value
        }

    var mListener: ((Int) -> Boolean)?
        get() = mOnItemClick
        set(value) {
            mOnItemClick = value
        }

    /**
     * Read anew on each bind; arrayRes wins over mItems when both are set.
     */
    private val texts: List<String>
        get() = if (arrayRes != 0) mActivity.resources.getStringArray(arrayRes).toList() else mItems.map { mActivity.getString(it) }

    override fun layoutId() = R.layout.pop_single_choice

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.pop_title)!!.apply {
            visibility = if (mTitle == 0) View.GONE else View.VISIBLE
            if (mTitle != 0) setText(mTitle)
        }
        val list = view.findViewById<LinearLayout>(R.id.pop_items)!!
        texts.forEachIndexed { index, text ->
            list.addView(RadioButton(mActivity).apply {
                this.text = text
                isChecked = index == mValue
                setOnClickListener {
                    mValue = index
                    // A null handler gives null, not false, so the popup closes.
                    if (mOnItemClick?.invoke(index) != false) dismiss()
                }
            })
        }
    }
}

/*
 * Picks integers on NumberPicker wheels whose picker value is always an index into a list of
 * labels, not the number itself. bindView builds that list from the fields set before showing, and
 * the confirm click maps the index back. In the two-row mode, the level wheel's index is passed on
 * unchanged.
 */
package com.telnevio.smartv3.pop

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.telnevio.smartv3.R

/**
 * Wheels of numbers with a confirm button. With [mItems] it has two rows, the numbers of [mItems]
 * and a level (1 or 2), and confirming calls [mOnItemClick] with both indexes. Otherwise it has one
 * row from the [setRange] bounds (with 0, shown as off, first when [useZero]), each shown with
 * [unit], opening on [value]; confirming keeps the number in [value] and hands it to [mListener].
 */
class IntValuePickerPopup(activity: Activity) : BasePopup(activity) {
    var mTitle = 0
    var mItems: List<Int> = emptyList()
    var mOnItemClick: ((Int, Int) -> Unit)? = null
    var useZero = true
    /**
     * A string resource for the unit; 0 leaves the labels as plain numbers.
     */
    var unit = 0
    var value = 0
    var mListener: ((Int) -> Unit)? = null
    private var min = 0
    private var max = 0

    fun setRange(min: Int, max: Int) {
        this.min = min
        this.max = max
    }

    override fun layoutId() = R.layout.pop_int_value_picker

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.pop_title)!!.apply {
            visibility = if (mTitle == 0) View.GONE else View.VISIBLE
            if (mTitle != 0) setText(mTitle)
        }
        val first = view.findViewById<NumberPicker>(R.id.pop_picker)!!
        val second = view.findViewById<NumberPicker>(R.id.pop_picker2)!!
        val unitText = if (unit == 0) "" else " " + mActivity.getString(unit)
        // For example, useZero true and setRange(5, 8) give values [0, 5, 6, 7, 8], labelled off,
        // 5, 6, 7, 8.
        val values = if (mItems.isNotEmpty()) mItems else (if (useZero) listOf(0) else emptyList()) + (min..max)
        first.setChoices(values.map { if (it == 0 && mItems.isEmpty()) mActivity.getString(R.string.off) else "$it$unitText" })
        if (mItems.isEmpty()) {
            // A value not in the list gives -1, which is coerced to 0, so the wheel opens on the
            // first entry; with the values above, a value of 9 opens on off.
            first.value = values.indexOf(value).coerceAtLeast(0)
            second.visibility = View.GONE
        } else {
            second.setChoices(listOf(mActivity.getString(R.string.level1), mActivity.getString(R.string.level2)))
        }
        view.findViewById<View>(R.id.pop_pos)!!.setOnClickListener {
            if (mItems.isNotEmpty()) {
                mOnItemClick?.invoke(first.value, second.value)
            } else {
                // Maps the index back: index 2 above stores 6 in value, which the next show opens
                // on.
                value = values[first.value]
                mListener?.invoke(value)
            }
            dismiss()
        }
    }

    private fun NumberPicker.setChoices(choices: List<String>) {
        minValue = 0
        maxValue = choices.size - 1
        displayedValues = choices.toTypedArray()
        wrapSelectorWheel = false
    }
}

/*
 * A skinnable settings header row that inflates a layout holding a title, a description and a
 * checkbox, and flips its checked state each time the row is clicked. The isChecked setter keeps
 * the title's enabled state, the checkbox and every AbhSettingsItem among the parent's children in
 * step, then reports the new value to mListener. The mBroadcasting flag stops the listener from
 * being called again from inside itself.
 */
package com.telnevio.smartv3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import com.telnevio.smartv3.R
import skin.support.widget.SkinCompatLinearLayout

class AbhSettingsHeader
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SkinCompatLinearLayout(context, attrs, defStyle) {

    // The initializer sets the field without running the setter, so the views keep their layout
    // state until isChecked is first assigned.
    var isChecked: Boolean = true
        set(checked) {
            field = checked
            tvTitle.isEnabled = checked
            checkEnabled.isChecked = checked
            (parent as ViewGroup)
                .children.forEach {
                    if (it is AbhSettingsItem)
                        it.isEnabled = checked
                }
            // If the listener assigns isChecked again, the nested call still updates the views but
            // returns here, so the listener is not re-entered.
            if (mBroadcasting) return
            mBroadcasting = true
            mListener?.invoke(isChecked)
            mBroadcasting = false
        }

    var mListener: ((Boolean) -> Unit)? = null
    private var mBroadcasting = false

    val tvTitle: TextView
    private val tvDescription: TextView
    private val checkEnabled: CheckBox

    init {
        LayoutInflater.from(context).inflate(R.layout.abh_settings_header, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.AbhSettingsHeader)
        // A missing attribute gives null, which is replaced with empty text.
        var title = a.getString(R.styleable.AbhSettingsHeader_abh_title)
        if (title == null) title = ""
        var description = a.getString(R.styleable.AbhSettingsHeader_abh_description)
        if (description == null) description = ""
        tvTitle = findViewById<TextView>(R.id.tv_title).apply {
            text = title
        }
        tvDescription = findViewById<TextView>(R.id.tv_description).apply {
            text = description
        }
        checkEnabled = findViewById(R.id.check_enabled)

        a.recycle()

        // The click goes through the setter, so the views, the sibling items and the listener all
        // update.
        setOnClickListener {
            // Broadcast
            isChecked = !isChecked
        }
    }

}

/*
 * A skinnable LinearLayout that copies its enabled state to its direct children only; deeper views
 * keep theirs unless a child passes it on.
 */
package com.telnevio.smartv3.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import skin.support.widget.SkinCompatLinearLayout

/** A row under an AbhSettingsHeader: the header enables or disables it, and its views with it. */
class AbhSettingsItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SkinCompatLinearLayout(context, attrs, defStyle) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.isEnabled = enabled }
    }
}

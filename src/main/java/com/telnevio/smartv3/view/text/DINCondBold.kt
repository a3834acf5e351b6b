/*
 * Sets its typeface from FontCache at construction, so every instance reuses one loaded font.
 */
package com.telnevio.smartv3.view.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view set in the DIN condensed bold font, for figures. */
class DINCondBold @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        typeface = FontCache.getTypeface(MyTypeface.DIN_COND_BOLD, context)
    }
}

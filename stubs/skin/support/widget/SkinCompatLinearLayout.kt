// Stand-in for Android-skin-support's SkinCompatLinearLayout (skin.support.widget, not served by
// Maven Central): a plain LinearLayout, since the app has only its own skin.
package skin.support.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Only the three-argument constructor, whereas the library also has one- and two-argument ones.
 */
open class SkinCompatLinearLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr)

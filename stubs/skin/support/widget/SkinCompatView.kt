// Stand-in for Android-skin-support's SkinCompatView (skin.support.widget, not served by Maven
// Central). The app has one skin, its own resources, so applying it has nothing to switch:
// subclasses re-read their colours in their applySkin override.
package skin.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Only the three-argument constructor, whereas the library also has one- and two-argument ones.
 */
open class SkinCompatView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    open fun applySkin() {}
}

// Stand-in for czxing's BarCodeUtil (me.devilsen.czxing, not served by Maven Central): size helpers
// for the scan screen.
package me.devilsen.czxing.util

import android.content.Context

object BarCodeUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

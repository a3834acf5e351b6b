/*
 * Typefaces are keyed by asset path, so each path is loaded once and reused for the life of the
 * process.
 */
package com.telnevio.smartv3.view.text

import android.content.Context
import android.graphics.Typeface

/** Loads each font from the assets once. */
object FontCache {
    private val cache = HashMap<String, Typeface>()

    fun getTypeface(name: String, context: Context): Typeface =
        cache.getOrPut(name) { Typeface.createFromAsset(context.assets, name) }
}

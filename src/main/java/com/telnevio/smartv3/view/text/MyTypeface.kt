/*
 * Asset paths passed to FontCache.getTypeface, serving as both file name and cache key.
 */
package com.telnevio.smartv3.view.text

/** The app's fonts, as paths under assets/. */
object MyTypeface {
    const val DIN_COND_BOLD = "fonts/din_cond_bold.ttf"
    const val PF_REGULAR = "fonts/pf_regular.ttf"
    const val PF_MEDIUM = "fonts/pf_medium.ttf"
}

/*
 * Resolves colour resources for skinned drawing, treating resource id 0 as no colour set.
 */
package com.telnevio.smartv3.util

import android.content.Context
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of a colour resource in the current skin; 0 when no resource is set. */
fun getSkinColorInt(context: Context, @ColorRes colorRes: Int): Int =
    if (colorRes == 0) 0 else ContextCompat.getColor(context, colorRes)

/** Paints with a colour resource of the current skin; a paint with no resource keeps its colour. */
fun applySkinColor(context: Context, paint: Paint, @ColorRes colorRes: Int) {
    // The check keeps the paint's colour instead of setting it to 0, which is fully transparent.
    if (colorRes != 0) paint.color = getSkinColorInt(context, colorRes)
}

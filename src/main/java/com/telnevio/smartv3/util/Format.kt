/*
 * Formats the times, distances, speeds and on/off values shown across the app. Unit arguments are
 * compared with UNIT_METRIC, so any value other than 0 counts as imperial.
 */
package com.telnevio.smartv3.util

import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

/** Unit setting of AppUser: 0 metric, 1 imperial. */
const val UNIT_METRIC = 0

private const val METERS_PER_MILE = 1609.344f

/**
 * Each call returns a new SimpleDateFormat, because one instance is not thread-safe to share.
 */
fun hmsFormat() = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

fun timeDateFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

/** Hours and minutes, for chart labels. */
fun timeNFormat() = SimpleDateFormat("HH:mm", Locale.getDefault())

/** Milliseconds as HH:mm:ss, hours not limited to a day. */
fun Long.milliosToHHmmss(): String {
    val seconds = this / 1000
    // For example, 3,725,000 ms is 3725 s and shows as 01:02:05; Locale.US keeps the digits Latin.
    return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}

fun milliosToHHmmss(millis: Int): String = millis.toLong().milliosToHHmmss()

/** Milliseconds as mm:ss, minutes not limited to an hour. */
fun milliosTommss(millis: Int): String {
    val seconds = millis / 1000
    // For example, 125,000 ms shows as 02:05.
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}

/** Milliseconds as whole minutes with a prime, as a match clock shows them (e.g. 45'). */
fun milliosTommmss(millis: Int): String = "${(millis + 59_999) / 60_000}'"

/** A distance in meters, as kilometers or miles with two decimals. */
fun distanceToFloat(meters: Int, unit: Int): Float {
    val value = if (unit == UNIT_METRIC) meters / 1000f else meters / METERS_PER_MILE
    // Rounds to hundredths through an Int. For example, 1234 m metric gives 1.23, and 1609 m
    // imperial is 0.99978 mi, shown as 1.0.
    return (value * 100).roundToInt() / 100f
}

/** A speed in km/h, in km/h or mph with one decimal. */
fun speedToFloat(kmPerHour: Float, unit: Int): Float {
    // Converts km/h to mph when imperial: 10 km/h is 10000/1609.344, about 6.2137, shown as 6.2.
    val value = if (unit == UNIT_METRIC) kmPerHour else kmPerHour * 1000 / METERS_PER_MILE
    return (value * 10).roundToInt() / 10f
}

/** A whole-number speed in km/h, as the watch's match periods hold it. */
fun speedToFloat(kmPerHour: Int, unit: Int): Float = speedToFloat(kmPerHour.toFloat(), unit)

fun getDistanceUnit(unit: Int): String =
    Utils.getApp().getString(if (unit == UNIT_METRIC) R.string.unit_km else R.string.unit_mile)

/**
 * Only 0 reads as off; any other value, negatives included, reads as on.
 */
fun Int.enabledToText(): String = Utils.getApp().getString(if (this == 0) R.string.off else R.string.on)

/**
 * The JvmName keeps Java from seeing two enabledToText(int) methods, since the extension above
 * compiles to the same signature.
 */
@JvmName("enabledIntToText")
fun enabledToText(enabled: Int): String = enabled.enabledToText()

/** One line of a notification's text lines, with its line breaks turned into spaces. */
fun CharSequence.replaceTextLinesChar(): String = toString().replace(Regex("[\\r\\n]+"), " ").trim()

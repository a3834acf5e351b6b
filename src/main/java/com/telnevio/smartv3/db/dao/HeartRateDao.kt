/*
 * Reads the heart rates of a time window with one query and closes the cursor when done. For
 * example, start 1000 and end 2000 include rows at exactly 1000 and 2000.
 */
package com.telnevio.smartv3.db.dao

import android.database.sqlite.SQLiteOpenHelper
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.entity.HeartRate

/** Heart rates by time. */
class HeartRateDao(private val helper: SQLiteOpenHelper) {
    /** The heart rates from [start] to [end] (milliseconds, both included), oldest first. */
    fun getHeartRates(start: Long, end: Long): List<HeartRate> =
        helper.readableDatabase.rawQuery(
            "SELECT time, bpm FROM ${MyDb.HEART_RATE} WHERE time BETWEEN ? AND ? ORDER BY time",
            arrayOf(start.toString(), end.toString())
        ).use { c ->
            List(c.count) {
                // The cursor starts before the first row, so each element first moves one row on.
                c.moveToNext()
                HeartRate(c.getLong(0), c.getInt(1))
            }
        }
}

/*
 * Reads the stored fixes of a time window with one query and closes the cursor through use. The
 * list has exactly as many elements as the cursor has rows.
 */
package com.telnevio.smartv3.db.dao

import android.database.sqlite.SQLiteOpenHelper
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.entity.Location

/** GPS locations by time. */
class LocationDao(private val helper: SQLiteOpenHelper) {
    /** The locations from [start] to [end] (milliseconds, both included), oldest first. */
    fun getLocation(start: Long, end: Long): List<Location> =
        helper.readableDatabase.rawQuery(
            "SELECT time, latitude, longitude FROM ${MyDb.LOCATION} WHERE time BETWEEN ? AND ? ORDER BY time",
            arrayOf(start.toString(), end.toString())
        ).use { c ->
            List(c.count) {
                // Moves first, since the cursor starts before the first row.
                c.moveToNext()
                Location(c.getLong(0), c.getDouble(1), c.getDouble(2))
            }
        }
}

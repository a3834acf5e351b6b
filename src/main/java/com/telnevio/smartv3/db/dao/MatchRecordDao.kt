/*
 * Reads pages of records, rebuilding each record's JSON columns with one shared Gson, and deletes
 * by id. Ties on start are ordered by id, so pages do not overlap. For example, offset 20 and
 * limit 10 give the 21st to 30th newest records.
 */
package com.telnevio.smartv3.db.dao

import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.entity.MatchLog
import com.telnevio.smartv3.db.entity.MatchPeriod
import com.telnevio.smartv3.db.entity.MatchRecord

/** Match records, newest first. */
class MatchRecordDao(private val helper: SQLiteOpenHelper) {
    private val gson = Gson()

    /** [limit] records after skipping the [offset] newest. */
    fun getMatchRecords(offset: Int, limit: Int): List<MatchRecord> =
        helper.readableDatabase.rawQuery(
            "SELECT id, start, type, period, period_list, log_list FROM ${MyDb.MATCH_RECORD} ORDER BY start DESC, id DESC LIMIT ? OFFSET ?",
            arrayOf(limit.toString(), offset.toString())
        ).use { c ->
            List(c.count) {
                c.moveToNext()
                // A NULL period column parses to null and becomes an empty MatchPeriod; NULL list
                // columns leave the lists null.
                MatchRecord(
                    c.getLong(0), c.getLong(1), c.getInt(2),
                    gson.fromJson(c.getString(3), MatchPeriod::class.java) ?: MatchPeriod(),
                    gson.fromJson(c.getString(4), object : TypeToken<ArrayList<MatchPeriod>>() {}.type),
                    gson.fromJson(c.getString(5), object : TypeToken<ArrayList<MatchLog>>() {}.type)
                )
            }
        }

    fun delete(record: MatchRecord) = delete(record.mId)

    /**
     * Returns how many rows were removed, 0 when no record has that id.
     */
    fun delete(id: Long) =
        helper.writableDatabase.delete(MyDb.MATCH_RECORD, "id = ?", arrayOf(id.toString()))
}

/*
 * One helper per process, reached through mDatabase, hands out one DAO of each kind, all sharing
 * it. Location and heart-rate rows have no key, so the same time can be stored twice.
 */
package com.telnevio.smartv3.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.telnevio.smartv3.db.dao.HeartRateDao
import com.telnevio.smartv3.db.dao.LocationDao
import com.telnevio.smartv3.db.dao.MatchRecordDao

/**
 * The app's database: match records (their periods and event logs kept as JSON), GPS locations
 * and heart rates, both by time in milliseconds. The Application sets [mDatabase] up.
 */
class MyDb private constructor(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {
    /**
     * Each DAO is created on first use and then reused.
     */
    private val matchRecordDao by lazy { MatchRecordDao(this) }
    private val locationDao by lazy { LocationDao(this) }
    private val heartRateDao by lazy { HeartRateDao(this) }

    fun matchRecordDao() = matchRecordDao

    fun locationDao() = locationDao

    fun heartRateDao() = heartRateDao

    /**
     * Runs only when the database file does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $MATCH_RECORD (id INTEGER PRIMARY KEY AUTOINCREMENT, start INTEGER NOT NULL, type INTEGER NOT NULL, period TEXT, period_list TEXT, log_list TEXT)")
        db.execSQL("CREATE TABLE $LOCATION (time INTEGER NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL)")
        db.execSQL("CREATE TABLE $HEART_RATE (time INTEGER NOT NULL, bpm INTEGER NOT NULL)")
    }

    /**
     * Runs only when VERSION is raised above the version stored in the file; as written, it leaves
     * the tables as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private const val NAME = "smartv3.db"
        private const val VERSION = 1
        const val MATCH_RECORD = "match_record"
        const val LOCATION = "location"
        const val HEART_RATE = "heart_rate"

        lateinit var mDatabase: MyDb

        fun init(context: Context) {
            // The application context keeps the helper from holding an activity.
            mDatabase = MyDb(context.applicationContext)
        }
    }
}

package com.telnevio.smartv3.db.entity

/** A heart rate in beats per minute at a time in milliseconds. */
data class HeartRate(var mTime: Long = 0, var mBpm: Int = 0)

package com.telnevio.smartv3.db.entity

/** A GPS fix (WGS-84) at a time in milliseconds. */
data class Location(var mTime: Long = 0, var mLatitude: Double = 0.0, var mLongitude: Double = 0.0)

package com.telnevio.smartv3.db.entity

import java.io.Serializable

/**
 * One match recorded by the watch: its start (milliseconds), type, the whole match as one period,
 * the active periods and the event log.
 */
data class MatchRecord(
    var mId: Long = 0,
    var mStart: Long = 0,
    var mType: Int = 0,
    var mPeriod: MatchPeriod = MatchPeriod(),
    var mPeriodList: List<MatchPeriod>? = null,
    var mLogList: List<MatchLog>? = null
) : Serializable

/**
 * Figures of a period: duration in seconds, distance in tens of meters, speed in km/h, calories,
 * steps and heart rate in beats per minute.
 */
data class MatchPeriod(
    var mDuration: Int = 0,
    var mStep: Int = 0,
    var mDistance: Int = 0,
    var mCalorie: Int = 0,
    var mAvgBpm: Int = 0,
    var mMaxBpm: Int = 0,
    var mSpeed: Int = 0
) : Serializable

/**
 * One event of a match: its type (3 pauses, 0 goes on, 8 cancels an event of [mCancelType]), its
 * time in seconds after the start, its period (zero-based), the time into that period in seconds
 * and a count for counted events.
 */
data class MatchLog(
    var mType: Int = 0,
    var mTime: Int = 0,
    var mPeriodNumber: Int = 0,
    var mPeriodTime: Int = 0,
    var mCancelType: Int = 0,
    var mCount: Int = 0
) : Serializable

/*
 * Holds this build's fixed feature switches and sign-in options, and the writers of its first-run
 * preference values. Every default except the notification switches goes through default(), which
 * checks the key before writing. Notification switches go to the device preferences; everything
 * else goes to the default preferences.
 */
package com.telnevio.smartv3.app

import android.app.Activity
import android.content.Intent
import android.view.View
import com.telnevio.smartv3.ui.login.SERVER_ASIA_PACIFIC
import com.telnevio.smartv3.ui.main.MainActivity
import com.telnevio.smartv3.util.MyPreference

/**
 * What this project (one build of the app) offers, and the settings it starts with. The defaults
 * are written once, at launch, and never overwrite a value the user or a setting has already set.
 */
object ProjectManager {
    /** Sent with sign-in requests so the server files the user under this project. */
    const val PROJECT_ID = 1

    /** Key of the backend address in the default preferences; Api.BASE_URL reads it. */
    const val BASE_URL = "BASE_URL"

    /** Apps with their own notification switch, opened by default. */
    val defaultNotificationList = listOf(
        "com.tencent.mm", "com.tencent.mobileqq", "com.whatsapp", "com.facebook.orca",
        "com.facebook.katana", "com.twitter.android", "com.instagram.android", "com.skype.raider",
        "com.linkedin.android", "com.viber.voip", "jp.naver.line.android", "org.telegram.messenger",
        "com.google.android.gm"
    )

    /** Sign-in platforms offered, in StartActivity's row order: WeChat, QQ, Weibo, Facebook, Twitter, Google. */
    private val thirdPartyLoginSupport = booleanArrayOf(true, true, true, true, true, true)

    val isSupportMultiPairType = true
    val isStFw = false

    /**
     * Fixed answers for this build, the same on every call.
     */
    fun isSupportInfo() = true
    fun isSupportAlarm() = true
    fun isSupportAllDayNoDisturb() = false
    fun isSupportAppGuide() = false
    fun isSupportGamesMenu() = false
    fun isSupportHealthCalendarInDevice() = false
    fun isSupportMultipleWatchFace() = false
    fun isGirlCareSupportTimeAlarm() = false
    fun isShowWeightStatus() = false
    fun isST_AI() = false

    /**
     * Stores Boolean and Int values as they are and anything else as its toString(). For example,
     * default("THEME", 0) writes 0 on a fresh install but leaves a stored 2 untouched.
     */
    private fun default(key: String, value: Any) = MyPreference.getDefault().run {
        if (!contains(key)) when (value) {
            is Boolean -> put(key, value)
            is Int -> put(key, value)
            else -> put(key, value.toString())
        }
    }

    fun defaultTheme() = default("THEME", 0)
    fun defaultForciblySetTheme() = default("FORCIBLY_SET_THEME", false)
    /** Minutes between real-time weather syncs. */
    fun defaultSyncWeatherRealTimeInterval() = default("SYNC_WEATHER_REAL_TIME_INTERVAL", 60)
    fun defaultForciblySetPortrait() = default("FORCIBLY_SET_PORTRAIT", true)
    fun defaultStockColorType() = default("STOCK_COLOR_TYPE", 0)
    fun defaultAutoDataSync() = default("AUTO_DATA_SYNC", true)
    /**
     * Stores the same server that Api.BASE_URL falls back to when the key is absent.
     */
    fun defaultBaseUrl() = default(BASE_URL, SERVER_ASIA_PACIFIC)

    /**
     * Writes one key per package, such as "notification_com.whatsapp", to the device preferences,
     * and only where that key is missing.
     */
    fun defaultOpenNotification() = MyPreference.device.run {
        defaultNotificationList.forEach { if (!contains("notification_$it")) put("notification_$it", true) }
    }

    /** Shows the sign-in rows this project offers, hides the others. */
    fun setThirdPartyLoginSupport(vararg rows: View) = rows.forEachIndexed { i, row ->
        row.visibility = if (thirdPartyLoginSupport[i]) View.VISIBLE else View.GONE
    }

    /**
     * Only starts MainActivity; the calling activity is not finished here and stays on the back
     * stack unless it finishes itself.
     */
    fun loginSuccessToNextActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}

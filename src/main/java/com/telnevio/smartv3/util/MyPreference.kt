/*
 * Named SharedPreferences files reached through SPUtils, with each getter looking the instance up
 * on every access. The set operator lets callers write prefs[key] = value for strings.
 */
package com.telnevio.smartv3.util

import com.blankj.utilcode.util.SPUtils

/**
 * The app's preference files: the signed-in user, the bound device's settings, developer options
 * and one-off flags, each in its own file; the default file holds app-wide settings.
 */
object MyPreference {
    /** Key under which the user file keeps the password. */
    const val SP_PSD = "SP_PSD"

    /**
     * The JvmName gives Java the getter user(), because getUser() is taken by the function below.
     */
    @get:JvmName("user")
    val user: SPUtils get() = SPUtils.getInstance("user")
    val device: SPUtils get() = SPUtils.getInstance("device")
    val developer: SPUtils get() = SPUtils.getInstance("developer")
    val objectEditor: SPUtils get() = SPUtils.getInstance("object_editor")

    fun getDefault(): SPUtils = SPUtils.getInstance()

    fun getUser(): SPUtils = user
}

operator fun SPUtils.set(key: String, value: String) = put(key, value)

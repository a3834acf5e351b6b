/*
 * Holds the backend address lookup and small builders of form bodies, with every value sent as a
 * string.
 */
package com.telnevio.smartv3.network

import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.ui.login.SERVER_ASIA_PACIFIC
import com.telnevio.smartv3.util.MyPreference

object Api {
    /** The backend address: the setting ProjectManager.BASE_URL, which the launch defaults. */
    val BASE_URL: String
        get() = MyPreference.getDefault().getString(ProjectManager.BASE_URL, SERVER_ASIA_PACIFIC)
}

/**
 * The type goes out as text; for example, 2 is sent as "2".
 */
fun getVerificationCodeBody(email: String, type: Int) = mapOf("email" to email, "type" to type.toString())

/**
 * Each value is keyed by a ThirdPartyLogin constant, and the project id is sent as its text.
 */
fun getThirdPartyBody(platform: String, openId: String, accessToken: String) = mapOf(
    ThirdPartyLogin.PLATFORM to platform,
    ThirdPartyLogin.OPEN_ID to openId,
    ThirdPartyLogin.ACCESS_TOKEN to accessToken,
    ThirdPartyLogin.PROJECT_ID to ProjectManager.PROJECT_ID.toString()
)

fun getBleFirmwareAllListBody(bleName: String) = mapOf("bleName" to bleName)

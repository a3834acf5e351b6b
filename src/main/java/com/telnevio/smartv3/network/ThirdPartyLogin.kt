/*
 * Holds the third-party sign-in endpoint path and its request parameter key names.
 */
package com.telnevio.smartv3.network

object ThirdPartyLogin {
    const val URL = "/appuser/signin_third_party"
    const val PLATFORM = "platform"
    const val OPEN_ID = "openId"
    const val ACCESS_TOKEN = "accessToken"
    const val PROJECT_ID = "projectId"
}

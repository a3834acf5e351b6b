// Stand-in for the maker's third-party sign-in library: the account a platform signs in with.
package com.telnevio.androidthirdpartylogin.model

data class LoginResponse(val platform: String, val openID: String, val accessToken: String)

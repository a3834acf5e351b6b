package com.telnevio.smartv3.model

/** The signed-in user as the server returns it; an empty identity means nobody is signed in. */
data class AppUser(
    var identity: String = "",
    var projectId: Int = 0,
    var nickname: String = "",
    /** 0 metric, 1 imperial. */
    var unit: Int = 0
)

/*
 * Carries one phone notification to the watch as category, time, source package, title and
 * content; the companion decides which packages count as email.
 */
package com.valrevia.smable3.entity

/**
 * A phone notification pushed to the watch (BleKey.NOTIFICATION). mCategory tells the watch how to
 * show it (1 an incoming call, 127 an app message).
 */
data class BleNotification(
    val mCategory: Int = 0,
    val mTime: Long = 0,
    val mPackage: String = "",
    var mTitle: String = "",
    var mContent: String = ""
) {
    companion object {
        /**
         * Besides these exact names, any package containing lower-case "mail" counts, e.g.
         * com.example.mailbox; the contains check is case-sensitive.
         */
        private val EMAIL_PACKAGES = listOf("com.google.android.gm", "com.microsoft.office.outlook", "com.android.email")

        /** Email apps, whose content is taken from the big text first. */
        fun isEmail(packageName: String) = packageName in EMAIL_PACKAGES || packageName.contains("mail")
    }
}

// Stand-in for the FOTA library's VersionInfo (com.abupdate.iot_libs, not served by Maven Central):
// the firmware version on offer and where its file is downloaded from.
package com.abupdate.iot_libs.info

data class VersionInfo(
    var versionName: String = "",
    var downloadUrl: String = ""
)

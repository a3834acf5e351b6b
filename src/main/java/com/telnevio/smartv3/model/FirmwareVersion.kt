package com.telnevio.smartv3.model

/**
 * A firmware release the backend offers for a BLE name. flag 1 means the update is required (no
 * "later"); fileUrl is where the file is downloaded from.
 */
data class FirmwareVersion(
    var version: String = "",
    var fileName: String = "",
    var fileUrl: String = "",
    var fileSize: Int = 0,
    var flag: Int = 0
)

/** Every firmware release the backend keeps for one BLE name. */
data class BleFirmwareVersionInfoList(
    var bleName: String = "",
    var list: List<FirmwareVersion> = emptyList()
)

/*
 * Describes one offered package and, separately, the list the upgrade screen reads back from the
 * preferences.
 */
package com.telnevio.smartv3.model

/** A package the backend offers for a watch besides its firmware: a language pack, a watch face ... */
data class ExtraPackageData(
    var type: String = "",
    var name: String = "",
    var version: String = ""
) {
    /**
     * The type values sent to the package list; an empty type asks for all.
     */
    companion object {
        const val TYPE_LANGUAGE = "language"
        const val TYPE_WATCH_FACE = "watch_face"
    }
}

/** The extra packages on offer for the bound watch, with their versions, as the upgrade screen reads them. */
data class ExtraPackVersions(
    var packages: List<ExtraPackageData> = emptyList()
)

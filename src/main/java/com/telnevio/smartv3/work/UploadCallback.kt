/*
 * An implementer supplies list and receives update once the upload succeeds.
 */
package com.telnevio.smartv3.work

/**
 * Told by ListUpdateCallback that the server took an uploaded list: update gets that list, and
 * list is what the caller's list holds from then on.
 */
interface UploadCallback {
    fun update(list: ArrayList<Any>)

    val list: List<Any>
}

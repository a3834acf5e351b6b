// Stand-in for the FOTA library's IDownloadListener (com.abupdate.iot_libs, not served by Maven
// Central): how a firmware download goes, told on the main thread.
package com.abupdate.iot_libs.inter

interface IDownloadListener {
    fun onPrepare()

    /** error: the HTTP status, or -1 when no answer came or the file could not be written. */
    fun onFailed(error: Int)

    fun onDownloadProgress(downSize: Long, totalSize: Long)

    fun onCompleted()

    fun onCancel()
}

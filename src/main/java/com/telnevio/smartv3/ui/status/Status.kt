package com.telnevio.smartv3.ui.status

/** State shared by the cards of the status list. */
object Status {
    /** true while the status list is syncing data from the watch. */
    @Volatile
    var mSyncing = false

    /** Whether a card may open its screen: not while a sync is running. */
    fun syncStatus(): Boolean = !mSyncing
}

/*
 * Each call returns a new FindWatchItem, and all of them share the single FindWatchClick handler.
 */
package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.ui.device.item.FindWatchItem

object CreateFindWatchItem : () -> FindWatchItem {

    override fun invoke() = FindWatchItem().apply {
        itemClick = FindWatchClick
    }
}

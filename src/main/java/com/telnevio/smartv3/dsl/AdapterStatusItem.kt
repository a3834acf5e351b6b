/*
 * Reuses the library's status row with the app's own layout, set when the item is built.
 */
package com.telnevio.smartv3.dsl

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.telnevio.smartv3.R

/** The app's list status row (shown instead of the rows while the adapter status is not 0). */
class AdapterStatusItem : DslAdapterStatusItem() {
    init {
        itemLayoutId = R.layout.layout_adapter_status
    }
}

// Stand-in for DslAdapter's DslAdapterStatusItem and its load-more item (com.angcyo.dsladapter, not
// served by Maven Central).
package com.angcyo.dsladapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shown alone in place of the list while [itemState] is not 0 (0 shows the list). A subclass gives
 * it a layout through itemLayoutId.
 */
open class DslAdapterStatusItem : DslAdapterItem() {
    var itemState = 0

    override fun createItemView(parent: ViewGroup): View =
        if (itemLayoutId != 0) super.createItemView(parent)
        else FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
}

/**
 * The footer shown after the rows while load-more is enabled. [itemState]: 0 ready, 1 loading,
 * 2 nothing more. Shown while ready, it turns to loading and calls the load-more action.
 */
open class DslLoadMoreItem : DslAdapterItem() {
    var itemState = 0
    private var onLoadMore: ((DslViewHolder) -> Unit)? = null

    fun setOnLoadMore(action: (DslViewHolder) -> Unit) {
        onLoadMore = action
    }

    override fun createItemView(parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        (itemHolder.itemView as TextView).text = if (itemState == 2) "No more" else "Loading…"
        if (itemState == 0) {
            itemState = 1
            onLoadMore?.invoke(itemHolder)
        }
    }
}

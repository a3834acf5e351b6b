// Stand-in for DslAdapter's DslAdapterItem and dslItem (com.angcyo.dsladapter, not served by Maven
// Central): one list row, with its layout, bind function, click and hidden flag.
package com.angcyo.dsladapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class DslAdapterItem {
    var itemLayoutId = 0

    var itemBindOverride: (itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) -> Unit =
        { _, _, _, _ -> }

    var itemClick: ((View) -> Unit)? = null

    /** A hidden item stays in [DslAdapter.dataItems] but is not shown. */
    var itemHidden = false
        @JvmName("updateItemHidden")
        set(value) {
            if (field == value) return
            field = value
            itemDslAdapter?.updateItemDepend()
        }

    fun setItemHidden(hidden: Boolean) {
        itemHidden = hidden
    }

    internal var itemDslAdapter: DslAdapter? = null

    open fun createItemView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        val click = itemClick
        itemHolder.itemView.setOnClickListener(if (click == null) null else View.OnClickListener { click(it) })
        itemBindOverride(itemHolder, itemPosition, adapterItem, payloads)
    }

    /** Called when the adapter holding this item leaves its RecyclerView. */
    internal open fun onItemDetached() {}
}

/** Adds a row with the given layout, set up by [config], at the end of the adapter. */
fun DslAdapter.dslItem(layoutId: Int, config: DslAdapterItem.() -> Unit): DslAdapterItem =
    DslAdapterItem().apply {
        itemLayoutId = layoutId
        config()
        addLastItem(this)
    }

// Stand-in for DslAdapter (com.angcyo.dsladapter, not served by Maven Central): a RecyclerView
// adapter over DslAdapterItems, with hidden items, an adapter status item and a load-more footer.
package com.angcyo.dsladapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class DslAdapter : RecyclerView.Adapter<DslViewHolder>() {
    /** Every item added, hidden ones included. */
    val dataItems = mutableListOf<DslAdapterItem>()

    /** The items shown, as the RecyclerView was last told. */
    private val adapterItems = mutableListOf<DslAdapterItem>()

    var dslAdapterStatusItem = DslAdapterStatusItem()
    val dslLoadMoreItem = DslLoadMoreItem()
    private var loadMoreEnable = false
    private var recyclerView: RecyclerView? = null

    fun addLastItem(item: DslAdapterItem) {
        item.itemDslAdapter = this
        dataItems.add(item)
        updateItemDepend()
    }

    fun removeItem(item: DslAdapterItem) {
        dataItems.remove(item)
        updateItemDepend()
    }

    fun clearItems() {
        dataItems.clear()
        updateItemDepend()
    }

    fun resetItem(items: List<DslAdapterItem>) {
        items.forEach { it.itemDslAdapter = this }
        dataItems.clear()
        dataItems.addAll(items)
        updateItemDepend()
    }

    fun setAdapterStatus(status: Int) {
        dslAdapterStatusItem.itemState = status
        updateItemDepend()
    }

    fun setLoadMoreEnable(enable: Boolean) {
        loadMoreEnable = enable
        updateItemDepend()
    }

    fun setLoadMore(state: Int) {
        dslLoadMoreItem.itemState = state
        updateItemDepend()
    }

    /** Works out the shown items again and redraws them (after the running layout pass, if any). */
    fun updateItemDepend() {
        val rv = recyclerView
        if (rv != null && rv.isComputingLayout) {
            rv.post { updateItemDepend() }
            return
        }
        adapterItems.clear()
        if (dslAdapterStatusItem.itemState != 0) {
            adapterItems.add(dslAdapterStatusItem)
        } else {
            dataItems.filterTo(adapterItems) { !it.itemHidden }
            if (loadMoreEnable) adapterItems.add(dslLoadMoreItem)
        }
        notifyDataSetChanged()
    }

    private fun viewTypeOf(item: DslAdapterItem) = when {
        item.itemLayoutId != 0 -> item.itemLayoutId
        item is DslLoadMoreItem -> -2
        else -> -1
    }

    override fun getItemCount() = adapterItems.size

    override fun getItemViewType(position: Int) = viewTypeOf(adapterItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DslViewHolder(adapterItems.first { viewTypeOf(it) == viewType }.createItemView(parent))

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: DslViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = adapterItems[position]
        item.onItemBind(holder, position, item, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        dataItems.forEach { it.onItemDetached() }
    }
}

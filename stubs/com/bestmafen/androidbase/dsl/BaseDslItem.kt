// Stand-in for the androidbase library's BaseDslItem (com.bestmafen.androidbase, not served by
// Maven Central): a list row that binds its own views and re-reads its state in initView.
package com.bestmafen.androidbase.dsl

import android.content.Context
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import org.simple.eventbus.EventBus

/**
 * Its layout is [layoutId]. Each bind sets [mContext], calls [bindView] then [initView]; the first
 * bind registers it with the EventBus when [initEvent] is true, until its adapter leaves the
 * RecyclerView.
 */
abstract class BaseDslItem : DslAdapterItem() {
    lateinit var mContext: Context
    open val initEvent: Boolean = false
    private var registered = false

    init {
        @Suppress("LeakingThis")
        itemLayoutId = layoutId()
    }

    abstract fun layoutId(): Int

    open fun bindView(itemHolder: DslViewHolder) {}

    open fun initView() {}

    /** Re-reads the state and redraws the row. */
    fun update() {
        initView()
        itemDslAdapter?.updateItemDepend()
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        mContext = itemHolder.itemView.context
        if (initEvent && !registered) {
            EventBus.getDefault().register(this)
            registered = true
        }
        bindView(itemHolder)
        initView()
    }

    override fun onItemDetached() {
        if (registered) EventBus.getDefault().unregister(this)
        registered = false
    }
}

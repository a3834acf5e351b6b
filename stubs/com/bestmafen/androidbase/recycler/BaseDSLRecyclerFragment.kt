// Stand-in for the androidbase library's BaseDSLRecyclerFragment (com.bestmafen.androidbase, not
// served by Maven Central): a BaseFragment whose view holds a RecyclerView run by a DslAdapter.
package com.bestmafen.androidbase.recycler

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.base.BaseFragment

/**
 * Each new view gets a fresh [dslAdapter] on the RecyclerView [recyclerViewId], with
 * [adapterStatusItem] as its status item, during [initView]; [onInitBaseLayoutAfter] follows it.
 */
abstract class BaseDSLRecyclerFragment : BaseFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var dslViewHolder: DslViewHolder
    lateinit var adapterStatus: DslAdapterStatusItem
    var dslAdapter = DslAdapter()
        private set

    abstract fun recyclerViewId(): Int

    /** This stand-in has no pull-to-refresh layout; 0 means none. */
    open fun refreshLayoutId(): Int = 0

    open fun adapterStatusItem(): DslAdapterStatusItem = DslAdapterStatusItem()

    open fun onInitBaseLayoutAfter() {}

    /** Runs [action] on the adapter, then redraws it. */
    fun renderAdapter(action: DslAdapter.() -> Unit) {
        dslAdapter.action()
        dslAdapter.updateItemDepend()
    }

    override fun initView() {
        dslViewHolder = DslViewHolder(mView)
        dslAdapter = DslAdapter()
        adapterStatus = adapterStatusItem()
        dslAdapter.dslAdapterStatusItem = adapterStatus
        recyclerView = mView.findViewById(recyclerViewId())!!
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = dslAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitBaseLayoutAfter()
    }

    override fun onDestroyView() {
        recyclerView.adapter = null
        super.onDestroyView()
    }
}

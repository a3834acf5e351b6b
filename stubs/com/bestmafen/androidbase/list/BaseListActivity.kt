// Stand-in for the androidbase library's BaseListActivity (com.bestmafen.androidbase, not served by
// Maven Central): a BaseActivity that lists initList() in its ListView.
package com.bestmafen.androidbase.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import com.bestmafen.androidbase.base.BaseActivity
import com.zhy.adapter.abslistview.ViewHolder

/**
 * The layout holds a ListView with id @android:id/list; each row is [itemLayoutId], filled by
 * [initItem].
 */
abstract class BaseListActivity<T> : BaseActivity() {
    abstract fun itemLayoutId(): Int

    abstract fun initList(): MutableList<T>

    abstract fun initItem(holder: ViewHolder, item: T, position: Int)

    override fun initView() {
        val list = initList()
        findViewById<ListView>(android.R.id.list)!!.adapter = object : BaseAdapter() {
            override fun getCount() = list.size

            override fun getItem(position: Int) = list[position]

            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val holder = convertView?.tag as? ViewHolder
                    ?: ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId(), parent, false))
                holder.convertView.tag = holder
                initItem(holder, list[position], position)
                return holder.convertView
            }
        }
    }
}

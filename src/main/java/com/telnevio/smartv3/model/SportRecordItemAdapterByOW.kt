/*
 * Binds each Content to one cell, inflating the cells with the given context rather than the
 * parent's.
 */
package com.telnevio.smartv3.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnevio.smartv3.R

/** The cells of the OW sport card's grid, a value over its unit each. */
class SportRecordItemAdapterByOW(
    private val contentList: List<SportRecordItemCommonData.Content>,
    private val context: Context
) : RecyclerView.Adapter<SportRecordItemAdapterByOW.Holder>() {

    class Holder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws as soon as a holder is built if the layout lacks this id.
         */
        val tvValue: TextView = itemView.findViewById(R.id.tv_value)!!
        val tvUnit: TextView = itemView.findViewById(R.id.tv_unit)!!
    }

    /**
     * Attach is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_sport_record_by_ow, parent, false))

    /**
     * The caller's list is held, not copied, so changes to it show only after the adapter is
     * notified.
     */
    override fun getItemCount() = contentList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.tvValue.text = contentList[position].value
        holder.tvUnit.text = contentList[position].unit
    }
}

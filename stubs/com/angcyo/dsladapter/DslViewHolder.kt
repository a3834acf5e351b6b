// Stand-in for DslAdapter's DslViewHolder (com.angcyo.dsladapter, not served by Maven Central):
// a RecyclerView holder with typed view look-ups and posting on its view.
package com.angcyo.dsladapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <T : View> v(id: Int): T? = itemView.findViewById(id)

    fun view(id: Int): View? = v(id)

    fun tv(id: Int): TextView? = v(id)

    fun img(id: Int): ImageView? = v(id)

    fun post(action: () -> Unit) {
        itemView.post { action() }
    }

    fun postDelay(delay: Long, action: () -> Unit) {
        itemView.postDelayed({ action() }, delay)
    }
}

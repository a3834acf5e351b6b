// Stand-in for base-adapter's ListView ViewHolder (com.zhy.adapter.abslistview, not served by
// Maven Central): one row view of a list, with setters for its child views.
package com.zhy.adapter.abslistview

import android.view.View
import android.widget.TextView

/**
 * Setters return Unit, unlike base-adapter's, which return the ViewHolder.
 */
class ViewHolder(val convertView: View) {
    fun setText(viewId: Int, text: String) {
        convertView.findViewById<TextView>(viewId)!!.text = text
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener) {
        convertView.findViewById<View>(viewId)!!.setOnClickListener(listener)
    }
}

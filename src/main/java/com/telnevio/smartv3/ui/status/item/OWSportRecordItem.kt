/*
 * Shows a sport-record status item by parsing its common data with the OW parser, then laying the
 * parsed content list out in a grid whose column count also comes from that data.
 */
package com.telnevio.smartv3.ui.status.item

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnevio.smartv3.R
import com.telnevio.smartv3.model.parseSportRecordItemCommonDataByOW
import com.telnevio.smartv3.model.SportRecordItemAdapterByOW
import com.telnevio.smartv3.model.SportRecordItemCommonData
import com.telnevio.smartv3.view.DividerItemDecoration

class OWSportRecordItem : MainSportRecordItem() {
    override fun RecyclerView.setAdapterMethod() {
        // Both lines read sportRecordItemCommonData with !!, so the data must be parsed first; if
        // it is null, this throws.
        layoutManager = GridLayoutManager(context, sportRecordItemCommonData!!.spanCount)
        adapter = SportRecordItemAdapterByOW(sportRecordItemCommonData!!.contentList, context)
        // Checking the count keeps a repeated call from adding another divider to rv.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(DividerItemDecoration(mContext, 0))
        }
    }

    override fun parseSportRecordItemCommonDataMethod(): SportRecordItemCommonData? {
        return parseSportRecordItemCommonDataByOW(mContext, userProfile, sportRecordData)
    }

    override fun layoutId(): Int {
        return R.layout.ow_status_fragment_sport_record
    }
}

/*
 * Shows a summary of the most recent match record in a list item: elapsed time, average heart rate
 * and calories, read from the database. bindView caches the three text views and wires two click
 * targets that open a detail page or the full record list, each only when Status.syncStatus()
 * returns true. initView loads the records, hides the item when there are none, and fills the
 * cached views; it relies on bindView having run first because those views are lateinit. A
 * "match_record_change" event reruns initView so the summary follows database changes.
 */
package com.telnevio.smartv3.ui.status.item

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.blankj.utilcode.util.LogUtils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.entity.MatchRecord
import com.telnevio.smartv3.ui.status.Status
import com.telnevio.smartv3.ui.status.fragment.MatchRecordDetailFragment
import com.telnevio.smartv3.ui.status.fragment.MatchRecordsFragment
import com.telnevio.smartv3.util.milliosToHHmmss
import com.telnevio.smartv3.view.text.DINCondBold


import org.simple.eventbus.Subscriber

class MainMatchRecordItem(var activity: AppCompatActivity) : BaseDslItem() {

    private val mMatchRecordDao = MyDb.mDatabase.matchRecordDao()

    private lateinit var timeValue: DINCondBold
    private lateinit var hrValue: DINCondBold
    private lateinit var calorieValue: DINCondBold

    /**
     * Starts as an empty MatchRecord, so a detail click before any record has loaded passes this
     * empty instance.
     */
    private var matchRecord = MatchRecord()

    override fun layoutId(): Int {
        return R.layout.status_item_match_record
    }

    override val initEvent: Boolean = true

    override fun bindView(itemHolder: DslViewHolder) {
        timeValue = itemHolder.v<DINCondBold>(R.id.status_match_time)!!
        hrValue = itemHolder.v<DINCondBold>(R.id.status_match_hr_value)!!
        calorieValue = itemHolder.v<DINCondBold>(R.id.status_match_calorie_value)!!
        itemHolder.view(R.id.matchItemDetail)?.setOnClickListener {
            if (Status.syncStatus()) {
                // Open the detail page for the latest record, passed as "mArg3"
                val bundle = Bundle()
                bundle.putString("mArg0", null)
                bundle.putInt("mArg1", 0)
                bundle.putParcelable("mArg2", null)
                bundle.putSerializable("mArg3", matchRecord)
                val fragment = MatchRecordDetailFragment::class.java.newInstance()
                fragment.arguments = bundle
                activity.loadFragmentToMain(fragment)
            }
        }
        itemHolder.view(R.id.matchRecordList)?.setOnClickListener {
            if (Status.syncStatus()) {
                val bundle = Bundle()
                bundle.putString("mArg0", null)
                bundle.putInt("mArg1", 0)
                bundle.putParcelable("mArg2", null)
                // The list page gets the same four-argument layout as the detail page, but with no
                // record.
                bundle.putSerializable("mArg3", null)
                val fragment = MatchRecordsFragment::class.java.newInstance()
                fragment.arguments = bundle
                activity.loadFragmentToMain(fragment)
            }
        }
    }

    override fun initView() {
        // Asks for up to 10 records starting at offset 0, but only the first element is displayed.
        val datas = mMatchRecordDao.getMatchRecords(0, 10)
        if (datas.isEmpty()) {
            setItemHidden(true)
            return
        }
        setItemHidden(false)
        matchRecord = datas[0]
        // mDuration is scaled by 1000 before milliosToHHmmss formats it, so a value of 3725
        // becomes 3,725,000.
        timeValue.text = (matchRecord.mPeriod.mDuration * 1000).toLong().milliosToHHmmss()
        hrValue.text = "${matchRecord.mPeriod.mAvgBpm}"
        calorieValue.text = "${matchRecord.mPeriod.mCalorie}"
    }

    @Subscriber(tag = "match_record_change")
    fun onMatchRecordChanged(data: Any) {
        LogUtils.v("onMatchRecordChanged")
        // Reloads from the database rather than reading data, so the event payload's contents are
        // ignored.
        initView()
    }
}

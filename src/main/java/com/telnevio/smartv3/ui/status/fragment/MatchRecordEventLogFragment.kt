/*
 * Shows a match record's event log as one-line text rows under a header holding the match-type
 * image, the user's nickname and the start time. The record comes from mArg3 in init; the header
 * is filled in initView, and onInitBaseLayoutAfter adds one adapter item per MatchLog. Each row
 * joins an event counter, the period number, the time into the period, the clock time and the
 * event text. The share button captures the scroll view as a bitmap and hands it to
 * CapturePictureUtils.
 */
package com.telnevio.smartv3.ui.status.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.dslItem
import com.bestmafen.androidbase.recycler.BaseDSLRecyclerFragment
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.entity.MatchLog
import com.telnevio.smartv3.db.entity.MatchRecord
import com.telnevio.smartv3.dsl.AdapterStatusItem
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.ui.status.item.getMatchLogTypeName
import com.telnevio.smartv3.ui.status.item.getTopMatchTypeImage
import com.telnevio.smartv3.util.CapturePictureUtils
import com.telnevio.smartv3.util.hmsFormat
import com.telnevio.smartv3.util.milliosTommmss
import com.telnevio.smartv3.util.milliosTommss
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.timeDateFormat

/**
 * 运动记录 - 事件记录
 */
@Suppress("UNCHECKED_CAST")
class MatchRecordEventLogFragment : BaseDSLRecyclerFragment() {

    /**
     * These views are looked up in mView on first use, so they are only valid once mView exists.
     */
    private val scrollView by lazy { mView.findViewById<NestedScrollView>(R.id.root_view) }
    private val ivMatchType by lazy { mView.findViewById<ImageView>(R.id.iv_match_type) }
    private val tvMatchType by lazy { mView.findViewById<TextView>(R.id.tv_match_type) }
    private val tvMatchTime by lazy { mView.findViewById<TextView>(R.id.tv_match_time) }

    var matchRecord: MatchRecord? = null
    /**
     * The profile is read as JSON stored under the AppUser class name; if Gson returns null, a
     * default AppUser is used.
     */
    private val userProfile = MyPreference.user.run { Gson().fromJson(getString(AppUser::class.java.name), AppUser::class.java) ?: AppUser() }

    /**
     * initView, the row binders and getPeriodTimeStr all read this field, and the first two use
     * !!, so a null record makes them throw.
     */
    override fun init(savedInstanceState: Bundle?) { matchRecord = mArg3 as MatchRecord? }

    override fun recyclerViewId(): Int = R.id.rv

    override fun refreshLayoutId(): Int = 0

    override fun layoutId(): Int = R.layout.fragment_match_record_event_log

    override fun initView() {
        super.initView()
        mView.findViewById<View>(R.id.iv_back).setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        mView.findViewById<View>(R.id.iv_share).setOnClickListener { share() }

        ivMatchType.setImageResource(getTopMatchTypeImage(mActivity, matchRecord!!))
        tvMatchType.text = userProfile.nickname
        tvMatchTime.text = timeDateFormat().format(matchRecord?.mStart)

    }

    override fun adapterStatusItem(): DslAdapterStatusItem {
        adapterStatus = AdapterStatusItem()
        return adapterStatus
    }

    override fun onInitBaseLayoutAfter() {
        recyclerView.setHasFixedSize(false)
        renderAdapter {
            setAdapterStatus(0)
            matchRecord?.mLogList?.run {
                doItem(this)
            }
        }
    }

    private fun doItem(logList: List<MatchLog>) {
        logList.forEachIndexed { index, matchLog ->
            dslAdapter.dslItem(R.layout.layout_match_log_item) {
                itemBindOverride = { itemHolder, _, _, _ ->
                    itemHolder.tv(R.id.tv_log)?.let {
                        // Both counters are 1-based and zero-padded: index 0 with mPeriodNumber 2
                        // gives E01 and P03.
                        val indexStr = String.format("%02d", index + 1)
                        val periodNumber = String.format("%02d", matchLog.mPeriodNumber + 1)
                        val periodTime = getPeriodTimeStr(matchLog)
                        // The clock time is mStart plus the log's mTime multiplied by 1000.
                        val time = hmsFormat().format(matchRecord!!.mStart + matchLog.mTime * 1000)
                        val event = getEventString(matchLog)
                        it.text = "E${indexStr},P${periodNumber},${periodTime},${time}, ${event}"
                    }
                }
            }
        }
    }

    /**
     * Records with mType 0 format the period time with milliosTommss and all others with
     * milliosTommmss; mPeriodTime is multiplied by 1000 first.
     */
    internal fun getPeriodTimeStr(matchLog: MatchLog) = if (matchRecord?.mType == 0) {
        milliosTommss(matchLog.mPeriodTime * 1000)
    } else {
        milliosTommmss(matchLog.mPeriodTime * 1000)
    }


    /**
     * For type 8, mCancelType chooses both the appended name and the count suffix; for every other
     * type, the log's own type chooses the suffix.
     */
    internal fun getEventString(matchLog: MatchLog) = getString(getMatchLogTypeName(mActivity, matchLog.mType)) +
        // type 8 is a cancellation: append the cancelled event's name
        if (matchLog.mType == 8) " ${getString(getMatchLogTypeName(mActivity, matchLog.mCancelType))}" +
                "${getEventCountStr(matchLog.mCancelType, matchLog.mCount)}"
        else
            getEventCountStr(matchLog.mType, matchLog.mCount)

    /**
     * Only types 5, 6 and 7 append a space and the count, so type 6 with count 3 adds " 3"; any
     * other type adds nothing.
     */
    private fun getEventCountStr(type: Int, count: Int) = when (type) {
        5, 6, 7-> " ${count}"
        else -> {
            ""
        }
    }


    /**
     * The capture is of the whole scroll view, so the header and all rows end up in the shared
     * image.
     */
    fun share() {
        CapturePictureUtils.saveAndShareBitmap(mActivity, CapturePictureUtils.getViewBitmap(scrollView))
    }


}

/*
 * Shows stored match records as a paged list, reading 20 rows per page from the match record DAO
 * as the user scrolls and adding one item per record. Tapping an item remembers it in curClickItem
 * and opens a detail fragment with the record as an argument. A "match_record_change" event either
 * removes just the remembered item, or clears the list and reloads from page one when nothing is
 * remembered. onResume forgets the remembered item, so events arriving after that cause a full
 * reload.
 */
package com.telnevio.smartv3.ui.status.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.dslItem
import com.bestmafen.androidbase.recycler.BaseDSLRecyclerFragment
import com.blankj.utilcode.util.LogUtils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.dao.MatchRecordDao
import com.telnevio.smartv3.db.entity.MatchRecord
import com.telnevio.smartv3.dsl.AdapterStatusItem
import com.telnevio.smartv3.ui.status.item.getMatchTypeColor
import com.telnevio.smartv3.ui.status.item.getMatchTypeImage
import com.telnevio.smartv3.ui.status.item.loadFragmentToMain
import com.telnevio.smartv3.util.milliosToHHmmss
import org.simple.eventbus.Subscriber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MatchRecordsFragment : BaseDSLRecyclerFragment() {
    private var pageSize = 20
    var pageNum = 1
    private val mMatchRecordDao: MatchRecordDao = MyDb.mDatabase.matchRecordDao()
    var curClickItem: DslAdapterItem? = null

    override fun layoutId(): Int {
        return R.layout.fragment_match_records
    }

    override fun recyclerViewId(): Int {
        return R.id.rv
    }

    override fun refreshLayoutId(): Int {
        return 0
    }

    override fun initEvent(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun adapterStatusItem(): DslAdapterStatusItem {
        adapterStatus = AdapterStatusItem()
        return adapterStatus
    }

    override fun onInitBaseLayoutAfter() {
        super.onInitBaseLayoutAfter()
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        renderAdapter {
            setAdapterStatus(0)
            setLoadMoreEnable(true)
            loadData(pageNum)
            // Each load-more request waits 200 ms, then moves to the next page before querying, so
            // pageNum always names the last page loaded.
            dslLoadMoreItem.setOnLoadMore {
                it.postDelay(200) {
                    renderAdapter {
                        pageNum++
                        loadData(pageNum)
                    }
                }
            }
        }
    }

    fun loadData(offset: Int) {
        // offset is a 1-based page number, so page 3 reads rows from index 40, twenty at a time.
        val matchRecordList = mMatchRecordDao.getMatchRecords((offset - 1) * pageSize, pageSize)
        // An empty page sets the footer to state 2 and turns off paging. A short, non-empty page
        // still allows one more fetch, which comes back empty and ends paging.
        if (matchRecordList.isEmpty()) {
            dslAdapter.setLoadMore(2)
            dslAdapter.setLoadMoreEnable(false)
        } else {
            doItem(matchRecordList)
            dslAdapter.setLoadMore(0)
        }
    }

    private fun doItem(matchRecordList: List<MatchRecord>) {
        for (m in matchRecordList) {
            dslAdapter.dslItem(R.layout.layout_match_record_item) {
                itemBindOverride = { itemHolder, position, adapterItem, payloads ->
                    itemHolder.img(R.id.tv_match_image)?.setImageResource(getMatchTypeImage(requireActivity(), m))
                    itemHolder.tv(R.id.tv_time)?.setText(milliosToHHmmss(m.mPeriod.mDuration * 1000))
                    itemHolder.tv(R.id.tv_time)
                        ?.setTextColor(getMatchTypeColor(requireActivity(), m))
                    itemHolder.tv(R.id.tv_dateTime)
                        ?.setText(SimpleDateFormat("MM/dd,HH:mm", Locale.getDefault()).format(Date(m.mStart)))

                }
                itemClick = { _ ->
                    activity?.let {
                        // Keeps this adapter item so that a later change event removes only this
                        // row instead of reloading the whole list.
                        curClickItem = this
                        val bundle = Bundle()
                        // Of the four argument slots, only mArg3 carries data: the tapped record,
                        // passed as a Serializable.
                        bundle.putString("mArg0", null)
                        bundle.putInt("mArg1", 0)
                        bundle.putParcelable("mArg2", null)
                        bundle.putSerializable("mArg3", m)
                        val fragment = MatchRecordDetailFragment::class.java.newInstance()
                        fragment.arguments = bundle
                        (it as AppCompatActivity).loadFragmentToMain(fragment)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once this screen is shown again, a later change event can no longer point at the row
        // that was tapped before.
        curClickItem = null
    }

    @Subscriber(tag = "match_record_change")
    fun onMatchRecordChanged(data: Any) {
        LogUtils.v("onMatchRecordChanged")
        renderAdapter {
            // With no remembered item, the adapter is emptied and paging restarts at page 1, the
            // same way the first load sets it up.
            if (curClickItem == null) {
                dslAdapter.resetItem(arrayListOf())
                dslAdapter.setAdapterStatus(0)
                dslAdapter.setLoadMoreEnable(true)
                pageNum = 1
                loadData(pageNum)
            } else {
                // Removes only the tapped row, then clears the reference so that the next event
                // does a full reload.
                dslAdapter.removeItem(curClickItem!!)
                dslAdapter.updateItemDepend()
                curClickItem = null
            }
        }
    }
}

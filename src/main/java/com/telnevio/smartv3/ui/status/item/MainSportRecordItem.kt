/*
 * bindView must run before initView, because rv is lateinit and is only set there. The subclass's
 * parse result decides whether its adapter is set up at all.
 */
package com.telnevio.smartv3.ui.status.item

import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.model.SportRecordItemCommonData
import com.telnevio.smartv3.util.MyPreference
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.entity.BleActivity

/**
 * The status list's sport card: each initView reads the latest activity the watch reported, has the
 * subclass turn it into grid cells and lets it set up the grid rv (id rv in its layout).
 */
abstract class MainSportRecordItem : BaseDslItem() {
    lateinit var rv: RecyclerView

    val userProfile: AppUser
        get() = Gson().fromJson(MyPreference.user.getString(AppUser::class.java.name), AppUser::class.java) ?: AppUser()

    var sportRecordData = BleActivity()
    var sportRecordItemCommonData: SportRecordItemCommonData? = null

    abstract fun parseSportRecordItemCommonDataMethod(): SportRecordItemCommonData?

    abstract fun RecyclerView.setAdapterMethod()

    override fun bindView(itemHolder: DslViewHolder) {
        rv = itemHolder.v<RecyclerView>(R.id.rv)!!
    }

    override fun initView() {
        sportRecordData = BleCache.getObjectNotNull(BleKey.ACTIVITY, BleActivity::class.java)
        // On a null result the return fires before the assignment, so the previous common data
        // stays and rv is left untouched.
        sportRecordItemCommonData = parseSportRecordItemCommonDataMethod() ?: return
        rv.setAdapterMethod()
    }
}

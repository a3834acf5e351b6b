/*
 * Fills one match-period row of the record detail list from a MatchPeriod. The owning fragment
 * supplies the strings, the user's unit setting and the speed unit. MatchRecordDetailItemSetup
 * installs this binder as the item's bind override and passes in the period's position in the
 * list.
 */
package com.telnevio.smartv3.ui.status.fragment

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.entity.MatchPeriod
import com.telnevio.smartv3.util.distanceToFloat
import com.telnevio.smartv3.util.getDistanceUnit
import com.telnevio.smartv3.util.milliosToHHmmss
import com.telnevio.smartv3.util.speedToFloat

internal class MatchRecordDetailItemBinder(private val matchPeriod: MatchPeriod,
                                          private val fragment: MatchRecordDetailFragment,
                                          private val index: Int
): (DslViewHolder, Int, DslAdapterItem, List<Any>) -> Unit {

    override fun invoke(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        // mDuration is multiplied by 1000 before milliosToHHmmss formats it.
        itemHolder.tv(R.id.tv_time)?.text = milliosToHHmmss(matchPeriod.mDuration * 1000)
        // Period labels are 1-based, so index 0 shows as period 1.
        itemHolder.tv(R.id.tv_period)?.text = fragment.getString(R.string.period_no, index + 1)
        itemHolder.tv(R.id.tv_step_value)?.text = matchPeriod.mStep.toString()
        // The stored distance is multiplied by ten before distanceToFloat converts it for the
        // user's unit; the unit label below reads the same setting.
        itemHolder.tv(R.id.tv_distance_value)?.text = distanceToFloat(matchPeriod.mDistance * 10, fragment.userProfile.unit).toString()
        itemHolder.tv(R.id.tv_distance_unit)?.text = getDistanceUnit(fragment.userProfile.unit)
        itemHolder.tv(R.id.tv_calorie_value)?.text = matchPeriod.mCalorie.toString()
        itemHolder.tv(R.id.tv_avg_bpm_value)?.text = matchPeriod.mAvgBpm.toString()
        itemHolder.tv(R.id.tv_max_bpm_value)?.text = matchPeriod.mMaxBpm.toString()
        itemHolder.tv(R.id.tv_speed_value)?.text = speedToFloat(matchPeriod.mSpeed, fragment.userProfile.unit).toString()
        itemHolder.tv(R.id.tv_speed_unit)?.setText(fragment.speedUnit)
    }

}

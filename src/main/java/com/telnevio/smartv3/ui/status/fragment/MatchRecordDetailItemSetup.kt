/*
 * Per-item setup for the match record detail list. It gives a DslAdapterItem a
 * MatchRecordDetailItemBinder built from one period, the fragment and that period's index, so the
 * row is filled when it is bound.
 */
package com.telnevio.smartv3.ui.status.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.telnevio.smartv3.db.entity.MatchPeriod

internal class MatchRecordDetailItemSetup(private val matchPeriod: MatchPeriod,
                                         private val fragment: MatchRecordDetailFragment,
                                         private val index: Int
): (DslAdapterItem) -> Unit {

    override fun invoke(dslItem: DslAdapterItem) {
        dslItem.itemBindOverride = MatchRecordDetailItemBinder(matchPeriod, fragment, index)
    }

}

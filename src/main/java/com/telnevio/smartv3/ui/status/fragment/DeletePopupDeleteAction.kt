/*
 * Confirms a delete popup: deletes the fragment's match record, pops the back stack, posts
 * "match_record_change", and returns true.
 */
package com.telnevio.smartv3.ui.status.fragment

import com.telnevio.smartv3.util.postEvent

internal class DeletePopupDeleteAction(private val fragment: MatchRecordDetailFragment): () -> Boolean {

    override fun invoke(): Boolean {
        fragment.mMatchRecordDao.delete(fragment.matchRecord!!.mId)
        fragment.activity?.supportFragmentManager?.popBackStack()
        postEvent("match_record_change")
        return true
    }

}

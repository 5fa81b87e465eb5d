/*
 * Implements the group notice model contract and keeps the presenter that builds it, since
 * ImpGroupNoticePresenter passes itself in.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.model

import com.evretra.bls.maincontainer.notice.groupnotice.contract.GroupNoticeContract

class ImpGroupNoticeModel(private val iPresenter: GroupNoticeContract.Presenter) : GroupNoticeContract.Model {
    override fun p2mQueryGroupNotice() {
    }
}

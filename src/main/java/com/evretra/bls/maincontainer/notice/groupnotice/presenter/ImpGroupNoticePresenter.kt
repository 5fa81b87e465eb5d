/*
 * Presenter for the group notice screen. GroupNoticeActivity builds it with itself as the view and
 * a repository, and it creates its own model bound to itself. It also tracks a page index for the
 * list.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.presenter

import com.evretra.bls.maincontainer.notice.groupnotice.contract.GroupNoticeContract
import com.evretra.bls.maincontainer.notice.groupnotice.data.repository.FxGroupNoticeRepository
import com.evretra.bls.maincontainer.notice.groupnotice.model.ImpGroupNoticeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ImpGroupNoticePresenter(view: GroupNoticeContract.View?, repository: FxGroupNoticeRepository) : ImpBasePresenter2<GroupNoticeContract.View>(view),GroupNoticeContract.Presenter {
    private val iModel: GroupNoticeContract.Model = ImpGroupNoticeModel(this);

    private val repository: FxGroupNoticeRepository = repository;
    /**
     * Starts at 1, and reset() puts it back to 1. The activity calls reset() before each
     * pull-to-refresh or retry query, but not before load-more.
     */
    private var pageIndex:Int = 1;

    fun reset(){
        pageIndex = 1;
    }

    override fun v2pQueryGroupNotice() {
    }

    override fun m2pQueryGroupNoticeSuccess() {
    }

    override fun m2pQueryGroupNoticeFail(strErrMsg: String?) {

    }
}

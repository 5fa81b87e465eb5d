/*
 * Tracks the next page number for the account notice list, asks the model for that page, and
 * forwards results to the attached view. The counter starts at 1, advances only after a page
 * loads, and goes back to 1 through reset.
 */
package com.evretra.bls.maincontainer.notice.accountnotice.presenter

import com.evretra.bls.maincontainer.notice.accountnotice.contract.AccountNoticeContract
import com.evretra.bls.maincontainer.notice.accountnotice.model.ImpAccountNoticeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.main.AccountNoticeBean
import com.evretra.bls.uilib.event.NoticeReadEvent
import com.evretra.commonlib.utils.EventBusUtil

class ImpAccountNoticePresenter(view: AccountNoticeContract.View) :
    ImpBasePresenter2<AccountNoticeContract.View>(view), AccountNoticeContract.Presenter {
    private val iModel: AccountNoticeContract.Model = ImpAccountNoticeModel(this)
    private var pageIndex = 1
    /**
     * Must be called before v2pGetAccountNotice when reloading from the first page, as refresh in
     * the activity does.
     */
    fun reset() {
        pageIndex = 1
    }

    override fun v2pGetAccountNotice() {
        iModel.p2mGetAccountNotice(pageIndex)
    }

    override fun m2pGetAccountNoticeSuccess(bean: AccountNoticeBean) {
        // The counter moves only on success, so after a failure a retry or load-more asks for the
        // same page again.
        pageIndex++
        view?.p2vGetAccountNoticeSuccess(bean)
        // Posted after every successful page, not only the first one.
        EventBusUtil.post(NoticeReadEvent("account_alert",0))
    }

    override fun m2pGetAccountNoticeFail(strErrMsg: String?) {
        view?.p2vGetAccountNoticeFail(strErrMsg)
    }
}

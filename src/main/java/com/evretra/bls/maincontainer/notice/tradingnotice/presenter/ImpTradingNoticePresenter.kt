/*
 * Keeps the page cursor for the notice list, passes it to the model with each request, and
 * advances it only after a page arrives.
 */
package com.evretra.bls.maincontainer.notice.tradingnotice.presenter

import com.evretra.bls.maincontainer.notice.tradingnotice.contract.TradingNoticeContract
import com.evretra.bls.maincontainer.notice.tradingnotice.model.ImpTradingNoticeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.main.TradingNoticeListBean

class ImpTradingNoticePresenter(view: TradingNoticeContract.View) :
    ImpBasePresenter2<TradingNoticeContract.View?>(view), TradingNoticeContract.Presenter {

    /**
     * Starts at 1. Only resetPage and a successful load change it, so a failed request is retried
     * with the same page.
     */
    var pageIndex = 1
        private set
    fun resetPage() {
        pageIndex = 1
    }

    private val iModel: TradingNoticeContract.Model = ImpTradingNoticeModel(this)

    override fun v2pGetNoticeList() {
        iModel.p2mGetNoticeList(pageIndex)
    }

    override fun m2pGetNoticeListSuccess(bean: TradingNoticeListBean) {
        val isFirstPage = pageIndex == 1
        getView()?.p2vGetNoticeListSuccess(bean, isFirstPage)
        // Advanced only after the view has been told, so isFirstPage describes the page that just
        // loaded and the next request asks for the following page.
        pageIndex++;
    }

    override fun m2pGetNoticeListFail(strErrMsg: String?) {
        getView()?.p2vGetNoticeListFail(strErrMsg)
    }
}

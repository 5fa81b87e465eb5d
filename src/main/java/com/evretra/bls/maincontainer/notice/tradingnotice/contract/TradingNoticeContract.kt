/*
 * Declares the three roles of the trading notice screen. The view asks the presenter for a page,
 * the presenter asks the model by page index, and the model reports back to the presenter, which
 * passes the result on to the view.
 */
package com.evretra.bls.maincontainer.notice.tradingnotice.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.main.TradingNoticeListBean

class TradingNoticeContract {
    interface View: IBaseView {
        fun p2vGetNoticeListSuccess(bean: TradingNoticeListBean, isFirstPage: Boolean)
        fun p2vGetNoticeListFail(strErrMsg: String?)
    }

    interface Presenter: IBasePresenter {
        fun v2pGetNoticeList()
        fun m2pGetNoticeListSuccess(bean: TradingNoticeListBean)
        fun m2pGetNoticeListFail(strErrMsg: String?)
    }

    interface Model: IBaseModel {
        fun p2mGetNoticeList(pageIndex: Int)
    }
}

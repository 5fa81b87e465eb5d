/*
 * Declares the view, presenter and model roles of the strategy list. The presenter asks the model
 * for a page by period and page index through a CallBack, then gives the view either a parsed page
 * or an error.
 */
package com.evretra.bls.vip.vipmain_ploy

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.vipmain_ploy.entity.VipPloyBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack

interface VipPloyContract {
    interface View: IBaseView {
        fun p2vShowFilterStrategyList(ployList: ApiPageBean<VipPloyBean>)
        fun p2vLoadFilterStrategyError(serverError: Boolean, errMsg: String?)
    }

    interface Presenter: IBasePresenter {
        fun v2pGetFilterStrategyList()
        fun v2pRefresh(type: Int? = null)
        fun v2pLoadMore(type: Int? = null)
        fun pRestorePageIndex()
        /**
         * True while on the first page, which the view uses to choose between replacing and
         * appending.
         */
        fun v2pIsRefresh(): Boolean
    }

    interface Model: IBaseModel {
        fun p2mGetFilterStrategyList(period: String?, pageIndex: Int, callback: CallBack)
    }
}

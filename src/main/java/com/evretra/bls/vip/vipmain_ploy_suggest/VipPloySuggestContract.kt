/*
 * Defines a paged strategy-advice flow. The view asks the presenter to load, refresh or load more,
 * and the presenter requests a page index from the model. Results return to the view as a page
 * bean or as an error.
 */
package com.evretra.bls.vip.vipmain_ploy_suggest

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.vipmain_ploy_suggest.entity.StrategyAdviceBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack

interface VipPloySuggestContract {
    interface Model : IBaseModel {
        /**
         * Overrides inherit this default, so a call that leaves out pageIndex sends 1.
         */
        fun p2mPostSuggestPage(strategyId:String,pageIndex:Int=1, callBack: CallBack)
    }

    interface View : IBaseView {
        fun p2vShowSuggest(pageBean: ApiPageBean<StrategyAdviceBean>)
        fun p2vShowSuggestError(serverError: Boolean, failMsg: String?)
    }

    interface Presenter : IBasePresenter {
        fun v2pPostSuggestPage(strategyId:String)
        fun v2pRefresh(strategyId:String)
        fun v2pLoadMore(strategyId: String)
        /**
         * The fragment uses this to decide whether a result replaces the list or is appended to
         * it.
         */
        fun v2pIsRefresh(): Boolean
        fun pRestorePageIndex()
    }
}

/*
 * Declares the model, view and presenter interfaces for a paged list of strategy questions and
 * replies with per-item translation. The view supplies a timestamp to page from and receives
 * pages, errors and translation toggles. The model sends page and translation requests and reports
 * results through a CallBack.
 */
package com.evretra.bls.vip.vipmain_ploy_ask

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.vipmain_ploy_ask.entity.VipPloyDetailAskBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack

interface VipPloyDetailAskContract {

    interface Model : IBaseModel {

        fun p2mPostStrategyAskReplyPage(strategyId: String, timestamp: Long, callBack: CallBack)

        fun p2mPostTranslateMessageList(contentList: List<String>, callBack: CallBack)
    }

    interface View : IBaseView {

        /**
         * Implementations may return null when the view holds no item to page from.
         */
        fun p2vQueryLastTimestamp(): Long?

        fun p2vShowStrategyAskReplyList(pageBean: ApiPageBean<VipPloyDetailAskBean>)

        fun p2vShowStrategyAskReplyError(serverError: Boolean, failMsg: String?)

        fun p2vToggleTranslateText(data: VipPloyDetailAskBean)
    }

    interface Presenter : IBasePresenter {

        fun v2pPostStrategyAskReplyPage(strategyId: String)

        fun pRestorePageIndex()

        fun v2pInitTimestamp(): Boolean

        fun v2pLoadMore(strategyId: String)

        fun v2pPostTranslateMessageList(data: VipPloyDetailAskBean)

        fun v2pRefresh(strategyId: String)
    }


}

/*
 * Defines the strategy detail MVP contract: the view asks the presenter for a strategy, the
 * presenter calls the model, and the model reports back through getStrategySuccess or
 * getStrategyFail, which forward to strategySuccess or onError.
 */
package com.evretra.bls.vip.ai.strategy

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 *
 * 策略详情
 */
interface StrategyDetailMVPContract {
    /**
     * View层
     */
    interface IView : IBaseView {
        fun strategySuccess(bean: StrategyDetailBean?)
        fun onError(isServerError: Boolean, strErrMsg: String?)
    }

    /**
     * Model层
     */
    interface IModel : IBaseModel {
        fun getStrategyDetail(strategyId: String)
    }

    /**
     * Presenter层
     */
    interface IPresenter : IBasePresenter {
        fun getStrategyDetail(strategyId: String)
        fun getStrategySuccess(bean: StrategyDetailBean?)
        fun getStrategyFail(isServerError: Boolean, msg:String?)
        fun refresh(strategyId: String)
    }
}

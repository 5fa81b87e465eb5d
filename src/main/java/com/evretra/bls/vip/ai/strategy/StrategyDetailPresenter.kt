/*
 * Connects the strategy detail view to StrategyDetailModel, showing a loading indicator for a
 * request and hiding it on either result.
 */
package com.evretra.bls.vip.ai.strategy

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class StrategyDetailPresenter(view: StrategyDetailMVPContract.IView) :
    ImpBasePresenter2<StrategyDetailMVPContract.IView>(view), StrategyDetailMVPContract.IPresenter {
    private val model = StrategyDetailModel(this)
    override fun getStrategyDetail(strategyId: String) {
        getView()?.p2vShowLoading()
        model.getStrategyDetail(strategyId)
    }

    override fun getStrategySuccess(bean: StrategyDetailBean?) {
        getView()?.p2vHideLoading()
        getView()?.strategySuccess(bean)
    }

    override fun getStrategyFail(isServerError: Boolean, msg: String?) {
        getView()?.p2vHideLoading()
        getView()?.onError(isServerError, msg)
    }

    /**
     * Shows no loading indicator, yet both callbacks still call p2vHideLoading.
     */
    override fun refresh(strategyId: String) {
        model.getStrategyDetail(strategyId)
    }
}

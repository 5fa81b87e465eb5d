/*
 * Relays the account-info request from the view to its TradeAccountInfoModel and sends the model's
 * results back to the view. The model is built with this presenter as its callback target, so each
 * presenter owns its own model.
 */
package com.evretra.bls.market.account.info.presenter

import com.evretra.bls.market.account.info.model.TradeAccountInfoBean
import com.evretra.bls.market.account.info.model.TradeAccountInfoModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class TradeAccountInfoPresenter(view: TradeAccountInfoMVP.IView) : ImpBasePresenter2<TradeAccountInfoMVP.IView>(view), TradeAccountInfoMVP.IPresenter {

    val model: TradeAccountInfoModel = TradeAccountInfoModel(this)

    /**
     * 初始化
     */
    override fun v2pInitData(accountId: String) {
        model.p2mGetData(accountId)
    }

    /**
     * 成功回调
     */
    override fun m2pGetDataSuccess(data: TradeAccountInfoBean) {
        // The safe call means a result that arrives while no view is attached is dropped.
        view?.p2vShowData(data)
    }

    /**
     * 显示错误
     */
    override fun m2pGetDataError(isServerError: Boolean) {
        view?.p2vShowError(isServerError)
    }

}

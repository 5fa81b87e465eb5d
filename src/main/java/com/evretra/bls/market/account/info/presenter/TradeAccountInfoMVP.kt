/*
 * Defines the contract for the trading account info screen: the view calls v2pInitData, the
 * presenter asks the model through p2mGetData, and the model answers with m2pGetDataSuccess or
 * m2pGetDataError, which the presenter relays as p2vShowData or p2vShowError.
 */
package com.evretra.bls.market.account.info.presenter

import com.evretra.bls.market.account.info.model.TradeAccountInfoBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeAccountInfoMVP {

    interface IModel : IBaseModel {
        /**
         * 获取数据
         */
        fun p2mGetData(accountId:String)
    }

    /**
     * isServerError reaches the view as the model set it, so false also covers replies rejected by
     * their sub code.
     */
    interface IView : IBaseView {
        /**
         * 显示数据
         */
        fun p2vShowData(data: TradeAccountInfoBean)

        /**
         * 显示错误
         */
        fun p2vShowError(isServerError: Boolean)
    }

    interface IPresenter : IBasePresenter {
        /**
         * 初始化
         */
        fun v2pInitData(accountId: String)

        /**
         * 成功回调
         */
        fun m2pGetDataSuccess(data:TradeAccountInfoBean)

        /**
         * 显示错误
         */
        fun m2pGetDataError(isServerError: Boolean)
    }

}

/*
 * Declares the three roles for the trade account provider screen: the view calls the presenter
 * through the v2p methods, the presenter drives the model through the p2m methods, and the model
 * reports back through the m2p methods, which the presenter turns into p2v updates on the view.
 * Each call that takes an account id carries that same id through the whole round trip.
 */
package com.evretra.bls.market.account.provider.contract

import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.list.model.TradeAccountMainBean
import com.evretra.bls.uilib.account.TradeAccountOpenConditionBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * 交易账户列表的契约类
 */
interface TradeAccountProviderContract {
    interface IModel : IBaseModel {
        fun p2mGetData()
        fun p2mReconnectAccountCT4(accountId: Long)

        /**
         * 更新订阅状态
         */
        fun p2mUpdateSubPermission(accountId: Long)
    }

    /**
     * 通知view,用户的操作结果
     */
    interface IView : IBaseView {
        /**
         * fbList and bmList are shown as two separate groups; allCount is their combined size as
         * the presenter computes it.
         */
        fun p2vShowData(fbList: List<TradeAccountBean>, bmList: List<TradeAccountBean>, allCount: Int)
        fun p2vReconnectAccountCT4Success(accountId: Long)
        fun p2vReconnectAccountCT4Error(accountId: Long)
        fun p2vUpdateSubPermissionSuccess(accountId: Long)
        fun p2vShowError(isServerError: Boolean)
        fun p2vShowOpenSubscribeAlert(bean: TradeAccountOpenConditionBean)//是否确定开通实时行情通道弹框
        fun p2vShowSubscribingAlert(message: String)//正在开通实时行情通道提示框
    }

    /**
     * 通知presenter,用户的某些操作
     */
    interface IPresenter : IBasePresenter {
        fun v2pInitData()
        fun v2pReconnectAccountCT4(accountId: Long)
        fun v2pConnectAccounts()
        fun v2pDisConnectAccounts()
        fun v2pUpdateSubPermission(accountId: Long)


        /**
         * Called by the model from its request callbacks; the error variants carry either a
         * server-error flag or a message for display.
         */
        fun m2pGetDataSuccess(data: TradeAccountMainBean)
        fun m2pGetDataError(isServerError: Boolean)
        fun m2pReconnectAccountCT4Success(accountId: Long)
        fun m2pReconnectAccountCT4Error(accountId: Long, errorMsg: String)
        fun m2pUpdateSubPermissionSuccess(accountId: Long)
        fun m2pUpdateSubPermissionFail(errorMsg: String)
        fun m2pShowOpenSubscribeAlert(bean: TradeAccountOpenConditionBean)
        fun m2pShowSubscribingAlert(message: String)
    }
}

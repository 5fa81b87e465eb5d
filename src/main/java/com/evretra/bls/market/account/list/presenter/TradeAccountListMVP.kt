/*
 * Defines the view, presenter and model contract for a screen that lists trade accounts, verifies
 * and resets account passwords, reconnects accounts and deletes them. The prefixes show the
 * direction of each call: v2p goes from view to presenter, p2m from presenter to model, m2p from
 * model back to presenter, and p2v from presenter to view. A typical round trip is
 * v2pPasswordVerify, then p2mPasswordVerify, then m2pPasswordVerifySuccess or
 * m2pPasswordVerifyError, then p2vPasswordVerifySuccess or a message. Accounts reach the view as
 * three separate lists.
 */
package com.evretra.bls.market.account.list.presenter

import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.list.model.TradeAccountMainBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeAccountListMVP {

    interface IView : IBaseView {
        /**
         * In the presenter, the first list holds the ct4 accounts, the second the mt4 accounts,
         * and the third the mt5 accounts, or an empty list when there are none.
         */
        fun p2vShowData(
            fbList: List<TradeAccountBean>,
            mt4List: List<TradeAccountBean>,
            mt5List: List<TradeAccountBean>
        )

        fun p2vShowEmpty()
        /**
         * The flag is passed through unchanged from m2pGetDataError.
         */
        fun p2vShowError(isServerError: Boolean)

        /**
         * 密码验证成功
         */
        fun p2vPasswordVerifySuccess(passwordMd5: String)

        /**
         * 更新成功
         */
        fun p2vPasswordResetSuccess(accountId: Long, newPassword: String)

        /**
         * mt4\5账号重连失败
         */
        fun p2vReconnectAccountMT4Error(accountId: Long)

        /**
         * mt4\5账号重连成功
         */
        fun p2vReconnectAccountMT4Success(accountId: Long)

        /**
         * ct4账号重连失败
         */
        fun p2vReconnectAccountCT4Error(accountId: Long)

        /**
         * ct4账号重连成功
         */
        fun p2vReconnectAccountCT4Success(accountId: Long)

        /**
         * 账号删除
         */
        fun p2vDeleteSuccess(accountId: Long)

        /**
         * The presenter calls this only for one delete failure sub-code; every other failure goes
         * to a plain message instead.
         */
        fun p2vDeleteFailAlert(message: String?)

        /**
         * Called for a visitor user, right after the rank list page is opened.
         */
        fun p2vFinish()
    }

    interface IPresenter : IBasePresenter {
        fun v2pInitData()

        /**
         * 密码验证
         */
        fun v2pPasswordVerify(accountId: Long, password: String)

        /**
         * 密码重置
         */
        fun v2pPasswordReset(accountId: Long)

        /**
         * 断开所有交易行情
         */
        fun v2pOnPause()

        /**
         * The model is built with the presenter as its argument, so it can answer through these
         * callbacks.
         */
        fun m2pGetDataSuccess(data: TradeAccountMainBean)
        fun m2pGetDataError(isServerError: Boolean)
        fun m2pPasswordVerifySuccess(passwordMd5: String)
        fun m2pPasswordVerifyError(accountId: Long, errorMsg: String)
        fun m2pPasswordResetSuccess(accountId: Long, newPassword: String)
        fun m2pPasswordResetError(errorMsg: String)

        /**
         * Connects using the account ids and token kept from the last successful data load.
         */
        fun v2pConnectAccounts()

        fun m2pReconnectAccountCT4Error(accountId: Long, errorMsg: String)

        fun m2pReconnectAccountCT4Success(accountId: Long)

        fun m2pReconnectAccountMT4Error(accountId: Long, errorMsg: String)

        fun m2pReconnectAccountMT4Success(accountId: Long)

        /**
         * 删除ct4的交易账号
         */
        fun v2pDeleteCT4(accountId: Long, token: String, accountNum: Long)

        /**
         * 删除mt4\5交易账号
         */
        fun v2pDeleteMT4(accountId: Long, accountNum: Long)
        fun m2pDeleteSuccess(accountId: Long, accountNum: Long)
        /**
         * subCode decides whether the view shows an alert or a plain message.
         */
        fun m2pDeleteFail(accountId: Long, errorMsg: String, subCode: String)

        /**
         * 重连ct4账号的交易和行情
         */
        fun v2pReconnectAccountCT4(accountId: Long)

        /**
         * 重连mt4\5账号的交易和行情
         */
        fun v2pReconnectAccountMT4(accountId: Long)
    }

    interface IModel : IBaseModel {

        /**
         * The presenter calls this from v2pInitData and again whenever a non-visitor login
         * succeeds.
         */
        fun p2mGetData()
        fun p2mPasswordVerify(accountId: Long, password: String)
        fun p2mPasswordReset(accountId: Long)
        fun p2mReconnectAccountCT4(accountId: Long)
        fun p2mDeleteCT4(accountId: Long, token: String, accountNum: Long)
        fun p2mReconnectAccountMT4(accountId: Long)
        fun p2mDeleteMT4(accountId: Long, accountNum: Long)
    }

}

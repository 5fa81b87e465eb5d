/*
 * Drives the trade account list screen. v2pInitData registers a login listener and shows loading;
 * a logged-in non-visitor then gets data from the model, while a visitor is sent to the rank list
 * and the screen is closed. A successful load splits the accounts into lists for the view, stores
 * the ct4 ids, the mt4/mt5 ids and a token, and connects them through AccountOrderManager;
 * v2pOnPause disconnects them all. Password, reconnect and delete actions go to the model, and its
 * m2p callbacks route the results back to the view. detachView removes the listener that
 * v2pInitData added.
 */
package com.evretra.bls.market.account.list.presenter

import com.evretra.bls.market.R
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.list.model.TradeAccountListModel
import com.evretra.bls.market.account.list.model.TradeAccountMainBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.galvenia.common.utils.BLResUtils

class TradeAccountListPresenter(view: TradeAccountListMVP.IView) :
    ImpBasePresenter2<TradeAccountListMVP.IView>(view), TradeAccountListMVP.IPresenter {

    /**
     * Passing this lets the model report results back through the m2p callbacks.
     */
    val model: TradeAccountListModel = TradeAccountListModel(this)
    /**
     * Holds the mt4 and mt5 account ids for connectAccounts, rebuilt on every load that has
     * accounts.
     */
    private var accountIdList = mutableListOf<Long>()
    /**
     * Holds the ct4 account ids, which are connected together with token.
     */
    private var ct4AccountIdList = mutableListOf<Long>()
    /**
     * Holds the token of the last ct4 account that had a non-null one; a load where none has a
     * token keeps the earlier value.
     */
    private var token = ""

    private val onFXUserLoginChange =
        object : FXUserHelper.OnLoginStatusChangeListener {
            override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
                // Any other status is ignored by this listener.
                if (loginStatus == 2) {
                    //登录成功
                    if (user?.userType == 2) {
                        //游客不允许进入
                        PageJumpUtil.startNiuRankListActivity()
                        view.p2vFinish()
                    } else {
                        model.p2mGetData()
                    }
                }
            }
        }

    /**
     * Removing the listener here ends the registration made in v2pInitData.
     */
    override fun detachView() {
        super.detachView()
        FXUserHelper.removeOnLoginStatusChangeListener(onFXUserLoginChange)
    }

    override fun v2pInitData() {
        // The listener is added before the login check, so a user who is not yet logged in
        // triggers the load on a later login; until then the loading indicator stays on.
        FXUserHelper.addOnLoginStatusChangeListener(onFXUserLoginChange)
        getView()?.p2vShowLoading()
        if (FXUserHelper.isLogin()) {
            if (FXUserHelper.isVisitor()) {
                PageJumpUtil.startNiuRankListActivity()
                getView()?.p2vFinish()
            } else {
                model.p2mGetData()
            }
        }
    }

    override fun v2pPasswordVerify(accountId: Long, password: String) {
        // The matching m2p success or error callback hides the loading indicator.
        getView()?.p2vShowLoading()
        model.p2mPasswordVerify(accountId, password)
    }

    override fun v2pPasswordReset(accountId: Long) {
        // Loading is hidden again in m2pPasswordResetSuccess or m2pPasswordResetError.
        getView()?.p2vShowLoading()
        model.p2mPasswordReset(accountId)
    }

    override fun m2pGetDataSuccess(data: TradeAccountMainBean) {
        getView()?.p2vHideLoading()
        // Returns before connecting. Both id lists are cleared, and token keeps its value from
        // earlier loads.
        if (data.ct4Accounts.isNullOrEmpty()
                && data.mt4Accounts.isNullOrEmpty()
                && data.mt5Accounts.isNullOrEmpty()
        ) {
            accountIdList = mutableListOf()
            ct4AccountIdList = mutableListOf()
            getView()?.p2vShowEmpty()
            return
        }
        // fxList collects the ct4 accounts and becomes the first list for the view.
        val fxList = mutableListOf<TradeAccountBean>()
        val mt4List = mutableListOf<TradeAccountBean>()
        // Both id lists are replaced per load.
        accountIdList = mutableListOf()
        ct4AccountIdList = mutableListOf()
        data.ct4Accounts?.forEach {
            fxList.add(it)
            it.acctId?.let { acctId ->
                ct4AccountIdList.add(acctId)
            }
            // Example: a token "a" followed by a null token leaves token as "a".
            token = it.token ?: token
        }
        data.mt4Accounts?.forEach {
            mt4List.add(it)
            it.id?.let { id ->
                accountIdList.add(id)
            }
        }
        // mt5 beans are not copied; data.mt5Accounts goes straight to the view.
        data.mt5Accounts?.forEach {
            it.id?.let { id ->
                accountIdList.add(id)
            }
        }
        // Example: ct4 acctId 7, mt4 ids 10 and 11, mt5 id 20 give ct4AccountIdList [7] and
        // accountIdList [10, 11, 20]; an account with a null id is still shown but never
        // connected.
        getView()?.p2vShowData(fxList, mt4List, data.mt5Accounts ?: emptyList())
        v2pConnectAccounts()
    }

    /**
     * Before any load both lists are empty and token has its initial value.
     */
    override fun v2pConnectAccounts() {
        AccountOrderManager.connectAccounts(accountIdList)
        AccountOrderManager.connectCt4(ct4AccountIdList, token)
    }

    override fun v2pReconnectAccountCT4(accountId: Long) {
        model.p2mReconnectAccountCT4(accountId)
    }

    override fun v2pReconnectAccountMT4(accountId: Long) {
        model.p2mReconnectAccountMT4(accountId)
    }

    /**
     * This uses the token given by the caller, not the stored field.
     */
    override fun v2pDeleteCT4(accountId: Long, token: String, accountNum: Long) {
        model.p2mDeleteCT4(accountId, token, accountNum)
    }

    override fun v2pDeleteMT4(accountId: Long, accountNum: Long) {
        model.p2mDeleteMT4(accountId, accountNum)
    }

    override fun m2pGetDataError(isServerError: Boolean) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowError(isServerError)
    }

    override fun m2pPasswordVerifySuccess(passwordMd5: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vPasswordVerifySuccess(passwordMd5)
    }

    override fun m2pPasswordVerifyError(accountId: Long, errorMsg: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errorMsg)
    }

    override fun m2pPasswordResetSuccess(accountId: Long, newPassword: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vPasswordResetSuccess(accountId, newPassword)
    }

    override fun m2pPasswordResetError(errorMsg: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errorMsg)
    }

    /**
     * Reconnect requests never show loading, so none of the reconnect callbacks hide it.
     */
    override fun m2pReconnectAccountCT4Success(accountId: Long) {
        getView()?.p2vReconnectAccountCT4Success(accountId)
    }

    override fun m2pReconnectAccountCT4Error(accountId: Long, errorMsg: String) {
        getView()?.p2vShowMessage(errorMsg)
        getView()?.p2vReconnectAccountCT4Error(accountId)
    }

    override fun m2pReconnectAccountMT4Success(accountId: Long) {
        getView()?.p2vReconnectAccountMT4Success(accountId)
    }

    override fun m2pReconnectAccountMT4Error(accountId: Long, errorMsg: String) {
        getView()?.p2vShowMessage(errorMsg)
        getView()?.p2vReconnectAccountMT4Error(accountId)
    }

    override fun m2pDeleteSuccess(accountId: Long, accountNum: Long) {
        // The message is "#" followed by the resource string formatted with the account number.
        getView()?.p2vShowMessage(
                "#" + BLResUtils.getString(
                        R.string.fxchat_niu_account_delete_success,
                        accountNum.toString()
                )
        )
        getView()?.p2vDeleteSuccess(accountId)
    }

    override fun m2pDeleteFail(accountId: Long, errorMsg: String, subCode: String) {
        // Only sub-code "CC04501" leads to an alert; any other sub-code shows errorMsg as a plain
        // message.
        if (subCode == "CC04501") {
            getView()?.p2vDeleteFailAlert(errorMsg)
        } else {
            getView()?.p2vShowMessage(errorMsg)
        }
    }

    override fun v2pOnPause() {
        // v2pConnectAccounts can connect the accounts again using the stored id lists and token.
        AccountOrderManager.disConnectAll()
    }


}

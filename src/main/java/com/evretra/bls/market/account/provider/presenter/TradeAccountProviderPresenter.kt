/*
 * Sits between the account view and TradeAccountProviderModel, forwarding view requests to the
 * model and passing model results to the view, hiding loading where needed. A successful list load
 * splits type-1 accounts into an FB group and a BM group and shows both. It then connects the ids
 * of connected accounts through the two order managers, using the remembered tokens. The id lists
 * and tokens are fields shared by the load and v2pConnectAccounts, so connecting only has work to
 * do after a load has filled them.
 */
package com.evretra.bls.market.account.provider.presenter

import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.list.model.TradeAccountMainBean
import com.evretra.bls.market.account.provider.contract.TradeAccountProviderContract
import com.evretra.bls.market.account.provider.model.TradeAccountProviderModel
import com.evretra.bls.uilib.account.TradeAccountOpenConditionBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.niu.order.AccountOrderBMManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderFBManager

class TradeAccountProviderPresenter(view: TradeAccountProviderContract.IView) : ImpBasePresenter2<TradeAccountProviderContract.IView>(view), TradeAccountProviderContract.IPresenter {
    val model = TradeAccountProviderModel(this)
    /**
     * Holds the ids of accounts whose connectionStatus was 1 in the last loaded list; replaced on
     * each successful load and read by v2pConnectAccounts.
     */
    private var fbAccountIdList = mutableListOf<Long>()
    private var bmAccountIdList = mutableListOf<Long>()
    /**
     * Holds the last non-null token seen among type-1 accounts. It is kept across loads, so a load
     * in which every token is null reuses the previous value.
     */
    private var fbToken = ""
    private var bmToken = ""
    override fun v2pInitData() {
        model.p2mGetData()
    }

    override fun v2pReconnectAccountCT4(accountId: Long) {
        model.p2mReconnectAccountCT4(accountId)
    }

    override fun v2pUpdateSubPermission(accountId: Long) {
        // Loading is hidden again by whichever of the four subscription callbacks the model
        // answers with.
        view?.p2vShowLoading()
        model.p2mUpdateSubPermission(accountId)
    }

    override fun m2pGetDataSuccess(data: TradeAccountMainBean) {
        view?.p2vHideLoading()
        val fbList = mutableListOf<TradeAccountBean>()//FB账号list
        val bmList = mutableListOf<TradeAccountBean>() //BM账号list


        // Fresh lists, so ids from an earlier load are not connected again.
        fbAccountIdList = mutableListOf()
        bmAccountIdList = mutableListOf()

        // ct4Accounts come first, then thirdPartAccounts, and a null list counts as empty;
        // together they make up the FB group.
        val accounts = (data.ct4Accounts?.toMutableList() ?: mutableListOf()).apply { addAll(data.thirdPartAccounts ?: mutableListOf()) }
        for (bean in accounts) {
            //1-fb
            if (bean.accountType == 1) {
                // With two type-1 accounts carrying tokens a and b, fbToken ends as b.
                fbToken = bean.token ?: fbToken//如果当前token为null则使用之前的token
                if (bean.connectionStatus == 1) {//连接状态（0 断开，1 连接中,2 未知）
                    bean.acctId?.let {
                        fbAccountIdList.add(it)
                    }
                }
                bean.isProvider = true
                // Accounts of any other type are left out of both the displayed list and the
                // connect ids.
                fbList.add(bean)
            }
            if (fbList.size > 1) {
                // sortBy is stable, so accounts with equal isAccountInvalid values keep their
                // server order.
                fbList.sortBy { it.isAccountInvalid }
            }
        }

        data.beeMarketsAccounts?.let {
            for (bean in it) {
                //1-bm
                if (bean.accountType == 1) {
                    bmToken = bean.token ?: bmToken//如果当前token为null则使用之前的token
                    if (bean.connectionStatus == 1) {//连接状态（0 断开，1 连接中,2 未知）
                        bean.acctId?.let {
                            bmAccountIdList.add(it)
                        }
                    }
                    bean.isProvider = true
                    bmList.add(bean)
                }
                if (bmList.size > 1) {
                    bmList.sortBy { it.isAccountInvalid }
                }
            }
        }
        // Only the kept accounts are counted, e.g. 2 FB plus 3 BM gives 5.
        val allCount = fbList.size + bmList.size
        view?.p2vShowData(fbList, bmList, allCount)
        // Runs after both id lists are rebuilt, so it connects exactly the accounts from this
        // load.
        v2pConnectAccounts()
    }

    //接收到账户列表后再订阅账户
    override fun v2pConnectAccounts() {
        // An empty list skips the manager call, e.g. when no account had connectionStatus 1.
        if (fbAccountIdList.isNotEmpty()) {
            AccountOrderFBManager.connectAccounts(fbAccountIdList, fbToken)
        }
        if (bmAccountIdList.isNotEmpty()) {
            AccountOrderBMManager.connectAccounts(bmAccountIdList, bmToken)
        }
    }

    override fun v2pDisConnectAccounts() {
        AccountOrderFBManager.disSubscribe()
        AccountOrderBMManager.disSubscribe()
    }

    override fun m2pGetDataError(isServerError: Boolean) {
        view?.p2vHideLoading()
        view?.p2vShowError(isServerError)
    }

    override fun m2pReconnectAccountCT4Success(accountId: Long) {
        view?.p2vReconnectAccountCT4Success(accountId)
    }

    override fun m2pReconnectAccountCT4Error(accountId: Long, errorMsg: String) {
        // The message is shown before the view is told which account failed to reconnect.
        view?.p2vShowMessage(errorMsg)
        view?.p2vReconnectAccountCT4Error(accountId)
    }

    override fun m2pUpdateSubPermissionSuccess(accountId: Long) {
        view?.p2vHideLoading()
        view?.p2vUpdateSubPermissionSuccess(accountId)
    }

    override fun m2pUpdateSubPermissionFail(errorMsg: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(errorMsg)
    }

    override fun m2pShowOpenSubscribeAlert(bean: TradeAccountOpenConditionBean) {
        view?.p2vHideLoading()
        view?.p2vShowOpenSubscribeAlert(bean)
    }

    override fun m2pShowSubscribingAlert(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowSubscribingAlert(message)
    }
}

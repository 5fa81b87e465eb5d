/*
 * Holds the user's trading accounts and the selected one, and streams live order data for an
 * account over either a ct4 link (AccountOrderZmqManager) or a STOMP websocket
 * (AccountOrderWebSocketManager). registerSubscriber must run first; after that, login changes and
 * add/delete account events call refreshAccountList, which loads the list and posts
 * AccountOrderRefreshEvent. Picking an account in the dialog or through confirmSelect sets
 * currentAccount, posts AccountOrderSelectEvent and calls connectCurrentAccount. That call drops
 * both links before opening the one for the account's platform. accountList and currentAccount are
 * shared mutable state that every method reads or replaces.
 */
package com.evretra.bls.uilib.module.niu.order

import android.content.Context
import com.evretra.bls.uilib.chat.bean.FXLoginStatus
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.bean.FXUserType
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.module.niu.api.TradingAccountApi
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.bls.uilib.module.niu.entity.TradePlatform
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.helper.BrokerDetailHelper
import com.evretra.bls.uilib.module.niu.select.SelectAccountDialog
import com.evretra.bls.uilib.push.trade.SubscribeAccountAndOrder
import com.evretra.bls.uilib.push.trade.SubscribeCmd
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import org.greenrobot.eventbus.Subscribe

object AccountOrderManager {

    /**
     * Null until the first load and after a visitor login; an empty list after a load that
     * returned no accounts.
     */
    var accountList: List<AccountAndOrderBean>? = null

    /**
     * Each successful load sets this to the first account, so a reload discards an earlier pick.
     */
    var currentAccount:AccountAndOrderBean? = null

    /** The broker of the current account, found by brokerId in BrokerDetailHelper's list; null without an account or a match. */
    val currentBroker: SdkBrokerDetailInfoBean?
        get() = currentAccount?.let { account -> BrokerDetailHelper.brokerList.value?.find { it.brokerId == account.brokerId } }

    /**
     * Only the logged-in status is handled; other statuses leave accountList, currentAccount and
     * open links unchanged.
     */
    private val onFXUserLoginChange = object: FXUserHelper.OnLoginStatusChangeListener{
        override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
            // status 2: logged in; user type 2 has no trading accounts
            if (loginStatus == FXLoginStatus.LOGGED) {
                if (user?.userType == FXUserType.visitor) {
                    accountList = null
                    currentAccount = null
                    EventBusUtil.post(AccountOrderRefreshEvent())
                    disConnectAll()
                } else {
                    refreshAccountList()
                }
            }
        }
    }

    fun registerSubscriber() {
        FXUserHelper.addOnLoginStatusChangeListener(onFXUserLoginChange)
        EventBusUtil.register(this)
    }

    /**
     * On a sub-code success it replaces accountList and currentAccount, then calls
     * successCallBack. A failed sub-code passes returnModel.message to errorCallBack, and a
     * network error passes strErrMsg; both leave the old state. It never connects or reconnects.
     */
    fun getAccountAndTicketList(successCallBack:() -> Unit, errorCallBack:(errorMsg:String) -> Unit){
        val disposable = TradingAccountApi.getAccountAndTicketList()
        RequestUtil.httpRequest(
            disposable,
            object : BlsCallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    if(returnModel.isSubCodeSuccess()){
                        val list =BLJsonUtils.fromJsonToList(
                            returnModel.bodyMessage,
                            AccountAndOrderBean::class.java
                        )
                        // A null or empty parse result, e.g. a body of "[]", gives an empty
                        // accountList and a null currentAccount.
                        if(list != null && list.isNotEmpty()){
                            accountList = list
                            currentAccount = list[0]
                        }else{
                            accountList = listOf()
                            currentAccount = null
                        }
                        successCallBack.invoke()
                    }else{
                        errorCallBack.invoke(returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    errorCallBack.invoke(strErrMsg)
                }

                override fun onCompleted() {
                }
            }
        )
    }

    /**
     * The dialog opens only when both the list and the current account are set. The picked id is
     * looked up in accountList as it is at pick time, and an id not found changes nothing.
     */
    fun selectAccount(context: Context){
        val list = accountList
        val currentAccount = currentAccount
        if (list != null && currentAccount != null){
            val dialog = SelectAccountDialog(context, list, currentAccount.accountId,object: SelectAccountDialog.OnSelectAccountListener{
                override fun onSelect(accountId: Long) {
                    var selectIndex = -1
                    for (index in accountList!!.indices){
                        if (accountId == accountList!![index].accountId){
                            selectIndex = index
                            break
                        }
                    }
                    if (selectIndex != -1){
                        this@AccountOrderManager.currentAccount = accountList!![selectIndex]
                        EventBusUtil.post(AccountOrderSelectEvent(
                            this@AccountOrderManager.currentAccount!!
                        ))
                        connectCurrentAccount()
                    }

                }

            })
            dialog.show()
        }
    }

    /**
     * Makes the account with this id the current one, as picking it in the account dialog does.
     * An id not in the list (a newly added account) reloads the list first.
     */
    fun confirmSelectAccount(accountId: Long) {
        confirmSelect { it.accountId == accountId }
    }

    /** confirmSelectAccount for an account known by its number at a broker. */
    fun confirmSelectAccountNum(accountNum: Long, brokerId: Long, brokerServerId: Long) {
        confirmSelect { it.accountNum == accountNum && it.brokerId == brokerId }
    }

    /**
     * Tries the match on the current list; on a miss it reloads once and retries from the success
     * callback. A load error is dropped. If the retry also misses, currentAccount stays as the
     * reload set it, the first entry, and no select event is posted.
     */
    private fun confirmSelect(match: (AccountAndOrderBean) -> Boolean) {
        val select: () -> Boolean = {
            val target = accountList?.find(match)
            if (target != null) {
                currentAccount = target
                EventBusUtil.post(AccountOrderSelectEvent(target))
                connectCurrentAccount()
            }
            target != null
        }
        if (!select()) {
            getAccountAndTicketList({ select() }, {})
        }
    }

    /**
     * The platform (ct4) account id of the current account, sent with market subscriptions; null
     * without a current account.
     */
    @JvmStatic
    fun getPlatformAccountId(): String? {
        // Both a missing account and a ct4AccountId of 0 give null; e.g. 12345 gives "12345".
        return currentAccount?.ct4AccountId?.takeIf { it != 0L }?.toString()
    }

    /**
     * Disconnecting first means this path streams one account at a time. A ct4 account without a
     * token opens nothing; other platforms subscribe by accountId over the websocket.
     */
    fun connectCurrentAccount(){
        disConnectAll()
        currentAccount?.let {
            // ct4
            if(it.tradingPlatform == TradePlatform.ct4){
                val token = it.token
                if(token != null){
                    AccountOrderZmqManager.getIntance().startConnectCt4(listOf(it.ct4AccountId), token)
                    AccountOrderZmqManager.getIntance().keepCt4AccountLive(it.ct4AccountId)
                }
            }else{
                AccountOrderWebSocketManager.startConnect(listOf(it.accountId))
            }
        }
    }

    @JvmStatic
    fun getAccountInfo(account: String):AccountAndOrderBean?{
        return accountList?.find {
            it.accountId.toString() == account
        }
    }

    /**
     * Like connectCurrentAccount, but currentAccount is left unchanged. It returns the found
     * account even when a null ct4 token opened no link. An unknown id still disconnects and
     * returns null.
     */
    fun connectTargetAccount(account: String):AccountAndOrderBean?{
        disConnectAll()
        val targetAccount = accountList?.find {
            it.accountId.toString() == account
        }
        targetAccount?.let {
            // ct4
            if(it.tradingPlatform == TradePlatform.ct4){
                val token = it.token
                if(token != null){
                    AccountOrderZmqManager.getIntance().startConnectCt4(listOf(it.ct4AccountId), token)
                    AccountOrderZmqManager.getIntance().keepCt4AccountLive(it.ct4AccountId)
                }
            }else{
                AccountOrderWebSocketManager.startConnect(listOf(it.accountId))
            }
            return targetAccount
        }
        return null
    }

    /**
     * Replaces only the websocket subscriptions and leaves the ct4 link alone. An empty list does
     * nothing, not even a disconnect.
     */
    fun connectAccounts(accountIdList :List<Long>){
        if(accountIdList.isNotEmpty()){
            AccountOrderWebSocketManager.disconnect()
            AccountOrderWebSocketManager.startConnect(accountIdList)
        }
    }

    /**
     * Adds ct4 accounts to the link without disconnecting first and without keepCt4AccountLive. An
     * empty list or a null token does nothing.
     */
    fun connectCt4(ct4AccountIdList :List<Long>, token:String?){
        if(ct4AccountIdList.isNotEmpty() && token != null){
            AccountOrderZmqManager.getIntance().startConnectCt4(ct4AccountIdList, token)
        }
    }

    fun disConnectAll(){
        AccountOrderWebSocketManager.disconnect()
        AccountOrderZmqManager.getIntance().disConnectCt4()
    }

    /**
     * Streams the orders of one ct4 account: links with the account token, subscribes the account
     * and sends the account-and-order subscription (cmd 206) with the given order ids.
     */
    fun connectAccountOrders(platform: Int?, token: String, ct4AccountId: String, orderIds: List<String>) {
        // A non-numeric id returns before any link or subscription is made.
        val accountId = ct4AccountId.toLongOrNull() ?: return
        AccountOrderZmqManager.getIntance().startConnectCt4(listOf(accountId), token)
        AccountOrderZmqManager.getIntance().sendCt4CustomMsg(
            BLJsonUtils.toJson(SubscribeAccountAndOrder(SubscribeCmd.CMD_SUBSCRIBE_ACCOUNT_ORDER, orderIds.toMutableList()))
        )
    }

    /** Ends the order stream started by connectAccountOrders. */
    fun disSubscribe() {
        // Closes the whole ct4 link, including an account opened by connectCurrentAccount.
        AccountOrderZmqManager.getIntance().disConnectCt4()
    }


    /**
     * Success and error both post AccountOrderRefreshEvent, so listeners read accountList to see
     * the result; after an error the previous list stays.
     */
    private fun refreshAccountList(){
        getAccountAndTicketList({
            println("aaaaaa------success")
            EventBusUtil.post(AccountOrderRefreshEvent())
        },{
            println("aaaaaa------error")
            EventBusUtil.post(AccountOrderRefreshEvent())
        })
    }

    /**
     * Delivered only after registerSubscriber has registered this object.
     */
    @Subscribe
    fun addAccountEvent(event: AddAccountEvent){
        refreshAccountList()
    }

    @Subscribe
    fun deleteAccountEvent(event: DeleteAccountEvent){
        refreshAccountList()
    }

}

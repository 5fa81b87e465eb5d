/*
 * Connects the subscription-follower view to its model. Calls from the view go to the model, and
 * the model's success and error callbacks read the ReturnModel body and report back to the view.
 * Loading the subscriber list is paged. The request methods and the list callbacks share pageIndex
 * and isLoadMore: a refresh resets both, and each parsed response moves pageIndex forward. List
 * requests need a nonzero accountId; without one, the view only gets a completed signal. Account
 * lists keep only type-1 accounts, each wrapped into an AccountTagBean with its tag data.
 */
package com.evretra.bls.chat.personal.subscription.follower.presenter

import com.evretra.bls.chat.personal.subscription.bean.AccountChangeBean
import com.evretra.bls.chat.personal.subscription.bean.AccountTagBean
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionUserInfoListBean
import com.evretra.bls.chat.personal.subscription.follower.contract.SubscriptionFollowContract
import com.evretra.bls.chat.personal.subscription.follower.model.SubscriptionFollowModel
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.account.toAccountAndOrderBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils

class SubscriptionFollowPresenter(view: SubscriptionFollowContract.View) :
    ImpBasePresenter2<SubscriptionFollowContract.View>(view),
    SubscriptionFollowContract.Presenter {

    /**
     * 页面类型
     */
    var index = 0


    /**
     * The model gets this presenter as its callback target, so its results come back through the
     * m2p methods below.
     */
    private val iModel = SubscriptionFollowModel(this)

    /**
     * 当前账户id
     */
    var accountId = 0L

    /**
     * 当前用户id
     */
    var userId = ""

    /**
     * 页码
     */
    var pageIndex = 1

    /**
     * 是否是加载更多
     */
    private var isLoadMore = false

    override fun v2pGetUserAccountList() {
        iModel.p2mGetUserAccountList(userId)
    }

    override fun v2pGetSubscribeUserChange(accountId: Long) {
        iModel.p2mGetSubscribeUserChange(accountId)
    }

    override fun v2pGetSubscribeUserList() {
        // With no account selected, no request is sent, but the view is still told loading
        // finished so its refresh state can end.
        if (accountId == 0L) {
            getView()?.p2vGetSubscribeUserListCompleted()
        }else{
            // A refresh starts again at page 1 and clears the load-more flag, so the response
            // replaces the list instead of appending to it.
            pageIndex = 1
            isLoadMore = false
            iModel.p2mGetSubscribeUserList(accountId, pageIndex, index)
        }
    }


    override fun v2pLoadMoreUserList() {
        if (accountId == 0L) {
            getView()?.p2vGetSubscribeUserListCompleted()
        }else{
            isLoadMore = true
            // Uses the pageIndex already advanced by the last successful response. For example,
            // after page 1 loads it is 2.
            iModel.p2mGetSubscribeUserList(accountId, pageIndex, index)
        }
    }

    override fun v2pGetSelectAccountInfo(
        selectAccountId: Long,
        accountList: MutableList<AccountTagBean>
    ) {
        // The first account whose id matches wins. If none matches, or the list is empty, the view
        // gets no callback at all.
        var selectAccountTagsBean: AccountTagBean? = null
        for (item in accountList) {
            val idTemp = item.accountInfo?.accountId
            if (idTemp != null && idTemp == selectAccountId) {
                selectAccountTagsBean = item
                break
            }
        }
        selectAccountTagsBean?.let {
            getView()?.p2vGetSelectAccountInfoSuccess(it)
        }
    }




    override fun m2pGetUserAccountListSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            val accountList = returnModel?.bodyMessage?.let {
                BLJsonUtils.fromJsonToList(it, AccountImportantInfoBean::class.java)
            }
            // A missing or empty body is still treated as success and gives the view an empty
            // list.
            if (accountList.isNullOrEmpty()) {
                getView()?.p2vGetUserAccountListSuccess(mutableListOf())
            }else{
                val list = covertNiuAccountData(accountList)
                getView()?.p2vGetUserAccountListSuccess(list)
            }
        }else{
            // A failed sub code is reported as a non-server error, along with the response's own
            // message.
            getView()?.p2vGetUserAccountListError(false, returnModel?.message)
        }

    }

    override fun m2pGetUserAccountListError(
        isServerError: Boolean,
        errCode: Int,
        strErrMsg: String?
    ) {
        getView()?.p2vGetUserAccountListError(isServerError, strErrMsg)
    }

    override fun m2pGetSubscribeUserChangeSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            val freeCount = returnModel?.bodyMessage?.let {
                BvGsonParse.GSON.fromJson(it, AccountChangeBean::class.java)
            }
            // If the body is null or parses to null, the view gets the error callback instead.
            freeCount?.run {
                getView()?.p2vGetSubscribeUserChangeSuccess(this)
            } ?: getView()?.p2vGetSubscribeUserChangeError()
        }else{
            getView()?.p2vGetSubscribeUserChangeError()
        }
    }

    override fun m2pGetSubscribeUserChangeError(
        isServerError: Boolean,
        errCode: Int,
        strErrMsg: String?
    ) {
        getView()?.p2vGetSubscribeUserChangeError()
    }

    override fun m2pGetSubscribeUserListSuccess(returnModel: ReturnModel?) {
        // The sub code is not checked here. Only a null body or a null parse result takes the
        // error path.
        val userInfoList = returnModel?.bodyMessage?.let {
            BvGsonParse.GSON.fromJson(it, SubscriptionUserInfoListBean::class.java)
        }
        userInfoList?.run {
            // pageIndex moves forward only after a parsed response, so a failed load-more asks for
            // the same page again.
            pageIndex++
            covertNiuAccountData(this)
            // Fills niuToTag on each item in place before the items reach the view.
            if (isLoadMore) {
                // Cleared after use so the next success is not treated as an append unless the
                // view asks for more again.
                isLoadMore = false
                getView()?.p2vShowMoreSubscribeUserList(this.items)
            }else{
                getView()?.p2vGetSubscribeUserListSuccess(this.items)
            }
        } ?: getView()?.p2vGetSubscribeUserListError(isLoadMore)
    }

    override fun m2pGetSubscribeUserListError(isServerError: Boolean, strErrMsg: String?) {
        // isLoadMore tells the view whether the failed request was a refresh or an append.
        getView()?.p2vGetSubscribeUserListError(isLoadMore)
    }

    /**
     * Keeps only accounts whose accountType is 1 and drops the rest, so the result may be shorter
     * than the input or empty.
     */
    private fun covertNiuAccountData(account: List<AccountImportantInfoBean>): MutableList<AccountTagBean> {
        val list = mutableListOf<AccountTagBean>()
        account.forEach {
            if (it.accountType != null && it.accountType == 1) {
                val niuBean = NiuAccountTagsBean()

                niuBean.serialNumber = it.serialNumber?.toString()

                niuBean.brokerIconUrl = it.brokerIconUrl
                niuBean.accountType = it.accountType
                // A missing rating becomes 0 here, while the subscriber overload below passes it
                // through unchanged.
                niuBean.accountRating = it.accountRating ?: 0
                niuBean.accountStatus = it.accountStatus
                niuBean.connectionStatus = it.connectionStatus
                niuBean.dataSyncStatus = it.dataSyncStatus

                list.add(AccountTagBean(it, niuBean, it.toAccountAndOrderBean()))
            }
        }
        return list
    }

    private fun covertNiuAccountData(subscription: SubscriptionUserInfoListBean) {
        subscription.items.forEach {
            val niuBean = NiuAccountTagsBean()
            niuBean.flagUrl = it.flagUrl
            niuBean.serialNumber = it.serialNumber?.toString()
            niuBean.brokerIconUrl = it.brokerIconUrl
            niuBean.accountType = it.accountType
            niuBean.accountRating = it.accountRating
            niuBean.accountStatus = it.accountStatus
            niuBean.connectionStatus = it.connectionStatus
            // A null accountIsDelete counts as not deleted.
            niuBean.isAccountDeleted = it.accountIsDelete == true
            it.niuToTag = niuBean
        }

    }
}

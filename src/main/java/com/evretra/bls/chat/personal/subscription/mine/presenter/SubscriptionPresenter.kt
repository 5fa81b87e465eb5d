/*
 * Keeps the paging state for the subscription-account list and turns model results into view
 * updates. The view sets userId and index, which are read on each request. pageIndex and
 * isLoadMore together decide which page is fetched next and whether a result goes to the
 * first-page or the load-more callback on the view. Before a parsed page reaches the view, each
 * item gets two tag beans built from its fields.
 */
package com.evretra.bls.chat.personal.subscription.mine.presenter

import com.evretra.bls.chat.personal.subscription.bean.FollowDataBean
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionAccountListBean
import com.evretra.bls.chat.personal.subscription.mine.contract.SubscriptionContract
import com.evretra.bls.chat.personal.subscription.mine.model.SubscriptionModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.json.BvGsonParse

class SubscriptionPresenter(view: SubscriptionContract.View) :
    ImpBasePresenter2<SubscriptionContract.View?>(view),
    SubscriptionContract.Presenter {

    private val iModel = SubscriptionModel(this)

    /**
     * The next page to request. For example, a refresh asks for page 1, a parsed result makes it
     * 2, and a later load-more asks for page 2.
     */
    var pageIndex = 1
    /**
     * Set by v2pLoadMore and cleared once a result or failure is delivered. It picks which view
     * callback receives the list.
     */
    private var isLoadMore = false

    var userId = ""
    var index = 0
    var isForbiddenSubscribe = false

    override fun v2pGetFollowData() {
        iModel.p2mGetFollowData(userId)
    }

    override fun m2pGetFollowDataSuccess(returnModel: ReturnModel?) {
        // The follow-data sub code is checked here because the model forwards that response
        // unchecked.
        if (returnModel.isSubCodeSuccess()) {
            val followDataBean = returnModel?.bodyMessage?.let {
                BvGsonParse.GSON.fromJson(
                    it, FollowDataBean::class.java
                )
            }
            view?.p2vGetFollowDataSuccess(followDataBean)
        } else {
            view?.p2vGetFollowDataFail()
        }
    }

    override fun m2pGetFollowDataFail(isServerError: Boolean, errCode: Int?, strErrMsg: String?) {
        view?.p2vGetFollowDataFail()
    }

    override fun v2pGetSubscriptionAccountList() {
        pageIndex = 1
        iModel.p2mGetSubscriptionAccountList(userId, pageIndex, index)
    }

    override fun v2pLoadMore() {
        isLoadMore = true
        iModel.p2mGetSubscriptionAccountList(userId, pageIndex, index)
    }

    override fun m2pGetSubscriptionAccountListSuccess(returnModel: ReturnModel?) {
        val subscription = returnModel?.bodyMessage?.let {
            BvGsonParse.GSON.fromJson(
                it, SubscriptionAccountListBean::class.java
            )
        }
        // When the body is missing or does not parse, pageIndex stays the same. A later load-more
        // then asks for the same page again, and the view receives null.
        if (subscription != null) {
            pageIndex++
            covertNiuAccountData(subscription)
            toLoadDataFinish(subscription)
        } else {
            toLoadDataFinish(null)
        }
    }

    override fun m2pGetSubscriptionAccountListFail(isServerError: Boolean, strErrMsg: String?) {
        // The flag is read before it is cleared, so the view learns which kind of request failed.
        view?.p2vGetSubscriptionAccountListFail(isLoadMore)
        isLoadMore = false
    }

    /**
     * Builds a destination-side tag and a source-side tag for every item. A missing or non-numeric
     * rating becomes 0, and an account counts as deleted only when its flag is exactly true.
     */
    private fun covertNiuAccountData(subscription: SubscriptionAccountListBean) {
        subscription.items.forEach {
            val niuToTagBean = NiuAccountTagsBean().apply {
                flagUrl = it.flagUrl
                serialNumber = it.serialNumber.toString()
                brokerIconUrl = it.toBrokerIconUrl
                accountType = it.toAccountType
                accountStatus = it.toAccountStatus
                accountRating = it.accountRating?.toIntOrNull() ?: 0
                connectionStatus = it.toAccountConnectStatus
                isAccountDeleted = it.accountIsDelete == true
                subPermissionUpdateSource = it.subPermissionUpdateSource
            }

            val niuFromTagBean = NiuAccountTagsBean().apply {
                serialNumber = it.fromSerialNumber.toString()
                brokerIconUrl = it.fromBrokerIconUrl
                accountType = it.fromAccountType
                accountStatus = it.fromAccountStatus
                accountRating = it.fromAccountRating?.toIntOrNull() ?: 0
                connectionStatus = it.fromAccountConnectStatus
                isAccountDeleted = it.fromAccountIsDelete == true
            }

            it.niuToTag = niuToTagBean
            it.niuFromTag = niuFromTagBean
        }
    }

    private fun toLoadDataFinish(subscription: SubscriptionAccountListBean?) {
        // This is replaced on every delivery and falls back to false when the body or its extra
        // info is missing.
        isForbiddenSubscribe = subscription?.extraInfo?.isForbiddenSubscribe ?: false

        if (!isLoadMore) {
            view?.p2vGetSubscriptionAccountListSuccess(subscription)
        } else {
            // The flag is cleared before notifying the view, so the next request counts as a first
            // page unless v2pLoadMore is called again.
            isLoadMore = false
            view?.p2vShowLoadMore(subscription)
        }
    }
}

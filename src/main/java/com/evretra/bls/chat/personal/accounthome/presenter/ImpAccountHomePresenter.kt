/*
 * Relays account home requests from the view to the model and passes the model's results back to
 * the view. Every request waits on uid being set first. A successful account list fetch also
 * triggers the income statistics and, outside the FBCJ flavor, the subscribing list. One
 * v2pGetUserAccountList call can therefore lead to up to three view callbacks.
 */
package com.evretra.bls.chat.personal.accounthome.presenter

import com.evretra.bls.chat.personal.accounthome.bean.SubscribingAccountInfoBean
import com.evretra.bls.chat.personal.accounthome.bean.TradingPlatformBean
import com.evretra.bls.chat.personal.accounthome.bean.TradingProfitReportBean
import com.evretra.bls.chat.personal.accounthome.contract.AccountHomeContract
import com.evretra.bls.chat.personal.accounthome.model.ImpAccountHomeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.UserAccountBean
import com.evretra.commonlib.project.ProjectFlavorUtils

class ImpAccountHomePresenter(view: AccountHomeContract.View?) : ImpBasePresenter2<AccountHomeContract.View>(
        view), AccountHomeContract.Presenter {
    /**
     * Must be assigned by the caller before any v2p call; while null, those calls do nothing and
     * no view callback follows.
     */
    var uid: String? = null
    private val iModel: AccountHomeContract.Model
    /**
     * Sent unchanged as reportType with every income statistics request; changing it affects only
     * later requests.
     */
    var reportType = 1


    init {
        // The model is built with this presenter, so its responses come back through the m2p
        // methods.
        iModel = ImpAccountHomeModel(this)
    }

    override fun v2pGetUserAccountList(tradingPlatform: Int) {
        uid?.apply {
            iModel.p2mGetUserAccountList(this, tradingPlatform)
        }
    }

    override fun v2pGetIncomeStatisticsAndSubscribingList() {
        getIncomeStatisticsAndSubscribingList()
    }

    private fun getIncomeStatisticsAndSubscribingList() {
        uid?.let { notNullUid ->
            iModel.p2mGetIncomeStatistics(notNullUid, reportType)
            // In the FBCJ flavor the subscribing list is never requested, so
            // p2vGetSubscribingListSuccess is not called.
            if (!ProjectFlavorUtils.isFBCJ()) {
                iModel.p2mGetSubscribingList(notNullUid)
            }
        }
    }

    override fun m2pGetUserAccountListSuccess(accountList: List<UserAccountBean>) {
        view?.p2vGetUserAccountListSuccess(accountList)
         getIncomeStatisticsAndSubscribingList()
    }

    override fun m2pGetUserAccountListFail() {
        view?.p2vGetUserAccountListFail()
    }

    override fun v2pGetIncomeStatistics() {
        uid?.apply {
            iModel.p2mGetIncomeStatistics(this, reportType)
        }
    }

    override fun v2pGetTradingPlatformInfos() {
        uid?.apply {
            iModel.p2mGetTradingPlatformInfos(this)
        }
    }

    override fun m2pGetIncomeStatisticsSuccess(accountList: List<TradingProfitReportBean>?) {
        view?.p2vGetIncomeStatisticsSuccess(accountList)
    }

    override fun m2pGetSubscribingListSuccess(accountList: List<SubscribingAccountInfoBean>) {
        view?.p2vGetSubscribingListSuccess(accountList)
    }

    override fun m2pGetTradingPlatformInfosSuccess(list: List<TradingPlatformBean>) {
        view?.p2vGetTradingPlatformInfosSuccess(list)
    }

}

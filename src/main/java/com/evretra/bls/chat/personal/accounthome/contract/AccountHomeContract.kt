/*
 * Declares the three-layer contract for the account home screen. The view asks the presenter for
 * data, the presenter asks the model, the model answers the presenter, and the presenter hands the
 * results to the view. Each request is one-way: its result comes back later through a matching
 * callback, not as a return value.
 */
package com.evretra.bls.chat.personal.accounthome.contract

import com.evretra.bls.chat.personal.accounthome.bean.SubscribingAccountInfoBean
import com.evretra.bls.chat.personal.accounthome.bean.TradingPlatformBean
import com.evretra.bls.chat.personal.accounthome.bean.TradingProfitReportBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.UserAccountBean

interface AccountHomeContract {

    /**
     * Callbacks that the presenter drives; only the user account list has a separate failure
     * callback.
     */
    interface View : IBaseView {
        fun  p2vGetUserAccountListSuccess(accountList: List<UserAccountBean>)

        fun  p2vGetUserAccountListFail()
        fun  p2vGetIncomeStatisticsSuccess(accountList: List<TradingProfitReportBean>?)
        fun  p2vGetSubscribingListSuccess(accountList: List<SubscribingAccountInfoBean>)
        fun  p2vGetTradingPlatformInfosSuccess(list: List<TradingPlatformBean>)

    }

    interface Presenter : IBasePresenter {


        fun v2pGetUserAccountList(tradingPlatform: Int)
        fun v2pGetIncomeStatisticsAndSubscribingList()

        fun  v2pGetIncomeStatistics()
        fun  v2pGetTradingPlatformInfos()

        fun  m2pGetUserAccountListSuccess(accountList: List<UserAccountBean>)
        fun  m2pGetUserAccountListFail()

        /**
         * The report list is nullable here and on the view, so a parsed page without items can
         * reach the view as null.
         */
        fun  m2pGetIncomeStatisticsSuccess(accountList: List<TradingProfitReportBean>?)
        fun  m2pGetSubscribingListSuccess(accountList: List<SubscribingAccountInfoBean>)
        fun  m2pGetTradingPlatformInfosSuccess(list:List<TradingPlatformBean>)
    }

    interface Model : IBaseModel {

        fun p2mGetUserAccountList(uid: String, tradingPlatform: Int)
        fun p2mGetIncomeStatistics(uid: String, reportType: Int)

        fun p2mGetSubscribingList(uid: String)
        fun p2mGetTradingPlatformInfos(uid: String)
    }
}

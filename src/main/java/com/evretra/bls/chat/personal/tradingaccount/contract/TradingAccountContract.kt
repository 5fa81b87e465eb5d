/*
 * Defines the three MVP roles of the trading account page and the direction calls take between
 * them. The implementing model sends its results back through the presenter's m2p methods, and the
 * presenter passes them on to the view through p2v methods. The v2p methods take no account id or
 * period, so the presenter implementation has to supply the values that the matching p2m calls
 * need.
 */
package com.evretra.bls.chat.personal.tradingaccount.contract

import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingDataStatisticsBean
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.commonlib.net.ReturnModel

interface TradingAccountContract {

    interface Model : IBaseModel {

        fun p2mGetUserAccountList(userId: String)//获取用户账户列表
        fun p2mGetAccountItem(accountId: String, period: Int)
        fun p2mGetStatisticsData(accountId: String, period: Int)
        fun p2mAccessRecordSave(userId: String, pageType: String)
        fun p2mQueryBrokerDetail()

    }

    interface Presenter : IBasePresenter {

        fun v2pGetUserAccountList()
        fun v2pGetAccountItem()
        fun v2pGetStatisticsData()
        fun v2pAccessRecordSave(userId: String, pageType: String)
        fun v2pQueryBrokerDetail()

        fun m2pGetUserAccountListSuccess(accountList: List<AccountImportantInfoBean>?)
        fun m2pGetAccountItemSuccess(bean: TradingAccountItemInfoBean?)
        fun m2pGetStatisticsDataSuccess(bean: TradingDataStatisticsBean?)
        fun m2pQueryBrokerDetailError(isServerError: Boolean, errCode: Int, strErrMsg: String?)
        /**
         * Receives the unparsed response, while the view gets a list of SdkBrokerDetailInfoBean,
         * so the conversion happens in the presenter. Broker detail is the only request that also
         * has an error callback.
         */
        fun m2pQueryBrokerDetailSuccess(returnModel: ReturnModel?)
    }

    interface View : IBaseView {
        fun p2vGetUserAccountListSuccess(accountList: List<AccountImportantInfoBean>?)
        fun p2vGetAccountItemSuccess(bean: TradingAccountItemInfoBean?)
        fun p2vGetStatisticsDataSuccess(bean: TradingDataStatisticsBean?)
        fun p2vQueryBrokerDetailSuccess(bean: MutableList<SdkBrokerDetailInfoBean>?)
    }
}

/*
 * Declares the MVP contract for the funding-rate screen, with calls flowing view to presenter
 * (v2p), presenter to model (p2m), model back to presenter (m2p), then presenter to view (p2v).
 * Real-time data and history each have a request, a success and a fail path.
 */
package com.evretra.bls.market.cryptocurrency.rate.contract

import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateRealBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.entity.ApiPageBean

class FundingRateContract {

    interface IModel : IBaseModel {

        fun p2mGetRealData(currency: String, type: Int, contract: Int)

        fun p2mGetHistoryData(currency: String, exchange: String, contract: Int, period: Int)
    }

    interface IView : IBaseView {

        fun p2vGetRealDataSuccess(dataList: List<FundingRateRealBean>)

        fun p2vGetRealDataFail(isServerError: Boolean)

        fun p2vGetHistoryDataSuccess(rateList: List<FundingRateHistoryBean>)

        fun p2vGetHistoryDataFail(isServerError: Boolean)
    }

    interface IPresenter : IBasePresenter {

        fun v2pGetRealData(currency: String, type: Int, contract: Int)

        fun m2pGetRealDataSuccess(dataList: List<FundingRateRealBean>)

        fun m2pGetRealDataFail(isServerError: Boolean, message: String)

        fun v2pGetHistoryData(currency: String, exchange: String, contract: Int, period: Int)

        /**
         * The presenter receives the whole page wrapper, while the view's success callback takes
         * only a list.
         */
        fun m2pGetHistoryDataSuccess(data: ApiPageBean<FundingRateHistoryBean>)

        /**
         * Fail callbacks carry a message to the presenter, but the view's fail callbacks get only
         * the server-error flag.
         */
        fun m2pGetHistoryDataFail(isServerError: Boolean, message: String)
    }

}

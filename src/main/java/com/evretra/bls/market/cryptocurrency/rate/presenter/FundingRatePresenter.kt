/*
 * Relays funding-rate requests between the view and FundingRateModel in both directions. v2p calls
 * go straight to the model's matching p2m methods, and the model reports back through the m2p
 * callbacks, which forward to the view's p2v methods. The model is its only state. Every view call
 * goes through getView() with a safe call, so a result that arrives with no view is dropped.
 */
package com.evretra.bls.market.cryptocurrency.rate.presenter

import com.evretra.bls.market.cryptocurrency.rate.contract.FundingRateContract
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateModel
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateRealBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateType
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.commonlib.entity.ApiPageBean

class FundingRatePresenter(view: FundingRateContract.IView) : ImpBasePresenter2<FundingRateContract.IView>(view),
    FundingRateContract.IPresenter {

    /**
     * The model gets this presenter so it can call back the m2p methods, and it exists from
     * construction, before any view request.
     */
    private val model = FundingRateModel(this)


    override fun v2pGetRealData(currency: String, @FundingRateType type: Int, contract: Int) {
        model.p2mGetRealData(currency, type, contract)
    }

    override fun m2pGetRealDataSuccess(dataList: List<FundingRateRealBean>) {
        getView()?.p2vGetRealDataSuccess(dataList)
    }

    /**
     * The message is shown first, and then the view learns whether the server caused the failure
     * so it can show its error state.
     */
    override fun m2pGetRealDataFail(isServerError: Boolean, message: String) {
        getView()?.p2vShowMessage(message)
        getView()?.p2vGetRealDataFail(isServerError)
    }

    override fun v2pGetHistoryData(
        currency: String,
        exchange: String,
        contract: Int,
        @FundingRateType period: Int
    ) {
        model.p2mGetHistoryData(currency, exchange, contract, period)
    }

    override fun m2pGetHistoryDataSuccess(data: ApiPageBean<FundingRateHistoryBean>) {
        // Only the page's items reach the view, and any paging details in ApiPageBean are not
        // passed on.
        getView()?.p2vGetHistoryDataSuccess(data.pageDatas)
    }

    override fun m2pGetHistoryDataFail(isServerError: Boolean, message: String) {
        getView()?.p2vShowMessage(message)
        getView()?.p2vGetHistoryDataFail(isServerError)
    }


}

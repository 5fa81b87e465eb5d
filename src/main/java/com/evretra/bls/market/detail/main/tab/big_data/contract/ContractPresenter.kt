/*
 * Gathers four market-data sub-presenters (major investor, contract data, basis risk and funding
 * rate) behind one object that implements all of their contracts plus ContractMVP.IPresenter. By
 * default each sub-presenter is built with the same view, so its results go straight to that view.
 * Every request and result method passes its arguments unchanged to the sub-presenter that owns
 * it. attachView and detachView are passed on to all four, so their lifecycle stays in step with
 * this presenter.
 */
package com.evretra.bls.market.detail.main.tab.big_data.contract

import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorPositionBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorSentimentListBean
import com.evretra.bls.market.cryptocurrency.contract_basis.contract.ContractBasisRiskContract
import com.evretra.bls.market.cryptocurrency.contract_basis.presenter.ContractBasisRiskPresenter
import com.evretra.bls.market.cryptocurrency.major_investor.MajorInvestorContract
import com.evretra.bls.market.cryptocurrency.major_investor.MajorInvestorPresenter
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.contract.ContractDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.presenter.ContractDataPresenter
import com.evretra.bls.market.cryptocurrency.rate.contract.FundingRateContract
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateRealBean
import com.evretra.bls.market.cryptocurrency.rate.presenter.FundingRatePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel

/**
 * Default arguments are evaluated in order, and each receives the constructor's view; an injected
 * presenter built for another view would send its results there instead. Unlike the other three,
 * basisRiskDataPresenter is a public property, so holders of this presenter can reach it directly.
 */
class ContractPresenter constructor(
    view: ContractMVP.IView,
    private val majorPresenter: MajorInvestorPresenter = MajorInvestorPresenter(view),
    private val contractDataPresenter: ContractDataPresenter = ContractDataPresenter(view),
    val basisRiskDataPresenter: ContractBasisRiskPresenter = ContractBasisRiskPresenter(view),
    private val fundingRatePresenter: FundingRatePresenter = FundingRatePresenter(view),
) : ImpBasePresenter2<ContractMVP.IView>(view), ContractMVP.IPresenter, MajorInvestorContract.IPresenter, ContractDataContract.Presenter,
    ContractBasisRiskContract.Presenter, FundingRateContract.IPresenter {
    /**
     * The base class attaches first, then each sub-presenter receives the same view, which may
     * differ from the constructor's; a null view is passed along as is.
     */
    override fun attachView(view: IBaseView?) {
        super.attachView(view)
        majorPresenter.attachView(view)
        contractDataPresenter.attachView(view)
        basisRiskDataPresenter.attachView(view)
        fundingRatePresenter.attachView(view)
    }

    /**
     * Detaches in the same order as attach; leaving a sub-presenter out here would let it keep the
     * view after this presenter has released it.
     */
    override fun detachView() {
        super.detachView()
        majorPresenter.detachView()
        contractDataPresenter.detachView()
        basisRiskDataPresenter.detachView()
        fundingRatePresenter.detachView()
    }

    /**
     * Reports only the base class's attach state for this presenter; the sub-presenters' own state
     * is never consulted.
     */
    override fun isAttach(): Boolean {
        return super.isAttach()
    }

    /**
     * Large-emotion and large-holdings requests and their results all go to majorPresenter, with
     * type, period and exchange passed through untouched.
     */
    override fun getLargeEmotion(currency: String, type: Int) {
        majorPresenter.getLargeEmotion(currency, type)
    }

    override fun getLargeEmotionError(isServerError: Boolean) {
        majorPresenter.getLargeEmotionError(isServerError)
    }

    override fun getLargeEmotionSuccess(bean: MajorInvestorSentimentListBean?) {
        majorPresenter.getLargeEmotionSuccess(bean)
    }

    override fun getLargeHoldings(currency: String, type: Int, period: Int, exchange: String) {
        majorPresenter.getLargeHoldings(currency, type, period, exchange)
    }

    override fun getLargeHoldingsError(isServerError: Boolean, type: Int) {
        majorPresenter.getLargeHoldingsError(isServerError, type)
    }

    override fun getLargeHoldingsSuccess(bean: MajorInvestorPositionBean?, type: Int) {
        majorPresenter.getLargeHoldingsSuccess(bean, type)
    }

    /**
     * Basis-risk callbacks for both the periodic and the real-time queries go to
     * basisRiskDataPresenter; the nullable error code and message are forwarded as they arrive.
     */
    override fun m2pGetContractBasisRiskError(isServerError: Boolean, errCode: Int?, strErrMsg: String?) {
        basisRiskDataPresenter.m2pGetContractBasisRiskError(isServerError, errCode, strErrMsg)
    }

    override fun m2pGetContractBasisRiskRealTimeError(isServerError: Boolean, errCode: Int?, strErrMsg: String?) {
        basisRiskDataPresenter.m2pGetContractBasisRiskRealTimeError(isServerError, errCode, strErrMsg)
    }

    override fun m2pGetContractBasisRiskRealTimeSuccess(returnModel: ReturnModel?) {
        basisRiskDataPresenter.m2pGetContractBasisRiskRealTimeSuccess(returnModel)
    }

    override fun m2pGetContractBasisRiskSuccess(returnModel: ReturnModel?) {
        basisRiskDataPresenter.m2pGetContractBasisRiskSuccess(returnModel)
    }

    /**
     * Distribution and position results belong to contractDataPresenter, the same object that
     * issues the matching requests further down.
     */
    override fun m2pGetContractDistributeError(isServerError: Boolean, errCode: Int?, strErrMsg: String?) {
        contractDataPresenter.m2pGetContractDistributeError(isServerError, errCode, strErrMsg)
    }

    override fun m2pGetContractDistributeSuccess(returnModel: ReturnModel?) {
        contractDataPresenter.m2pGetContractDistributeSuccess(returnModel)
    }

    override fun m2pGetContractPositionError(isServerError: Boolean, errCode: Int?, strErrMsg: String?) {
        contractDataPresenter.m2pGetContractPositionError(isServerError, errCode, strErrMsg)
    }

    override fun m2pGetContractPositionSuccess(returnModel: ReturnModel?) {
        contractDataPresenter.m2pGetContractPositionSuccess(returnModel)
    }

    /**
     * Funding-rate history and real-time results go to fundingRatePresenter; unlike the other
     * groups, these take non-null payloads and messages.
     */
    override fun m2pGetHistoryDataFail(isServerError: Boolean, message: String) {
        fundingRatePresenter.m2pGetHistoryDataFail(isServerError, message)
    }

    override fun m2pGetHistoryDataSuccess(data: ApiPageBean<FundingRateHistoryBean>) {
        fundingRatePresenter.m2pGetHistoryDataSuccess(data)
    }

    override fun m2pGetRealDataFail(isServerError: Boolean, message: String) {
        fundingRatePresenter.m2pGetRealDataFail(isServerError, message)
    }

    override fun m2pGetRealDataSuccess(dataList: List<FundingRateRealBean>) {
        fundingRatePresenter.m2pGetRealDataSuccess(dataList)
    }

    /**
     * Each v2p request goes to the same sub-presenter as its matching m2p callback, so a request
     * and its result are always handled by one object.
     */
    override fun v2pGetContractBasisRisk(contractType: String, currency: String, exchange: String, period: Int, standard: String) {
        basisRiskDataPresenter.v2pGetContractBasisRisk(contractType,currency,exchange,period,standard)
    }

    override fun v2pGetContractBasisRiskRealTime(currency: String, exchange: String, standard: String) {
        basisRiskDataPresenter.v2pGetContractBasisRiskRealTime(currency,exchange,standard)
    }

    override fun v2pGetContractDistribute(currency: String) {
        contractDataPresenter.v2pGetContractDistribute(currency)
    }

    override fun v2pGetContractPosition(currency: String, state: Int, period: Int) {
        contractDataPresenter.v2pGetContractPosition(currency,state,period)
    }

    override fun v2pGetHistoryData(currency: String, exchange: String, contract: Int, period: Int) {
        fundingRatePresenter.v2pGetHistoryData(currency,exchange,contract,period)
    }

    /**
     * The last funding-rate request; like its history counterpart it needs no extra handling here,
     * because fundingRatePresenter does all the work.
     */
    override fun v2pGetRealData(currency: String, type: Int, contract: Int) {
        fundingRatePresenter.v2pGetRealData(currency,type,contract)
    }
}

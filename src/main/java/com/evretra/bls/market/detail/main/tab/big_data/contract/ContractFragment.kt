/*
 * Shows a contract big-data tab made of several chart panels that live in a view stub, which is
 * inflated on the first lazy load. In onLazyLoad each panel gets a callback that asks
 * ContractPresenter for its data. The presenter answers through the IView methods below, and each
 * one hands the result or error to the matching panel. The stub binding exists only after
 * onLazyLoad, so every view callback assumes that call has already run. Pull-to-refresh reloads
 * all panels at once, while the basis-risk panel chains a snapshot request, then a real-time
 * request, then a subscription.
 */
package com.evretra.bls.market.detail.main.tab.big_data.contract

import android.os.Bundle

import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorPositionBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorSentimentListBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorType
import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDataBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDistributionBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateRealBean
import com.evretra.bls.market.databinding.MarketFragmentContractBinding
import com.evretra.bls.market.databinding.MarketFragmentContractStubBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader

class ContractFragment : BaseLazyBindingFragment<MarketFragmentContractBinding>(), ContractMVP.IView {

    /**
     * Set once the stub is inflated. onDestroyView checks it because stubBinding is lateinit, and
     * reading it before onLazyLoad would throw.
     */
    private var init = false

    private lateinit var stubBinding: MarketFragmentContractStubBinding

    /**
     * Built with this fragment as its view, so its answers arrive through the IView overrides
     * below. attachPresenter hands this same instance to the base class.
     */
    private val presenter = ContractPresenter(this)
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    /**
     * Filled from the arguments in onLazyLoad. It is later read by the history panel and by the
     * basis-risk real-time request.
     */
    private var currency = ""
    /**
     * Number of decimal places passed to the basis-risk and history panels. It stays 2 when
     * MarketHelper has no value bean for the stock name.
     */
    private var precision = 2

    override fun onLazyLoad() {
        // The main binding's root is a view stub, so inflating it here puts off building all the
        // panels until the tab is first lazily loaded.
        stubBinding = MarketFragmentContractStubBinding.bind(binding.root.inflate())
        init = true

        // These keys must match the ones newInstance writes, and a missing argument becomes an
        // empty string. This local shadows the field, which is assigned just below.
        val currency = arguments?.getString("action_data") ?: ""
        val stockName = arguments?.getString("key_stock_name") ?: ""
        this.precision = MarketHelper.getInstance().getValueBean(stockName)?.precision ?: 2
        this.currency = currency

        stubBinding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        // The refresh indicator is finished only in the basis-risk callbacks (a failed load, or the
        // real-time success or error), not by the other panels.
        stubBinding.smartRefresh.setOnRefreshListener {
            stubBinding.vSentiment.refresh()
            stubBinding.vPosition.refresh()
            stubBinding.vPeople.refresh()
            stubBinding.viewCount.refresh()
            stubBinding.viewDistribution.refresh()
            stubBinding.viewBasisRisk.refresh()
            stubBinding.vReal.getData()
            stubBinding.vHistory.getData()
        }

        stubBinding.vPosition.setType(MajorInvestorType.POSITION)
        stubBinding.vPeople.setType(MajorInvestorType.PEOPLE)
        stubBinding.vSentiment.init(currency) { s, i ->
            presenter.getLargeEmotion(s, i.toInt())
        }

        stubBinding.vPosition.init(currency) { s, exchange, type ->
            presenter.getLargeHoldings(s, MajorInvestorType.POSITION, type.toInt(), exchange)
        }

        stubBinding.vPeople.init(currency) { s, exchange, type ->
            presenter.getLargeHoldings(s, MajorInvestorType.PEOPLE, type.toInt(), exchange)
        }
        stubBinding.viewCount.init(currency) { exchange, period ->
            presenter.v2pGetContractPosition(currency, exchange.toInt(), period.toInt())
        }
        stubBinding.viewDistribution.init(currency) {
            presenter.v2pGetContractDistribute(currency)
        }
        // The calculate value is stored on the presenter's basisRiskDataPresenter. The success
        // callback can then copy it back onto the panel.
        stubBinding.viewBasisRisk.init(currency, precision) { type, exchange, standard, calculate ->
            presenter.basisRiskDataPresenter.exchange = calculate
            presenter.v2pGetContractBasisRisk(type, currency, calculate, exchange.toInt(), standard)
        }

        stubBinding.vReal
            .init { t, s ->
                presenter.v2pGetRealData(currency, t.toInt(), s.toInt())
            }
        // The currency is set before the first getData, so the initial real-time request already
        // knows which currency to use.
        stubBinding.vReal.setCurrency(currency)
        stubBinding.vReal.getData()
        // The history panel is given the nested scroll view in addition to its fetch callback.
        stubBinding.vHistory.init(stubBinding.nestedScroll) { t, s, e ->
            presenter.v2pGetHistoryData(currency, t, s.toInt(), e.toInt())
        }
        stubBinding.vHistory.getData()
    }

    override fun showLargeEmotion(bean: MajorInvestorSentimentListBean?) {
        stubBinding.vSentiment.setData(bean)
    }

    override fun showLargeEmotionError(isServerError: Boolean) {
        stubBinding.vSentiment.showError(isServerError)
    }

    override fun showPositionQuantity(bean: MajorInvestorPositionBean?) {
        stubBinding.vPosition.setData(bean)
    }

    override fun showPositionQuantityError(isServerError: Boolean) {
        stubBinding.vPosition.showError(isServerError)
    }

    override fun showPositionPeopleQuantity(bean: MajorInvestorPositionBean?) {
        stubBinding.vPeople.setData(bean)
    }

    override fun showPositionPeopleQuantityError(isServerError: Boolean) {
        stubBinding.vPeople.showError(isServerError)
    }

    override fun p2vGetContractPositionSuccess(res: ContractDataBean) {
        stubBinding.viewCount.setData(res)
    }

    override fun p2vGetContractPositionError() {
        stubBinding.viewCount.showError()
    }

    override fun p2vGetContractDistributeSuccess(res: ContractDistributionBean) {
        stubBinding.viewDistribution.setData(res)
    }

    override fun p2vGetContractDistributeError() {
        stubBinding.viewDistribution.showError()
    }

    /**
     * The stored exchange is copied onto the panel first because the real-time request below reads
     * it from the panel. Only after that request is sent does the panel subscribe to live updates.
     */
    override fun p2vGetContractBasisRiskSuccess(data: ContractBasisRiskBean?) {
        stubBinding.viewBasisRisk.exchange = presenter.basisRiskDataPresenter.exchange
        stubBinding.viewBasisRisk.setData(data)
        presenter.v2pGetContractBasisRiskRealTime(
            currency,
            stubBinding.viewBasisRisk.exchange,
            stubBinding.viewBasisRisk.standard
        )
        stubBinding.viewBasisRisk.subscribe()
    }

    override fun p2vGetContractBasisRiskError() {
        stubBinding.viewBasisRisk.showError()
        stubBinding.smartRefresh.finishRefresh()
    }

    override fun p2vGetContractBasisRiskRealTimeSuccess(data: ContractBasisRiskBean?) {
        stubBinding.viewBasisRisk.setRealTimeData(data)
        stubBinding.smartRefresh.finishRefresh()
    }

    override fun p2vGetContractBasisRiskRealTimeError() {
        stubBinding.smartRefresh.finishRefresh()
    }

    override fun onDestroyView() {
        // This block unsubscribes only the real-time funding panel. It is skipped when the tab was
        // never lazily loaded.
        if (init)
            stubBinding.vReal.unsubscribe()
        super.onDestroyView()
    }

    override fun p2vGetRealDataSuccess(dataList: List<FundingRateRealBean>) {
        stubBinding.vReal.setData(dataList)
    }

    override fun p2vGetRealDataFail(isServerError: Boolean) {
        stubBinding.vReal.showError(isServerError)
    }

    override fun p2vGetHistoryDataSuccess(rateList: List<FundingRateHistoryBean>) {
        // The history panel gets the currency and precision fields fixed in onLazyLoad, together
        // with the list.
        stubBinding.vHistory.setData(currency, precision, rateList)
    }

    override fun p2vGetHistoryDataFail(isServerError: Boolean) {
        stubBinding.vHistory.showError(isServerError)
    }

    companion object {
        /**
         * This method writes the two argument keys that onLazyLoad reads. stockId is stored under
         * the stock-name key and later used to look up precision through MarketHelper.
         */
        fun newInstance(currency: String, stockId: String): ContractFragment {
            val fragment = ContractFragment()
            val bundle = Bundle()
            bundle.putString("action_data", currency)
            bundle.putString("key_stock_name", stockId)
            fragment.arguments = bundle
            return fragment
        }
    }
}

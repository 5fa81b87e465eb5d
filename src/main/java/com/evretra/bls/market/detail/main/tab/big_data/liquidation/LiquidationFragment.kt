/*
 * Shows liquidation data for one currency in three panels: distribution, history and real-time
 * monitoring. Each panel is handed a callback that forwards its requests to the presenter, and the
 * presenter's p2v results come back to the matching panel. onLazyLoad inflates the stub, wires
 * pull-to-refresh, sets up every panel and starts the real-time subscription. Because stubbinding
 * is lateinit, the presenter callbacks and teardown depend on onLazyLoad having run first.
 */
package com.evretra.bls.market.detail.main.tab.big_data.liquidation

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.LiquidationDistributionBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationHistoryBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationMonitoringBean
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.liquidation_data.LiquidationPresenter
import com.evretra.bls.market.databinding.MarketFragmentLiquidationStubBinding
import com.evretra.bls.market.databinding.MarketFragmentLiquidationBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.ktx.getViewY
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader

class LiquidationFragment : BaseLazyBindingFragment<MarketFragmentLiquidationBinding>(), LiqContract.IView {
    private val presenter = LiquidationPresenter(this)
    private lateinit var stubbinding: MarketFragmentLiquidationStubBinding
    /**
     * Becomes true once the stub is bound, so onDestroyView can tell whether stubbinding exists
     * and the real-time subscription was started.
     */
    private var init = false
    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    companion object {
        /**
         * The currency travels under the "action_data" key and is read back in onLazyLoad, where a
         * missing value falls back to an empty string.
         */
        fun newInstance(currency: String) = LiquidationFragment().apply {
            arguments = Bundle().apply {
                putString("action_data", currency)
            }
        }
    }

    override fun onLazyLoad() {
        // The real content lives in a ViewStub and is inflated on first visibility
        stubbinding = MarketFragmentLiquidationStubBinding.bind(binding.root.inflate())
        // Set immediately after binding, before anything can fail, so teardown still unsubscribes
        // whenever the stub was inflated.
        init = true
        stubbinding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        stubbinding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        // A pull refreshes all three panels. The spinner is finished only in enableMore or in the
        // monitoring error callback, so the real-time panel's response ends it.
        stubbinding.smartRefresh.setOnRefreshListener {
            stubbinding.vDistribution.refresh()
            stubbinding.vHistory.refresh()
            stubbinding.vRealTime.refresh()
        }
        val currency = arguments?.getString("action_data") ?: ""
        // The distribution panel reports a period that CurrencyPeriod.getTimeType turns into the
        // presenter's time type. The other two panels pass their arguments through unchanged.
        stubbinding.vDistribution.init(false, currency) { symbol, it ->
            presenter.v2pGetLiquidationDistribution(symbol, CurrencyPeriod.getTimeType(it))
        }
        stubbinding.vHistory.init(false, currency) { symbol, granularity, biz ->
            presenter.v2pGetLiquidationHistory(symbol, granularity, biz)
        }
        // The history panel gets the currency's precision from CryptoCurrencyManager rather than
        // from the presenter.
        stubbinding.vHistory.setPrecision(CryptoCurrencyManager.getPrecisionBySymbol(currency))
        // With more true the next page is requested, and its result is appended through addData.
        // Otherwise the first page is fetched and replaces the list through setData.
        stubbinding.vRealTime.init(false, currency) { symbol, granularity, biz, more ->
            if (more) {
                presenter.v2pGetLiquidationMonitoringMore(symbol, granularity, biz)
            } else {
                presenter.v2pGetLiquidationMonitoring(symbol, granularity, biz)
            }
        }
        stubbinding.vRealTime.subscribe()
        // Posting waits for layout, so location[1] is the stub root's laid-out vertical offset in
        // the window when it is handed to setFixedHeight.
        stubbinding.root.post {
            val location = IntArray(2)
            stubbinding.root.getLocationInWindow(location)
            stubbinding.vRealTime.setFixedHeight(location[1])
        }
        // Reposition the real-time popup once its view has scrolled to (or past) the top
        stubbinding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            with(stubbinding.vRealTime) {
                // Runs on every scroll change, passing whether the real-time view's offset in the
                // scroll view is zero or below.
                calcPopupLocation(stubbinding.scroll.getViewY(R.id.v_real_time) <= 0)
            }
        })
    }

    override fun p2vGetLiquidationDistributionSuccess(dataList: List<LiquidationDistributionBean>) {
        stubbinding.vDistribution.setData(dataList)
    }

    override fun p2vGetLiquidationDistributionError(isServerError: Boolean) {
        stubbinding.vDistribution.showError(isServerError)
    }

    override fun p2vGetLiquidationHistorySuccess(dataList: List<LiquidationHistoryBean>) {
        stubbinding.vHistory.setData(dataList)
    }

    override fun p2vGetLiquidationHistoryError(isServerError: Boolean) {
        stubbinding.vHistory.showError(isServerError)
    }

    override fun p2vGetLiquidationMonitoringSuccess(dataList: List<LiquidationMonitoringBean>) {
        stubbinding.vRealTime.setData(dataList)
    }

    override fun p2vGetLiquidationMonitoringMoreSuccess(dataList: List<LiquidationMonitoringBean>) {
        stubbinding.vRealTime.addData(dataList)
    }

    /**
     * Called on the monitoring success path, so this is where a pull-to-refresh ends when the data
     * loads.
     */
    override fun enableMore(isEnable: Boolean) {
        stubbinding.vRealTime.enableMore(isEnable)
        stubbinding.smartRefresh.finishRefresh()
    }

    override fun p2vGetLiquidationMonitoringError(isServerError: Boolean) {
        stubbinding.vRealTime.showError(isServerError)
        stubbinding.smartRefresh.finishRefresh()
    }

    override fun onDestroyView() {
        // Skipped when the fragment was never shown, because stubbinding would still be
        // uninitialized and nothing was subscribed.
        if (init) stubbinding.vRealTime.unsubscribe()
        super.onDestroyView()
    }


}

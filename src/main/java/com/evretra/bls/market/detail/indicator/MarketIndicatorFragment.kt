/*
 * Shows a market item's technical-indicator screen: the symbol and stockId come from the fragment
 * arguments, and the content stub is inflated only on the first lazy load. After that, the
 * fragment asks the presenter for the indicator form and signal detail, plus price prediction and
 * volatility for some item types. The presenter answers through the IView callbacks below, which
 * fill the dashboard, the two signal lists and the prediction and volatility widgets.
 * Pull-to-refresh and period changes send the requests again, and only the indicator-form
 * callbacks end the refresh animation.
 */
package com.evretra.bls.market.detail.indicator

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentIndicatorBinding
import com.evretra.bls.market.databinding.MarketIndicatorStubBinding
import com.evretra.bls.market.detail.indicator.adapter.MarketIndicatorSignalAdapter
import com.evretra.bls.market.detail.indicator.bean.IndicatorSignalDetailBean
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.detail.indicator.bean.PricePredictionBean
import com.evretra.bls.market.detail.indicator.bean.QuotesVolatilityBean
import com.evretra.bls.market.detail.indicator.bean.SignalType
import com.evretra.bls.market.detail.indicator.bean.SummarizeBean
import com.evretra.bls.market.detail.indicator.dialog.FormDetailDialog
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_INDICATOR_FRAGMENT", type = 1)
class MarketIndicatorFragment : StatisticsBaseLazyFragment(), MarketIndicatorMVP.IView {

  private lateinit var bindingRoot: MarketFragmentIndicatorBinding
  /**
   * Bound only in onLazyLoad, so any callback that touches it before the first lazy load throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: MarketIndicatorStubBinding

  /**
   * Built with this fragment as its view at construction time; attachPresenter hands out this same
   * instance.
   */
  private val presenter = MarketIndicatorPresenter(this)

  private var stockId: String = ""
  private var symbol: String = ""
  private val candleFormAdapter = MarketIndicatorSignalAdapter()
  private val chartSignalAdapter = MarketIndicatorSignalAdapter()
  /**
   * Starts at 15 and changes only through the dashboard's period picker. Every form and
   * signal-detail request uses the current value.
   */
  private var period = 15

  override fun getLayoutId(): Int {
    return R.layout.market_fragment_indicator
  }

  override fun attachPresenter(): IBasePresenter? {
    // Arguments are read here because attachPresenter runs before any data request. A missing
    // symbol or stockId becomes an empty string.
    arguments?.also {
      symbol = it.getString("symbol") ?: ""
      stockId = it.getString("stockId") ?: ""
      val value = MarketHelper.getInstance()
          .getValueBean(stockId)
      // Both adapters get the same timezone label from the cached value bean for stockId, or an
      // empty string if none is cached.
      var timezone = value?.utcShowStr ?: ""
      candleFormAdapter.timezone = timezone
      chartSignalAdapter.timezone = timezone
    }
    return presenter
  }

  override fun bindView(o: Any, rootView: View) {
    bindingRoot = MarketFragmentIndicatorBinding.bind(rootView)
  }

  override fun onLazyLoad() {
    // The stub has to be bound before initView and initData, because both use binding.
    binding = MarketIndicatorStubBinding.bind(bindingRoot.asyncStub.inflate())
    initView()
    initData()
    bindingRoot.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
    bindingRoot.smartRefresh.setOnRefreshListener {
      initData()
    }
  }

  /**
   * Shared by the first load and pull-to-refresh. Prediction and volatility are requested only
   * when a data bean exists and its mainType is "101", or "102" with isMetal(). For example, a
   * "102" bean that is not metal gets only the form and signal-detail requests, and those two
   * views are never set visible here.
   */
  private fun initData() {
    binding.dashboard.setPeriod(period)
    presenter.getIndicatorForm(stockId, symbol, period)
    val dataBean = MarketHelper.getInstance()
        .getDataBean(stockId)
    if (dataBean != null && ((dataBean.mainType == "102" && dataBean.isMetal())
            || dataBean.mainType == "101")) {
      presenter.getPricePrediction(symbol, stockId)
      presenter.getQuotesVolatility(symbol)
      if (dataBean.mainType == "101") {
        // Only "101" items get the volatility "more" link. It opens the details screen at item 3,
        // following the same 0–2 scheme that toDetail uses.
        binding.volatilityView.setMoreClickListener {
          val bundle = Bundle().apply {
            putString("symbol", symbol)
            putString("stockId", stockId)
            putInt("currentItem", 3)
          }
          SimpleRouter.getInstance()
              .startActivity("TECHNICAL_DETAILS_ACTIVITY", bundle)
        }
      }
      binding.predictionView.visibility = View.VISIBLE
      binding.volatilityView.visibility = View.VISIBLE
    }

    // Signal detail is always requested with SignalType.all_candles; showCandlesSignalDetail and
    // showChartSignalDetail handle its results.
    presenter.getSignalDetail(stockId, symbol, period, SignalType.all_candles)
  }

  private fun initView() {
    // A retry on the candle list asks for signal detail again with the current period.
    binding.candleRecycler.setListener(object : OnListDataViewEventListener {
      override fun onRetry() {
        presenter.getSignalDetail(stockId, symbol, period, SignalType.all_candles)
      }
    })
    binding.chartSignalRecycler.setListener(object : OnListDataViewEventListener {
      override fun onRetry() {

      }
    })
    binding.candleRecycler.getConfig()
        .setAutoEnableLoadMore(false)
    binding.candleRecycler.getConfig()
        .setAutoEnableRefresh(false)
    // Both lists have their own refresh and load-more turned off, so only the outer smartRefresh
    // triggers reloads.
    binding.candleRecycler.setEnableRefresh(false)
    binding.candleRecycler.setEnableLoadMore(false)
    binding.chartSignalRecycler.setEnableRefresh(false)
    binding.chartSignalRecycler.setEnableLoadMore(false)
    binding.chartSignalRecycler.setEmpty(
        R.drawable.uilib_ic_state_empty, getString(
        R.string.Coming_Soon
    )
    )
    // The chart-signal list starts in its "Coming soon" empty state until showChartSignalDetail or
    // its error callback replaces it.
    binding.chartSignalRecycler.showEmpty()
    binding.candleRecycler.layoutManager = LinearLayoutManager(activity)
    binding.chartSignalRecycler.layoutManager = LinearLayoutManager(activity)
    binding.candleRecycler.setAdapter(candleFormAdapter)
    binding.chartSignalRecycler.setAdapter(chartSignalAdapter)


    // The "more" links open the technical details activity on item 0 (dashboard), 1 (candle forms)
    // or 2 (chart signals).
    binding.dashboard.setMoreClickListener {
      toDetail(0)
    }

    binding.candleTitle.setTitle(BLResUtils.getString(R.string.forex_signal_candle_form))
    binding.candleTitle.setMoreOnclick {
      toDetail(1)
    }

    binding.chartSignalTitle.setTitle(BLResUtils.getString(R.string.forex_signal_chart_form))
    binding.chartSignalTitle.setMoreOnclick {
      toDetail(2)
    }

    // A null item is ignored. Otherwise a detail dialog opens with the indicator type that matches
    // the list that was tapped.
    chartSignalAdapter.setOnItemClickListener { position, item ->
      item ?: return@setOnItemClickListener
      FormDetailDialog(requireContext()).builder()
          .setData(item, IndicatorTypeEnum.CHART_SIGNAL, stockId)
          .show()
    }

    candleFormAdapter.setOnItemClickListener { position, item ->
      item ?: return@setOnItemClickListener
      FormDetailDialog(requireContext()).builder()
          .setData(item, IndicatorTypeEnum.CANDLE, stockId)
          .show()
    }

    // A period change reloads only the form and signal detail. Prediction and volatility do not
    // depend on the period, so they are not requested again.
    binding.dashboard.setOnPeriodSelectedListener {
      this.period = it
      presenter.getIndicatorForm(stockId, symbol, period)
      presenter.getSignalDetail(stockId, symbol, period, SignalType.all_candles)
    }
  }

  private fun toDetail(position: Int) {
    val bundle = Bundle().apply {
      putString("symbol", symbol)
      putString("stockId", stockId)
      putInt("currentItem", position)
    }
    SimpleRouter.getInstance()
        .startActivity("TECHNICAL_DETAILS_ACTIVITY", bundle)
  }

  override fun getIndicatorSignalDetailSuccess(resultBean: IndicatorSignalDetailBean?) {
    // When summarize is missing, the dashboard gets a placeholder with -1 values and
    // Direction.NONE, so stale data is cleared.
    val query = resultBean?.summarize
    query?.also {
      binding.dashboard.setData(it)
    } ?: run {
      binding.dashboard.setData(
          SummarizeBean(-1, Direction.NONE.value, -1, -1)
      )
    }
  }

  override fun showPricePrediction(
    predictions: List<PricePredictionBean>,
    bean: HistoryReturnBean
  ) {
    binding.predictionView.setData(predictions, bean)
  }

  override fun showPricePredictionError() {
    binding.predictionView.showEmpty()
  }

  override fun showCandlesSignalDetail(beans: List<MorphologyBean>) {
    binding.candleRecycler.setFirstData(beans)
  }

  override fun showCandlesSignalDetailError(isServerError: Boolean) {
    binding.candleRecycler.showError(isServerError)
  }

  override fun showChartSignalDetail(beans: List<MorphologyBean>) {
    binding.chartSignalRecycler.setFirstData(beans)
  }

  override fun showChartSignalDetailError(isServerError: Boolean) {
    binding.chartSignalRecycler.showError(isServerError)
  }

  override fun showQuotesVolatilitySuccess(data: List<QuotesVolatilityBean>) {
    // An empty list sets a default bean so the view is cleared. Otherwise only the first element
    // is shown and any others are ignored.
    if (data.isEmpty()) {
      binding.volatilityView.setData(QuotesVolatilityBean())
      return
    }
    binding.volatilityView.setData(data[0])
  }

  override fun showIndicatorForm(bean: MarketTechniqueDataBean) {
    val technicalBean = bean.marketTechniqueBean
    // A missing technique bean or summarize goes to getIndicatorError(false), which shows the
    // placeholder.
    technicalBean?.summarizeBean?.also {
      binding.dashboard.setData(it)
    } ?: run {
      getIndicatorError(false)
    }
    // Ending the refresh here and in getIndicatorError makes sure a pull-to-refresh always stops
    // once the form request comes back, whether it succeeds or fails.
    bindingRoot.smartRefresh.finishRefresh()
  }

  override fun getIndicatorError(isServerError: Boolean) {
    // Placeholder summary used for both server and non-server failures; the isServerError flag is
    // not used here.
    binding.dashboard.setData(SummarizeBean(-1, 5, -1, -1))
    bindingRoot.smartRefresh.finishRefresh()
  }
}

/*
 * Shows a stock's analysis tab: the rating-agency table, price prediction, analyst rating and
 * short-interest chart. The layout's content sits in a ViewStub that is inflated only on the first
 * lazy load, so binding and every child view exist only from onLazyLoad on. onLazyLoad reads the
 * stock arguments, asks the presenter for all data, and makes pull-to-refresh repeat that request.
 * The presenter answers through the p2v and show methods, and each of these fills one child view
 * or puts it into its empty state. Scrolling the short-interest chart back to earlier data asks
 * the presenter for the next page.
 */
package com.evretra.bls.market.detail.main.tab.analysis

import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketAnalysisStubBinding
import com.evretra.bls.market.databinding.MarketFragmentAnalysisBinding
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyRatingAgencyView
import com.evretra.bls.market.detail.main.v2.view.company.scichart.OnLoadDataListener
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

/**
 * 详情页 分析 fragment
 */
@SimpleRouterClassRegister(key = "MARKET_DETAIL_ANALYSIS_FRAGMENT", type = 1)
class AnalysisFragment : StatisticsBaseLazyFragment(), AnalysisMVP.IView,
    CompanyRatingAgencyView.OnClickArrowListener {
    /**
     * Bound to the inflated stub in onLazyLoad; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MarketAnalysisStubBinding
    /**
     * Bound to the fragment root in bindView, before onLazyLoad needs it to reach the stub.
     */
    private lateinit var bindingRoot: MarketFragmentAnalysisBinding
    /**
     * Used as the rating-page argument together with stockId.
     */
    private var symbol = ""
    private var stockId = ""
    private var stockName = ""
    private val presenter = AnalysisPresenter(this)
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_analysis
    }

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        bindingRoot = MarketFragmentAnalysisBinding.bind(rootView)
    }

    private fun initView() {
        initAnchor()
        // Calling toString on a nullable value turns a missing argument into the text "null", not
        // an empty string.
        symbol = arguments?.getString("action_title").toString()
        stockId = arguments?.getString("action_data").toString()
        stockName = arguments?.getString("key_stock_name").toString()
        binding.vShortSell.init()
        binding.vShortSell.setMoreClickListener {
            PageJumpUtil.startShortInterestDetail(stockId)
        }
    }

    private fun initAnchor() {
        binding.vRatingAgency.setOnClickArrowListener(this)
    }

    override fun onLazyLoad() {
        // The stub can be inflated only once, so this step depends on onLazyLoad running a single
        // time per view.
        binding = MarketAnalysisStubBinding.bind(bindingRoot.vsAnalysis.inflate())
        initView()
        // This runs after initView so that stockId already holds the argument value.
        presenter.v2pInitData(stockId)
        binding.vShortSell.setOnLoadDataListener(object : OnLoadDataListener {
            // This only calls the default, so scrolling forward loads nothing.
            override fun onLoadMore(end: Long) {
                super.onLoadMore(end)
            }

            override fun onLoadPrevious(start: Long) {
                presenter.getShortInterestMore(stockId)
            }

        })
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        // A refresh reloads every section, but only a short-interest result, data or error, ends
        // the refresh animation.
        binding.smartRefresh.setOnRefreshListener {
            presenter.v2pInitData(stockId)
        }
    }

    override fun p2vShowRatingAgencyData(data: MarketF10TableBean) {
        binding.vRatingAgency.setData(data)
    }

    override fun p2vShowRatingAgencyError(isServerError: Boolean) {
        // The server-error flag is ignored; null puts the view into its no-data state.
        binding.vRatingAgency.setData(null)
    }

    override fun onClickRatingAgencyArrow() {
        PageJumpUtil.startF10RatingActivity(stockId, symbol)
    }

    override fun p2vShowPricePrediction(
        analystRatingInfo: AnalystRatingInfo,
        bean: HistoryReturnBean,
    ) {
        binding.ppv.setData(analystRatingInfo, bean)
    }

    override fun p2vShowPricePredictionError() {
        binding.ppv.showEmpty()
    }

    override fun p2vShowAnalystRating(analystRatingInfo: AnalystRatingInfo?) {
        binding.vRatingInfo.bindRatingData(analystRatingInfo, stockName)
    }

    /**
     * The first page replaces the chart data, whereas showShortSellMoreData appends.
     */
    override fun showShortSellData(list: List<ShortInterestBean>, precision: Int) {
        binding.vShortSell.setFirstData(list, precision)
        binding.smartRefresh.finishRefresh()
    }

    override fun showShortSellMoreData(list: List<ShortInterestBean>, precision: Int) {
        binding.vShortSell.addData(list, precision)
        binding.smartRefresh.finishRefresh()
    }

    override fun showShortSellError() {
        binding.vShortSell.showEmpty()
        binding.smartRefresh.finishRefresh()
    }
}

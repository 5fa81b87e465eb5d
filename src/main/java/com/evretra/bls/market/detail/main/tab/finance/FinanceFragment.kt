/*
 * Shows the finance tab for one stock, with sections for main composition, key indicators, and the
 * profit, balance sheet and cash flow statements. The fragment is the view and FinancePresenter
 * does the loading: loadData asks for all five sections, and the presenter answers through the
 * show and fail methods, each of which fills one section widget. The inner layout is inflated from
 * a ViewStub only in onLazyLoad, so binding must be set there before initView, loadData or any
 * presenter callback touches it. Three anchor tabs scroll to a section, and a scroll listener
 * highlights the anchor of the section in view after a 20 ms debounce.
 */
package com.evretra.bls.market.detail.main.tab.finance

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFinanceStubBinding
import com.evretra.bls.market.databinding.MarketFragmentFinanceBinding
import com.evretra.bls.market.detail.main.v2.bean.KeyIndicatorsBean
import com.evretra.bls.market.detail.main.v2.bean.MainCompositionBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.entity.calendar.StatementBean
import com.evretra.bls.uilib.ktx.getViewY
import com.evretra.bls.uilib.ktx.scrollToView
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_DETAIL_FINANCE_FRAGMENT", type = 1)
class FinanceFragment : StatisticsBaseLazyFragment(),
    FinanceMVP.IView {

    /**
     * Created with this fragment as its view; attachPresenter hands the same instance to the base
     * class.
     */
    private val presenter = FinancePresenter(this)

    //appstub
    private lateinit var bindingRoot: MarketFragmentFinanceBinding

    //内嵌页面
    private lateinit var binding: MarketFinanceStubBinding

    /**
     * These three hold values from getViewY, not heights, and scrollListener compares them with
     * the scroll offset to choose which anchor to highlight.
     */
    private var keyIndicatorH = 0
    private var profitReportH = 0
    private var vInfoCompositionH = 0

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int = R.layout.market_fragment_finance


    /**
     * Only the outer layout is bound here; the section views stay inside the ViewStub until
     * onLazyLoad inflates it.
     */
    override fun bindView(o: Any, rootView: View) {
        bindingRoot = MarketFragmentFinanceBinding.bind(rootView)
    }

    private var stockId: String = ""

    private fun initView() {
        // If the argument is missing, the empty string is sent as the stock id in every request.
        stockId = arguments?.getString("action_data") ?: ""
        // The chosen type and period are stored so that a later pull-to-refresh asks for the same
        // indicator. Unlike the report listeners, this one does not show the loading state.
        binding.keyIndicator.reloadListener = { periodType, type ->
            mIndicatorType = type
            mIndicatorPeriodType = periodType
            presenter.getKeyIndicators(stockId, type, periodType)
        }
        initAnchor()
        //利润表
        binding.profitReport.initProfitReport()
        //资产负债表
        binding.balanceSheetReport.initBalanceSheetReport()
        //现金流量表
        binding.cashFlowReport.initCashFlowReport()

        // The period is kept in profitReportPeriodType so that loadData sends the user's choice
        // again on refresh; the other two reports below follow the same pattern.
        binding.profitReport.reloadListener = {
            p2vShowLoading()
            profitReportPeriodType = it
            presenter.getProfitReport(stockId, it)
        }

        binding.balanceSheetReport.reloadListener = {
            p2vShowLoading()
            balanceSheetReport = it
            presenter.getBalanceSheetReport(stockId, it)
        }

        binding.cashFlowReport.reloadListener = {
            p2vShowLoading()
            cashFlowReport = it
            presenter.getCashFlowReport(stockId, it)
        }

        // 报表类型: 1 利润表, 2 资产负债表, 3 现金流量表
        binding.profitReport.setSeeMoreClickListener {
            // The see-more links read periodType from the widget at click time, not the stored
            // field, and pass the report type codes listed above.
            PageJumpUtil.startFinanceReportDetailActivity(
                1,
                stockId,
                binding.profitReport.periodType
            )
        }
        binding.balanceSheetReport.setSeeMoreClickListener {
            PageJumpUtil.startFinanceReportDetailActivity(
                2,
                stockId,
                binding.balanceSheetReport.periodType
            )
        }
        binding.cashFlowReport.setSeeMoreClickListener {
            PageJumpUtil.startFinanceReportDetailActivity(
                3,
                stockId,
                binding.cashFlowReport.periodType
            )
        }
    }

    //当前请求重试type
    private var mIndicatorType = 80; //请求接口指标
    /**
     * The defaults shown here are sent by the first loadData. Only the reload listeners in
     * initView change them, so a refresh keeps the last chosen period.
     */
    private var mIndicatorPeriodType = 1; //请求接口 时效
    private var profitReportPeriodType = 1; //请求接口 时效
    private var balanceSheetReport = 1; //请求接口 时效
    private var cashFlowReport = 1; //请求接口 时效

    override fun onLazyLoad() {
        p2vShowLoading();
        // Inflating a ViewStub a second time throws, so this path relies on onLazyLoad running
        // once. initView must run before loadData, because it sets stockId.
        binding = MarketFinanceStubBinding.bind(bindingRoot.viewStub.inflate())
        initView()
        loadData()
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.smartRefresh.setOnRefreshListener {
            loadData()
        };
    }

    /**
     * Sends all five requests from the stored selections. Only the composition callbacks finish
     * the pull-to-refresh, so the spinner stops when that one answers, whatever the others are
     * doing.
     */
    private fun loadData() {
        presenter.getKeyIndicators(stockId, mIndicatorType, mIndicatorPeriodType) //关键指标
        presenter.getProfitReport(stockId, profitReportPeriodType) //利润表
        presenter.getBalanceSheetReport(stockId, balanceSheetReport) //资产负债表
        presenter.getCashFlowReport(stockId, cashFlowReport) //现金流量表
        presenter.getComposition(stockId) //主营构成
    }

    /**
     * Bound to the main looper, so the delayed anchorSelected runs on the UI thread; nothing else
     * posts to it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun initAnchor() {
        // The composition section counts as already selected, so the first request to highlight it
        // returns early in anchorSelected.
        curV = binding.vInfoComposition
        bindingRoot.anchorMainComposition.setOnClickListener {
            // Scrolling moves the view, and scrollListener then updates the highlight; the click
            // handlers do not style the anchors themselves.
            binding.nestsScrollView.scrollToView(R.id.v_info_composition, 0)
        }
        bindingRoot.anchorKeyIndicator.setOnClickListener {
            binding.nestsScrollView.scrollToView(R.id.key_indicator, 0)

        }
        bindingRoot.anchorReport.setOnClickListener {
            binding.nestsScrollView.scrollToView(R.id.profitReport, 0)
        }

        // Posted so the positions are read after layout; until these run the three heights stay 0.
        // They are read again after every later layout, so section content that changes height
        // keeps them current.
        binding.vInfoComposition.post(Runnable {
            vInfoCompositionH = getViewY(binding.vInfoComposition)
        })

        binding.keyIndicator.post(Runnable {
            keyIndicatorH = getViewY(binding.keyIndicator)
        })
        binding.profitReport.post(Runnable {
            profitReportH = getViewY(binding.profitReport)
        })
        binding.nestsScrollView.viewTreeObserver.addOnGlobalLayoutListener {
            // Screen positions move with the scroll, so the current scroll offset is added back.
            val scrollY = binding.nestsScrollView.scrollY
            vInfoCompositionH = getViewY(binding.vInfoComposition) + scrollY
            keyIndicatorH = getViewY(binding.keyIndicator) + scrollY
            profitReportH = getViewY(binding.profitReport) + scrollY
        }

        binding.nestsScrollView.setOnScrollChangeListener(scrollListener)

    }

    /**
     * Each call drops any pending selection, so during a fast scroll only the last target is
     * applied, once 20 ms pass with no further scroll event.
     */
    private fun pendsAnchorSelected(v: View) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            anchorSelected(v)
        }, 20)

    }

    /**
     * 标记当前锚点选中的锚点
     */
    private var curV: View? = null;


    /**
     * Returns early when v is already current, which skips restyling. A view other than the three
     * section views changes nothing.
     */
    private fun anchorSelected(v: View) {

        if (curV == v) {
            return
        }
        if (v == binding.vInfoComposition) {
            curV = v
            anchorSelected(bindingRoot.anchorMainComposition, true)
            anchorSelected(bindingRoot.anchorKeyIndicator, false)
            anchorSelected(bindingRoot.anchorReport, false)

        } else if (v == binding.keyIndicator) {
            curV = v
            anchorSelected(bindingRoot.anchorMainComposition, false)
            anchorSelected(bindingRoot.anchorKeyIndicator, true)
            anchorSelected(bindingRoot.anchorReport, false)
        } else if (v == binding.profitReport) {
            curV = v
            anchorSelected(bindingRoot.anchorMainComposition, false)
            anchorSelected(bindingRoot.anchorKeyIndicator, false)
            anchorSelected(bindingRoot.anchorReport, true)
        }

    }

    /**
     * Sets bold, text colour and background tint together, so one selected state and two
     * unselected states stay consistent.
     */
    private fun anchorSelected(tv: GoogleTextView, selected: Boolean) {
        tv.setBold(selected)
        tv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (selected) R.color.main_c1_1 else R.color.font_34
            )
        )
        if (selected) {
            tv.backgroundTintList =
                ColorStateList.valueOf(BLResUtils.getColor(R.color.color_01E0AF))
        } else {
            tv.backgroundTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.grey_1))
        }

    }


    override fun showKeyIndicators(bean: KeyIndicatorsBean) {
        binding.keyIndicator.setData(bean)
    }

    override fun showKeyIndicatorsError(isServerError: Boolean) {
        binding.keyIndicator.showError(isServerError)
    }

    override fun showProfitReport(bean: StatementBean) {
        binding.profitReport.setReportData(bean)
    }

    override fun showBalanceSheetReport(bean: StatementBean) {
        binding.balanceSheetReport.setReportData(bean)
    }

    override fun showCashFlowReport(bean: StatementBean) {
        binding.cashFlowReport.setReportData(bean)
    }

    /**
     * Failure and success both end the refresh, so the pull-to-refresh spinner cannot stay stuck
     * on a composition error.
     */
    override fun p2vGetCompositionFail(isServerError: Boolean) {
        binding.vInfoComposition.showError(isServerError)
        binding.smartRefresh.finishRefresh();
    }

    override fun p2vGetCompositionSuccess(bean: MainCompositionBean) {
        binding.vInfoComposition.setData(bean)
        binding.smartRefresh.finishRefresh();
    }

    override fun showProfitReportFail(isServerError: Boolean) {
        binding.profitReport.showError(isServerError)
    }

    override fun showCashFlowReportFail(isServerError: Boolean) {
        binding.cashFlowReport.showError(isServerError)
    }

    override fun showBalanceSheetReportFail(isServerError: Boolean) {
        binding.balanceSheetReport.showError(isServerError)
    }

    /**
     * Upward scrolls can select any of the three anchors by midpoints between section positions.
     * Other scrolls select only key indicators or the report, each 300 px before its position.
     */
    private val scrollListener: NestedScrollView.OnScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY < oldScrollY) {
                //向上滚动
                if (scrollY < (vInfoCompositionH + keyIndicatorH) / 2) {
                    pendsAnchorSelected(binding.vInfoComposition)
                    return@OnScrollChangeListener
                }
                // Upward example with positions 0, 800 and 2000: at 350 the check above picks
                // composition (350 is below 400), at 1200 this check picks key indicators (below
                // 1400), and at 1500 neither applies, so the highlight stays.
                if (scrollY < (profitReportH + keyIndicatorH) / 2) {
                    pendsAnchorSelected(binding.keyIndicator)
                    return@OnScrollChangeListener
                }
            } else {
                // This branch also runs when scrollY equals oldScrollY. With positions 800 and
                // 2000, a scrollY of 1700 or more picks the report, 500 to 1699 picks key
                // indicators, and below 500 nothing changes.
                if (scrollY >= profitReportH - 300) {
                    pendsAnchorSelected(binding.profitReport)
                    return@OnScrollChangeListener
                } else if (scrollY >= keyIndicatorH - 300) {
                    pendsAnchorSelected(binding.keyIndicator)
                }
            }
        }


}

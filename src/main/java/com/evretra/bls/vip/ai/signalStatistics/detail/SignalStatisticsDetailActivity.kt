/*
 * Shows performance statistics for one strategy, whose id arrives in the intent extra
 * "action_data", and answers the presenter's callbacks by filling the header, the
 * recent-performance charts, the symbol chart, the monthly view and the best-account list. The
 * presenter loads performance and monthly data, and pull-to-refresh repeats both requests. The
 * last performance bean is cached so the week/month filter can redraw the chart without a new
 * request. setSignalChartData needs the two chart panels built in initListener and the state
 * layout built in initView. The scroll listener switches the toolbar and status bar between
 * transparent and opaque.
 */
package com.evretra.bls.vip.ai.signalStatistics.detail

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.getMonth
import com.evretra.bls.uilib.utils.time.getYear
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.bean.BestAccountBean
import com.evretra.bls.vip.ai.common.bean.BestStrategyBean
import com.evretra.bls.vip.ai.common.bean.MonthlyStatisticsBean
import com.evretra.bls.vip.ai.common.bean.StrategyPerformanceBean
import com.evretra.bls.vip.ai.signalStatistics.widget.PerformanceType
import com.evretra.bls.vip.ai.signalStatistics.widget.SignalPerformanceChartPanel
import com.evretra.bls.vip.ai.signalStatistics.widget.SymbolPerformanceChartPanel
import com.evretra.bls.vip.databinding.VipActivityAiSignalStatisticsDetailBinding
import com.evretra.bls.vip.databinding.VipAiSignalStatisticsContentBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.charts.BarChart
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLResUtils

import java.util.Calendar

@SimpleRouterClassRegister(key = "AI_SIGNAL_STATISTICS_ACTIVITY_DETAIL", type = 0)
class SignalStatisticsDetailActivity :
    BaseBindingActivity<VipActivityAiSignalStatisticsDetailBinding>(), SignalStatisticsMVPContract.IView {
    /**
     * The presenter gets this activity as its view, so results come back through
     * getPerformanceSuccess, getPerformanceFail, showMonthlyStatistics and showBestAccounts.
     */
    private val presenter = SignalStatisticsMVPPresenter(this)
    private val bestStrategyAdapter = BestStrategyRvAdapter()
    private val bestAccountAdapter = BastAccountRvAdapter()
    lateinit var contentBinding: VipAiSignalStatisticsContentBinding //详情又分了一个相当于item的布局做展示，这个留着
    var strategyId: String? = null
    /**
     * Holds the last successful performance result and stays null until the first one.
     * setSignalChartData reads it whenever the week/month filter changes.
     */
    private var performanceBean: StrategyPerformanceBean? = null
    /**
     * Built on the first filter click and then reused, so its listeners and initial selection are
     * set only once.
     */
    private var popup: CommonSpinnerPopup? = null

    override fun inflateViewBinding(inflater: LayoutInflater): VipActivityAiSignalStatisticsDetailBinding {
        val binding = VipActivityAiSignalStatisticsDetailBinding.inflate(inflater)
        // Bound to the activity's own root, so contentBinding's views are the same view instances
        // as those in the activity layout, not a separate inflation.
        contentBinding = VipAiSignalStatisticsContentBinding.bind(binding.root)
        contentBinding.point.text = AiSignalHelper.signalDataUnit()
        contentBinding.point2.text = AiSignalHelper.signalDataUnit()
        return binding
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this@SignalStatisticsDetailActivity)
            .statusBarColor(R.color.transparent).fitsSystemWindows(false)
            .fullScreen(true)
            .statusBarDarkFont(true, 0.8f).init()
        // Because the bar is full screen and not fitting system windows, content draws under the
        // status bar, so the toolbar is pushed down by the status bar height.
        binding.toolbar.setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0)
        // -1 means not yet measured. The threshold is computed on the first scroll event, when the
        // views have been laid out and their measured heights are non-zero, and it is then kept
        // for the life of the listener.
        var distance = -1
        binding.scroll.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (distance == -1) {
                distance =
                    binding.topView.root.measuredHeight - binding.toolbar.measuredHeight
            }
            // Example: topView 600px and toolbar 150px give a distance of 450. At scrollY 451 the
            // toolbar turns main_c5 with a white status bar, and at 450 or less both stay
            // transparent. ImmersionBar is re-initialised on every scroll event, not only when the
            // state changes.
            if (scrollY > distance) {
                //扔需要有个距离的
                binding.toolbar.setBackgroundColor(BLResUtils.getColor(R.color.main_c5))
                ImmersionBar.with(this@SignalStatisticsDetailActivity)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(false).fullScreen(true)
                    .statusBarDarkFont(true, 0.8f).init()
            } else {
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                ImmersionBar.with(this@SignalStatisticsDetailActivity)
                    .statusBarColor(R.color.transparent)
                    .fitsSystemWindows(false).fullScreen(true)
                    .statusBarDarkFont(true, 0.8f).init()
            }
        }
    }

    override fun initView() {
        setSwipeBackEnable(false)
        binding.baseHeader.tvTotalProfitLossTitle.text =
            "${getString(R.string.vip_strategy_total_profit_loss)}(${AiSignalHelper.signalDataUnit()})"
        binding.refresh.setRefreshHeader(BlsRefreshHeader(this@SignalStatisticsDetailActivity))
        // Chinese locales show the image title, and all others show the text title. Exactly one of
        // the two is visible.
        if (LanguageUtil.isChinese()) {
            binding.topView.ivSignalStatisticsCn.visibility = View.VISIBLE
            binding.topView.tvTitle.visibility = View.GONE
        } else {
            binding.topView.ivSignalStatisticsCn.visibility = View.GONE
            binding.topView.tvTitle.visibility = View.VISIBLE
        }
        val disclaimerContent = findViewById<TextView>(R.id.disclaimerContent)
        // Only the bottom padding keeps its value, now raised by the navigation bar height so the
        // disclaimer ends above the navigation bar. Left, top and right padding are set to zero.
        disclaimerContent.setPadding(0,
            0, 0, ScreenUtil.getNavigationBarHeight() + disclaimerContent.paddingBottom
        )
        // Until this runs, recentChartStateLayout is null and the safe calls on it do nothing.
        initStateLayout()
    }


    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            AndroidShareUtils.Share(
                1,
                ShareHelper.createSignalStatisticsShare(getString(R.string.signal_statistics))
            )
        }
        binding.refresh.setRefreshHeader(BlsRefreshHeader(this@SignalStatisticsDetailActivity))
        // A refresh asks again for the current strategyId and for the year and month currently
        // selected in monthlyView, not the current calendar month.
        binding.refresh.setOnRefreshListener {
            presenter.getPerformance(strategyId)
            presenter.getMonthlyStatistics(
                contentBinding.monthlyView.year,
                contentBinding.monthlyView.month
            )
        }
        // data may be null here, and its userId and serialNumber are then passed through as null.
        bestStrategyAdapter.setOnItemClickListener { _, data ->
            BlsFlutterRouter.openPersonalHome(data?.userId, serialNum = data?.serialNumber)
        }
        bestAccountAdapter.setOnItemClickListener { _, data ->
            data ?: return@setOnItemClickListener
            BlsFlutterRouter.openPersonalHome(data.userId)
        }
        contentBinding.bestStrategyRecycler.adapter = bestStrategyAdapter
        contentBinding.bestAccountRecycler.adapter = bestAccountAdapter
        // Picking a month shows loading and requests that month. The result arrives through
        // showMonthlyStatistics.
        contentBinding.monthlyView.onMonthSelectListener = { year, month ->
            p2vShowLoading()
            presenter.getMonthlyStatistics(year, month)
        }
        contentBinding.ivSignalFilter.setOnClickListener {
            // The arrow icon forwards its click to the label, so both open the same popup.
            contentBinding.tvSignalFilter.performClick()
        }
        contentBinding.tvSignalFilter.setOnClickListener {
            // The popup starts with the week item selected. The x offset is -130dp plus the label
            // width plus 20dp. For example, a label 60dp wide gives -50dp, shifting the popup left
            // of its anchor.
            if (popup == null) {
                popup = CommonSpinnerPopup.Builder(contentBinding.tvSignalFilter)
                    .setItems(
                        mutableListOf(
                            getString(R.string.vip_strategy_return_report_week),
                            getString(R.string.vip_strategy_return_report_month)
                        )
                    )
                    .setSelected(getString(R.string.vip_strategy_return_report_week))
                    .showDivide()
                    .setWidth(ScreenUtil.dp2px(130f))
                    .setXOff(
                        -ScreenUtil.dp2px(130f) + contentBinding.tvSignalFilter.measuredWidth + ScreenUtil.dp2px(
                            20f
                        )
                    )
                    .setGravity(Gravity.START or Gravity.TOP)
                    .setOnDismissListener {
                        contentBinding.ivSignalFilter.rotation = 0f
                    }
                    .setOnSelectedListener { _ ->
                        contentBinding.tvSignalFilter.text = this
                        if (this == getString(R.string.vip_strategy_return_report_week)) {
                            setSignalChartData(PerformanceType.WEEK)
                        } else {
                            setSignalChartData(PerformanceType.MONTH)
                        }
                    }.build()
                // The arrow stays rotated while the popup is open and is reset to 0 by the dismiss
                // listener.
                contentBinding.ivSignalFilter.rotation = 180f
                popup?.show()
            } else if (popup?.isDismiss() == true) {
                contentBinding.ivSignalFilter.rotation = 180f
                popup?.show()
            }
        }
        // One panel per chart view. setSignalChartData shows one view and hides the other, so each
        // panel keeps its own data.
        signalChartPanel = SignalPerformanceChartPanel(
            contentBinding.recentChart as BarChart, this
        )
        signalChartPanelMonth = SignalPerformanceChartPanel(
            contentBinding.recentChartMonth as BarChart, this
        )
    }

    override fun onPresenterCreate() {
        // The id may be null and is passed to the presenter as it is.
        strategyId = intent.getStringExtra("action_data")
        presenter.getPerformance(strategyId)
        val calendar = Calendar.getInstance()
        // The first monthly request uses today's year and getMonth() + 1. Later requests take
        // their year and month from monthlyView.
        presenter.getMonthlyStatistics(calendar.getYear(), calendar.getMonth() + 1)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    /**
     * Every success caches the bean and resets the filter label to the week view, even if month
     * was selected before the refresh.
     */
    override fun getPerformanceSuccess(bean: StrategyPerformanceBean) {
        binding.refresh.finishRefresh()
        performanceBean = bean
        setHeaderBaseInfo(bean)
        val isEmpty = bean.recentPerformanceList.isNullOrEmpty()
        if (isEmpty) {
            recentChartStateLayout?.showEmptyData()
        } else {
            recentChartStateLayout?.showContent()
            contentBinding.tvSignalFilter.text = getString(R.string.vip_strategy_return_report_week)
            setSignalChartData(PerformanceType.WEEK)
        }
        // A new panel is created around varietyChart on each success and fed the symbol list
        // whether it is empty or not.
        val symbolPerformanceView = SymbolPerformanceChartPanel(
            contentBinding.varietyChart as BarChart, this
        )
        symbolPerformanceView.setData(bean.symbolPerformanceList)

    }

    private fun setHeaderBaseInfo(bean: StrategyPerformanceBean) {
        binding.baseHeader.strategyCount.text =
            if (bean.strategyCount == null) "- -" else bean.strategyCount.toString()
        binding.baseHeader.signalCount.text =
            if (bean.signalCount == null) "- -" else bean.signalCount.toString()
        // In English or Spanish, a count above 1 switches to the plural title. For example, 2
        // gives strategy_counts, while 1 or null leaves the title unchanged.
        if (LanguageUtil.isEn() || LanguageUtil.isEs()) {//国际化适配
            if (bean.strategyCount != null && bean.strategyCount!! > 1) binding.baseHeader.strategyCountTitle.setText(
                R.string.strategy_counts
            )
            if (bean.signalCount != null && bean.signalCount!! > 1) binding.baseHeader.signalCountTitle.setText(
                R.string.signal_counts
            )
        }
        val totalProfitLoss = bean.totalProfitLoss
        if (totalProfitLoss == null) {
            binding.baseHeader.totalProfitLoss.text = "- -"
            binding.baseHeader.totalProfitLoss.setTextColor(
                ContextCompat.getColor(
                    this, R.color.font_3
                )
            )
        } else {
            // A positive value gets a "+" prefix and the market up color, and a negative value
            // gets pointValue's text with the down color. Zero and null both use font_3, showing
            // "0" and "- -" respectively.
            when {
                totalProfitLoss > 0 -> {
                    binding.baseHeader.totalProfitLoss.text =
                        "+${AiSignalHelper.pointValue(totalProfitLoss)}"
                    binding.baseHeader.totalProfitLoss.setTextColor(MarketUiHelper.getInstance().upColor)
                }

                totalProfitLoss < 0 -> {
                    binding.baseHeader.totalProfitLoss.text =
                        AiSignalHelper.pointValue(totalProfitLoss)
                    binding.baseHeader.totalProfitLoss.setTextColor(MarketUiHelper.getInstance().downColor)
                }

                else -> {
                    binding.baseHeader.totalProfitLoss.text = "0"
                    binding.baseHeader.totalProfitLoss.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.font_3
                        )
                    )
                }
            }
        }
    }

    private lateinit var signalChartPanel: SignalPerformanceChartPanel
    private lateinit var signalChartPanelMonth: SignalPerformanceChartPanel
    /**
     * Index 0 of recentPerformanceList holds the week data and index 1 the month data. A null bean
     * or list makes the first check true, so the !! below only run on a non-empty list, which also
     * makes index 0 present.
     */
    fun setSignalChartData(type: PerformanceType) {
        if (performanceBean?.recentPerformanceList.isNullOrEmpty()) {
            recentChartStateLayout?.showEmptyData()
        } else {
            if (type == PerformanceType.WEEK) {
                recentChartStateLayout?.showContent()
                contentBinding.recentChart.visibility = View.VISIBLE
                contentBinding.recentChartMonth.visibility = View.GONE
                signalChartPanel.setData(
                    PerformanceType.WEEK,
                    performanceBean!!.recentPerformanceList!![0].performanceList,
                )
            } else {
                // With a one-element list, WEEK draws normally, while MONTH finds no item and
                // shows the empty state instead of failing.
                val monthItem = performanceBean!!.recentPerformanceList!!.getOrNull(1)
                if (monthItem == null) {
                    recentChartStateLayout?.showEmptyData()
                    return
                }
                recentChartStateLayout?.showContent()
                contentBinding.recentChart.visibility = View.GONE
                contentBinding.recentChartMonth.visibility = View.VISIBLE
                signalChartPanelMonth.setData(
                    PerformanceType.MONTH,
                    monthItem.performanceList,
                )
            }
        }
    }

    /**
     * Only the chart switches to empty. The header and the cached performanceBean keep their
     * earlier values.
     */
    override fun getPerformanceFail(isServerError: Boolean, msg: String?) {
        binding.refresh.finishRefresh()
        recentChartStateLayout?.showEmptyData()
    }

    /**
     * A null bean is handed to monthlyView unchanged, leaving the null case to monthlyView.
     */
    override fun showMonthlyStatistics(bean: MonthlyStatisticsBean?) {
        contentBinding.monthlyView.setData(bean)
    }

    override fun showBestAccounts(accounts: List<BestAccountBean>) {
        bestAccountAdapter.submitData(accounts)
        // The title and list are hidden together when no accounts come back.
        contentBinding.bestAccountTitle.isVisible = accounts.isNotEmpty()
        contentBinding.bestAccountRecycler.isVisible = accounts.isNotEmpty()
    }

    private fun setBestStrategyData(list: List<BestStrategyBean>?) {
        if (list.isNullOrEmpty()) {
            contentBinding.bestStrategyTitle.visibility = View.GONE
            contentBinding.bestStrategyRecycler.visibility = View.GONE
            bestStrategyAdapter.clear()
        } else {
            contentBinding.bestStrategyTitle.visibility = View.VISIBLE
            contentBinding.bestStrategyRecycler.visibility = View.VISIBLE
            bestStrategyAdapter.submitData(list)
        }
    }

    /**
     * This wraps only the recent-performance chart, so its empty and content states cover the week
     * and month charts but not the other sections.
     */
    private var recentChartStateLayout: StateLayout? = null

    private fun initStateLayout() {
        recentChartStateLayout = StateLayout.Builder(contentBinding.recentChart)
            .setStyle(1)
            .create()
    }
}

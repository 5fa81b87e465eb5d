/*
 * Shows the portrait chart page of a market detail screen and carries out the view side of two
 * presenters: a chart presenter, which receives the stock bean from the arguments, and a
 * statistics presenter. Presenter callbacks update the header, the base info view and the chart
 * and target panels. Optional sections (related news, analyst rating, contract info, indicator
 * pattern, F10 news) come from stubs, which are inflated when their first result arrives; boolean
 * flags record each inflation and are reset for every new view. Scrolling past a threshold toggles
 * the title in the host activity. A landscape chart is opened for result, and on return the
 * fragment reloads candles and reapplies the stored indicator settings.
 */
package com.evretra.bls.market.detail.main.v2.chart

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentChartBinding
import com.evretra.bls.market.define.MarketHistoryTypeDefine
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.land.view.MarketDetailLandActivity
import com.evretra.bls.market.detail.main.presenter.ImpBaseMarketDetailPresenter
import com.evretra.bls.market.detail.main.v2.MarketDetailV2Activity
import com.evretra.bls.market.detail.main.v2.MarketStatusSubscribeHelper
import com.evretra.bls.market.detail.main.v2.PushMarketStatusEvent
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.market.detail.main.v2.statistical.StatisticsMVP
import com.evretra.bls.market.detail.main.v2.statistical.StatisticsPresenter
import com.evretra.bls.market.detail.main.v2.view.AnalystRatingsView
import com.evretra.bls.market.detail.main.v2.view.ContractInfoBean
import com.evretra.bls.market.detail.main.v2.view.ContractInfoView
import com.evretra.bls.market.detail.main.v2.view.IndicatorPatternView
import com.evretra.bls.market.detail.main.v2.view.RelatedNewsView
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.main.view.MarketDetailF10Activity
import com.evretra.bls.market.detailf10.page.news.view.MarketF10NewsView
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.entity.TargetSettingBean
import com.evretra.bls.market.event.ExStatusChangeEvent
import com.evretra.bls.market.event.MarketPreOrAfterEvent
import com.evretra.bls.market.event.MarketTargetChangeEvent
import com.evretra.bls.market.markettarget.view.MarketTargetActivity
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.market.utils.MarketSpUtil
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.ScreenUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "MARKET_DETAIL_CHART_FRAGMENT", type = 1)
class ChartFragment : BaseChartFragment(), ChartDetailMVP.IView, StatisticsMVP.IView {

    /**
     * The presenter gets the fragment as its view. Several methods cast it to ChartPresenter or
     * ImpBaseMarketDetailPresenter, so it must stay an instance of both or those casts throw.
     */
    private val presenter: ChartDetailMVP.IPresenter = ChartPresenter(this)
    /**
     * Attached in attachPresenter and detached in onDestroyView.
     */
    private val statisticalPresenter = StatisticsPresenter(this)

    /**
     * Remembers the last title state sent to the host, so the scroll listener notifies only when
     * the threshold is crossed, not on every scroll step.
     */
    private var isShow = false
    /**
     * Each of these flags records whether its stub has been inflated. A stub can be inflated only
     * once, so later updates find the inflated view by id instead.
     */
    private var analystInflate = false
    private var relatedNewsInflate = false
    private var infoFormInflate = false
    private var indicatorFormInflate = false

    private lateinit var binding: MarketFragmentChartBinding
    /**
     * Scroll offset in pixels (84dp converted) at which the host title is shown or hidden.
     */
    private val threshold = ScreenUtil.dp2px(84f)
    /**
     * The period shown in the indicator view and passed to refresh. It changes when the user picks
     * a period there.
     */
    private var indicatorPeriod = 15

    override fun getLayoutId(): Int = R.layout.market_fragment_chart
    /**
     * Attaches the statistics presenter as a side effect and returns only the chart presenter to
     * the base class.
     */
    override fun attachPresenter(): IBasePresenter {
        statisticalPresenter.attachView(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MarketFragmentChartBinding.bind(view)
        // A new view brings new, uninflated stubs.
        analystInflate = false
        relatedNewsInflate = false
        infoFormInflate = false
        indicatorFormInflate = false
        binding.chartV.chart.setAdaptConflict(true)
        arguments?.apply {
            // The cast is not a safe cast, so a missing or differently typed "action_data"
            // argument throws. The bean must be set before the other presenter calls below, which
            // read it back.
            presenter.v2pSetMarketDetailBean(getSerializable("action_data") as MarketStockBaseBean)

            // An absent or other-typed "action_tag" gives null, and the F10 steps below are then
            // skipped.
            val bean = getSerializable("action_tag") as? MarketF10RouteBean
            val stockBaseBean = presenter.v2pGetDataBean()
            // Only a value bean carries a UTC offset; a plain base bean leaves the chart panel's
            // setting unchanged.
            if (stockBaseBean is MarketStockValueBean) {
                chartPanel.setUtc(stockBaseBean.utc)
            }
            preSetUI(stockBaseBean)

            // Statistics are requested for stock main types and for main type "103"; other
            // instruments get none.
            if (MarketConstants.isStock(stockBaseBean.mainType) ||
                stockBaseBean.mainType == "103"
            ) {
                statisticalPresenter.getStockStatistics(stockBaseBean.stockId)
            }

            // A route bean marks the page as F10: the presenter is flagged, common statistics are
            // requested, and the F10 news section is inflated from the route children.
            bean?.let {
                presenter.v2pSetIsF10(true)
                statisticalPresenter.getStockStatisticsCommon(stockBaseBean.stockId)
                setF10View(it)
            }
            // 初始化新代码的请求
            presenter.v2pInitData()
            // Paired with disConnect in onDestroyView.
            MarketStatusSubscribeHelper.connect()
        }
    }

    /**
     * Wires the click, scroll and refresh listeners. It runs only from the delayed post in
     * onLazyLoad, never during onViewCreated.
     */
    private fun lazyInit() {
        chartPanel.v2panelAddEnLargeView().setOnClickListener { clickChart() }
        binding.chartV.chartTopMenu.binding.vHelp.setOnClickListener { presenter.v2pOnClickHelp() }
        scrollSetting()
        binding.flVipTips.setOnClickListener { clickVipTips() }
        binding.detailHeader.setOnAnnouncementClickListener { clickAnnouncement(it) }
        binding.detailHeader.setOnAddRemindClickListener {
            presenter.addRemind(it)
        }
        binding.detailHeader.setOnDelRemindClickListener {
            presenter.delRemind(it)
        }
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        // A pull refreshes with the current indicator period and then re-requests the newer data.
        // The spinner is stopped by p2vShowSnapshotData or getSnapshotError.
        binding.smartRefresh.setOnRefreshListener {
            presenter.refresh(indicatorPeriod)
            // 初始化新代码的请求
            presenter.v2pRefreshData()
        }
    }

    override fun onLazyLoad() {
        // Posted to the main thread with a 16 ms delay. The context check skips the setup if the
        // fragment has been detached in the meantime.
        SimpleTask.postDelayed2MainUIThread({ if (context != null) lazyInit() }, 16)
    }

    override fun onResume() {
        // Registered on every resume; p2vOpenLand unregisters before the landscape screen opens,
        // and the resume on return registers again.
        super.onResume()
        (presenter as ChartPresenter).registerEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the statistics presenter (attached in attachPresenter) along with the view.
        statisticalPresenter.detachView()
        MarketStatusSubscribeHelper.disConnect()
    }

    private fun scrollSetting() {
        binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > threshold && !isShow) {
                isShow = true
                val activity = requireActivity()
                if (activity is MarketDetailV2Activity) {
                    activity.fromChartShowTitle(true)
                }
            } else if (scrollY < threshold && isShow) {
                isShow = false
                val activity = requireActivity()
                if (activity is MarketDetailV2Activity) {
                    activity.fromChartShowTitle(false)
                }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2 is the request code used by p2vOpenLand. A result without data leaves the chart
        // untouched.
        if (requestCode == 2) {
            if (data != null) {
                // The landscape screen may have changed indicator settings, so candles are
                // reloaded with the current time and the stored history type. The main target,
                // other targets and pattern are then reapplied from the stored record.
                val marketRecord = MarketSpUtil.getMarketRecord()
                (presenter).v2pLoadKData(false, DateUtils.getMills(), MarketSpUtil.getHistoryType())
                otherTargetPanel.resetShow(marketRecord.showOtherTargetSet, marketRecord.otherTargetSet)
                setOtherTarget(marketRecord.otherTargetSet, marketRecord.showOtherTargetSet)
                mainTargetPanel.resetShow(marketRecord.showMainTarget, marketRecord.mainTargetSet)
                setMainTarget(marketRecord.showMainTarget)
                patternPanel.showPattern(MarketSpUtil.getMainPattern())
                setSciKPattern(MarketSpUtil.getMainPattern())
            }
        }
    }

    override fun p2vShowTab(bean: MarketHistoryTypeDefine) {
        // Forwards the presenter's tab choice to the time panel.
        iActivity2TimePanel.a2panelShowTab(bean)
    }

    // ///////////////////////// 行情详情main页的UI //////////////////
    private fun preSetUI(bean: MarketStockBaseBean) {
        binding.baseInfoView.preInitUI(bean)
        binding.detailHeader.preSetUI(bean)
    }

    /**
     * Unregisters the presenter before leaving, so events are not handled while the landscape
     * screen is open. The bean's exStatus is set to 1 or 0 from the presenter flag and passed with
     * the scale under the keys the landscape activity reads.
     */
    override fun p2vOpenLand(dataBean: MarketStockBaseBean) {
        (presenter as ChartPresenter).unRegisterEventBus()
        dataBean.exStatus = if ((presenter as ImpBaseMarketDetailPresenter).isExStatus) 1 else 0
        val bundle = Bundle()
        bundle.putSerializable("action_tag", dataBean)
        bundle.putDouble(
            "cal_scale_key",
            (presenter as ImpBaseMarketDetailPresenter).calScale
        )
        val intent = Intent(requireContext(), MarketDetailLandActivity::class.java).putExtras(bundle)
        // Request code 2 routes the result to the branch in onActivityResult.
        startActivityForResult(intent, 2)
    }

    override fun p2vShowSnapshotData(stockDataBean: MarketStockBaseBean) {
        // Shows the cached value for this stock first; p2vShowCurData ignores a null lookup.
        p2vShowCurData(MarketHelper.getInstance().getValueBean(stockDataBean.stockId))
        if (stockDataBean is MarketStockValueBean) {
            chartPanel.setUtc(stockDataBean.utc)
        }
        chartPanel.v2panelSetPointNum(stockDataBean.precision)
        binding.detailHeader.setSnapshotData(stockDataBean.stockId)
        // Ends a pending pull-to-refresh once the snapshot arrives.
        binding.smartRefresh.finishRefresh()
    }

    // 获取到快照数据失败
    override fun getSnapshotError() {
        // Ends the refresh on failure as well, so the spinner does not stay open.
        binding.smartRefresh.finishRefresh()
    }

    /**
     * Applies the target settings to both target panels, the chart and the pattern panel in one
     * pass.
     */
    override fun p2vSetTargetSetting(mainPattern: Int, model: TargetSettingBean) {
        super.p2vSetTargetSetting(mainPattern, model)
        mainTargetPanel.initTarget(model.mainTargetSet, model.showMainTarget)
        otherTargetPanel.initTarget(model.otherTargetSet, model.showOtherTargetSet)
        setOtherTarget(model.otherTargetSet, model.showOtherTargetSet)
        setMainTarget(model.showMainTarget)
        patternPanel.showPattern(mainPattern)
        setSciKPattern(mainPattern)
    }

    override fun p2vOpenTargetSetting(exStatus: Boolean) {
        MarketTargetActivity.openSelf(requireActivity(), exStatus)
    }

    override fun p2vChangeTarget(event: MarketTargetChangeEvent) {
        val marketRecord = MarketSpUtil.getMarketRecord()
        // The shown main target is reset only when the event says it was removed. The panel's
        // selection is refreshed either way.
        if (event.isHasRemoveShowMain) {
            setMainTarget(marketRecord.showMainTarget)
        }
        mainTargetPanel.resetShow(marketRecord.showMainTarget, marketRecord.mainTargetSet)
        // Each hidden secondary index is removed from the chart before the panel is reset to the
        // stored record.
        for (hideIndex in event.hideOtherTarget) {
            removeTarget(hideIndex)
        }
        otherTargetPanel.resetShow(marketRecord.showOtherTargetSet, marketRecord.otherTargetSet)
    }

    override fun p2vShowCurData(bean: MarketStockValueBean?) {
        // A null bean, such as a stock with no cached value, leaves the display unchanged.
        if (bean == null) return
        if ((presenter as ImpBaseMarketDetailPresenter).isExStatus) {
            // In ex status, stored values 2, 1 and 0 pick the post, pre and none labels; any other
            // value leaves the previous label text.
            when (MarketSpUtil.getCurrentReversion()) {
                2 -> {
                    binding.chartV.tvReversion.setText(R.string.forex_fq_post)
                }
                1 -> {
                    binding.chartV.tvReversion.setText(R.string.forex_fq_pre)
                }
                0 -> {
                    binding.chartV.tvReversion.setText(R.string.forex_fq_not)
                }
            }
        } else {
            binding.chartV.tvReversion.text = ""
        }
        // For non-Chinese languages the label's top margin and left padding are set on every call.
        // The values are fixed, so repeating the call gives the same layout.
        if (!LanguageUtil.isZh()) {
            val params = binding.chartV.tvReversion.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, ScreenUtil.dp2px(25f), 0, 0)
            binding.chartV.tvReversion.setPadding(ScreenUtil.dp2px(12f), 0, 0, 0)
            binding.chartV.tvReversion.layoutParams = params
        }
        binding.baseInfoView.setData(presenter.v2pGetDataBean().precision, bean)
        binding.detailHeader.processingPushData(bean)
        // Posted on every call, pushes included, so subscribers get the ex-status flag with each
        // value update.
        EventBus.getDefault().post(ExStatusChangeEvent((presenter as ImpBaseMarketDetailPresenter).isExStatus))
        val activity = requireActivity()
        // The host title is updated only when the host is the V2 detail activity; other hosts are
        // not notified.
        if (activity is MarketDetailV2Activity) {
            activity.updateTitleValue(presenter.v2pGetDataBean().precision, bean)
        }
    }

    override fun clickChart() {
        // The presenter decides what a chart click does; p2vOpenLand is one of its view callbacks.
        presenter.v2pOnClickChart()
    }

    override fun showMainTarget() {
        super.showMainTarget()
        mainTargetPanel.showMainTarget()
    }

    override fun setOtherTarget(otherTarget: List<Int>, showOtherTarget: List<Int>) {
        // Adds the targets to the chart's secondary indicator helper, then calls initTarget with
        // 100dp converted to pixels.
        chartPanel.v2panelGetOtherSciUtil().addAllSciTargets(otherTarget, showOtherTarget)
        initTarget(ScreenUtil.dp2px(100f))
    }

    override fun p2vMarketStatusChangeEvent(status: Int) {
        binding.baseInfoView.resetMarketStatus(status)
        // Per the inline note, 10 and 11 are pre-market and after-hours, and only these statuses
        // update the header.
        if (status == 10 || status == 11) { // 盘前或盘后
            binding.detailHeader.marketPreOrAfterEvent(presenter.v2pGetDataBean().stockId)
        }
    }

    // 相关新闻
    override fun m2pRelatedNewsSuccess(newsList: MutableList<MarketNewsBean>) {
        // The stub is inflated only for a non-empty list. An empty first result leaves it
        // uninflated, so a later non-empty result can still inflate it.
        if (!relatedNewsInflate) {
            if (!newsList.isNullOrEmpty()) {
                relatedNewsInflate = true
                val newsView = (binding.relatedNewsStub.inflate() as RelatedNewsView).apply {
                    setNews(newsList)
                    setOnMoreClickListener {
                        val activity = requireActivity()
                        if (activity is MarketDetailV2Activity) {
                            // Tab id 72 is passed to the host unchanged.
                            activity.shiftTab(72)
                        }
                    }
                }
            }
        } else {
            // 本来就显示了
            val newsView = binding.root.findViewById<RelatedNewsView>(R.id.related_news)
            newsView.setNews(newsList)
            // Once inflated, the section is hidden rather than removed when a later list is empty.
            newsView.visibility = if (newsList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun clickVipTips() {
        // A logged-out user is sent to login with argument 2; a logged-in user who is not a VIP is
        // sent to the VIP page; a VIP user stays on the page.
        if (LoginUtil.isLogin()) {
            if (!LoginUtil.isVip()) {
                PageJumpUtil.startApplyVip()
            }
        } else {
            PageJumpUtil.startLogin(2)
        }
    }

    // 分析师评级
    override fun p2vGetAnalystSuccess(analystRatingInfo: AnalystRatingInfo) {
        // The first result inflates the stub and sets the "more" link to tab 82; later results
        // only rebind the inflated view.
        if (!analystInflate) {
            analystInflate = true
            (binding.analystRatingStub.inflate() as AnalystRatingsView).apply {
                bindData(analystRatingInfo)
                setOnMoreClickListener {
                    val activity = requireActivity()
                    if (activity is MarketDetailV2Activity) {
                        activity.shiftTab(82)
                    }
                }
            }
        } else {
            binding.root.findViewById<AnalystRatingsView>(R.id.v_analyst_rating).bindData(analystRatingInfo)
        }
    }

    override fun p2vGetAnalystFail() {
        // A failure also inflates the stub, so the empty state shows and the flag still moves to
        // true.
        if (!analystInflate) {
            analystInflate = true
            ((binding.analystRatingStub.inflate()) as AnalystRatingsView).showEmpty()
        } else {
            binding.root.findViewById<AnalystRatingsView>(R.id.v_analyst_rating).showEmpty()
        }
    }

    /////////////////////////////////////////////////////////////////
    override fun p2vShowContractInfoData(data: ContractInfoBean) {
        // First data inflates the contract section; later data rebinds the view with id
        // contract_info.
        if (!infoFormInflate) {
            infoFormInflate = true
            (binding.contractInfoStub.inflate() as ContractInfoView).setData(data)
        } else {
            binding.root.findViewById<ContractInfoView>(R.id.contract_info).setData(data)
        }
    }

    override fun showIndicatorForm(bean: MarketTechniqueDataBean) {
        // A bean without technique data still inflates the section, showing the empty state
        // instead of a summary.
        if (!indicatorFormInflate) {
            indicatorFormInflate = true
            (binding.indicatorPatternStub.inflate() as IndicatorPatternView).apply {
                initIndicatorView(this)
                bean.marketTechniqueBean?.let {
                    setData(it.summarizeBean)
                } ?: showEmpty()
            }
        } else {
            bean.marketTechniqueBean?.let {
                binding.root.findViewById<IndicatorPatternView>(R.id.indicator_pattern).setData(it.summarizeBean)
            } ?: binding.root.findViewById<IndicatorPatternView>(R.id.indicator_pattern).showEmpty()
        }
    }

    /**
     * isServerError is not read: both kinds of error show the same empty state, and the section is
     * inflated if needed.
     */
    override fun getIndicatorError(isServerError: Boolean) {
        if (indicatorFormInflate) {
            binding.root.findViewById<IndicatorPatternView>(R.id.indicator_pattern).showEmpty()
        } else {
            indicatorFormInflate = true
            (binding.indicatorPatternStub.inflate() as IndicatorPatternView).apply {
                initIndicatorView(this)
                showEmpty()
            }
        }
    }

    /**
     * Shared setup for the indicator view whether it was inflated on success or on error.
     */
    private fun initIndicatorView(view: IndicatorPatternView) {
        view.setMoreClickListener {
            val activity = requireActivity()
            // The F10 host switches to tab "4" and the V2 host to tab 73; any other host does
            // nothing.
            if (activity is MarketDetailF10Activity) {
                activity.changeTab("4")
            } else if (activity is MarketDetailV2Activity) {
                activity.shiftTab(73)
            }
        }
        view.setPeriod(indicatorPeriod)
        view.setOnPeriodSelectedListener {
            // The new period is stored before the request, so a later pull-to-refresh uses it too.
            indicatorPeriod = it
            presenter.getIndicatorForm(presenter.v2pGetDataBean().stockId, presenter.v2pGetDataBean().symbol, it)
        }
    }

    override fun showAnnouncements(beans: MutableList<AnnouncementF10Bean>) {
        binding.detailHeader.setAnnouncements(beans)
    }

    override fun showStockStatisticsSuccess(bean: StockStatisticsBean) {
        binding.detailHeader.setStatisticsData(bean.stockId, bean, true)
    }

    private fun setF10View(f10RouteBean: MarketF10RouteBean) {
        // Returns without inflating anything when the stock id is null.
        presenter.v2pGetDataBean().stockId ?: return
        var newsInflate = false
        // A null children list inflates nothing. Example: children labelled "2_1", "1_2", "1_3"
        // inflate once, for "1_2".
        f10RouteBean.children?.forEach {
            // Only the first child labelled "1_1", "1_2" or "1_3" inflates the news section. Other
            // labels are ignored.
            when (it.labelId) {
                "1_1",
                "1_2",
                "1_3" -> if (!newsInflate) {
                    newsInflate = true
                    (binding.f10NewsStub.inflate() as MarketF10NewsView).initData(presenter.v2pGetDataBean().stockId, it) {
                        val activity = requireActivity()
                        if (activity is MarketDetailF10Activity) {
                            activity.changeTab("1")
                        }
                    }
                }
            }
        }
    }

    private fun clickAnnouncement(bean: AnnouncementF10Bean) {
        // Announcements with a null or empty id are not clickable.
        if (bean.id.isNullOrEmpty()) return
        // 1-财经新闻 2-机构报告 3-公司公告 4-分红融资
        when (bean.dataType) {
            1 -> {
                // 新闻
                if (presenter.v2pGetDataBean().isStock) {
                    PageJumpUtil.startMarketNews2(bean.id, "1", presenter.v2pGetDataBean().stockId)
                } else {
                    PageJumpUtil.startMarketNews2(bean.id, "1")
                }
            }
            2 -> {
                // 机构报告
                val info = CalendarReportJumpInfo()
                info.id = bean.id
                info.mainType = presenter.v2pGetDataBean().mainType
                info.stockId = presenter.v2pGetDataBean().stockId
                info.marketType = presenter.v2pGetDataBean().marketType
                info.symbol = presenter.v2pGetDataBean().symbol
                info.releasedDate = bean.showTimestamp
                PageJumpUtil.startCalendarReport(info)
            }
            3 -> {
                // 公司公告
                val info = CalendarStockJumpInfo()
                info.id = bean.id
                info.mainType = presenter.v2pGetDataBean().mainType
                info.stockId = presenter.v2pGetDataBean().stockId
                info.marketType = presenter.v2pGetDataBean().marketType
                info.symbol = presenter.v2pGetDataBean().symbol
                info.releasedDate = bean.showTimestamp
                PageJumpUtil.startCalendarStock(info)
            }
            4 -> {
                // 分红融资
                val info = CalendarDividendJumpInfo()
                info.id = bean.id
                info.mainType = presenter.v2pGetDataBean().mainType
                info.stockId = presenter.v2pGetDataBean().stockId
                info.marketType = presenter.v2pGetDataBean().marketType
                info.symbol = presenter.v2pGetDataBean().symbol
                info.releasedDate = bean.showTimestamp
                PageJumpUtil.startCalendarDividend(info)
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. It receives events only while the fragment
     * is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun marketPreOrAfterEvent(event: MarketPreOrAfterEvent) {
        // Events for other stocks are ignored.
        if (presenter.v2pGetDataBean().stockId == event.stockId) {
            binding.detailHeader.marketPreOrAfterEvent(event.stockId)
        }
    }

    /**
     * 收到行情状态改变的推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMarketStatusEvent(event: PushMarketStatusEvent) {
        // The status view is updated only when a cached value bean exists for the pushed stock id.
        if (presenter.v2pGetDataBean()?.stockId == event.stockId) {
            MarketHelper.getInstance().getValueBean(event.stockId)?.let { value ->
                binding.baseInfoView.updateMarketStatus(value)
            }
        }
    }

}

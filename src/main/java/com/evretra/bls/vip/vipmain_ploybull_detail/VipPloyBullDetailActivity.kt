/*
 * Shows one trading strategy as a single scrolling list of mixed rows, with one binder registered
 * per row class, and keeps that list in step with server data and live order pushes. The presenter
 * runs the requests, and each success callback writes into shared beans (overview, performance,
 * analysis and account info) that sit in the list, then redraws the adapter. The position-duration
 * list is fetched in batches, and only after the last batch does the order (ticket) page get
 * requested, so refreshes flow overview → position durations → ticket page → list rebuild.
 * EventBus order pushes change pageData and the matching adapter rows in place. A floating tab
 * strip follows the scroll position, and a tab click scrolls to that tab's section.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Builder
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.entity.vip.AnalystInfo
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.event.SubscribeUnBindEmailEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.vip.entity.OrderTypeBean
import com.evretra.bls.uilib.push.event.ZmqEvent
import com.evretra.bls.uilib.push.task.OrderZeroManager
import com.evretra.bls.uilib.push.task.bean.OrderSZmqBean
import com.evretra.bls.uilib.push.task.bean.OrderTZmqBean
import com.evretra.bls.uilib.push.task.bean.OrderZmqSubEvent
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.FragmentUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.UiHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.push.event.RefreshSubscribeRedPointEvent
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyDetailBinding
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean
import com.evretra.bls.vip.utils.PloyCommonApiUtils
import com.evretra.bls.vip.vipmain_ploy_ask.VipPloyDetailAskFragment
import com.evretra.bls.vip.vipmain_ploy_detail.binder.DisclaimerBinder
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipPloyHeaderBinder
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipPloySignalBinder
import com.evretra.bls.vip.vipmain_ploy_detail.entity.DisclaimerModel
import com.evretra.bls.vip.vipmain_ploy_suggest.VipPloySuggestFragment
import com.evretra.bls.vip.vipmain_ploybull_detail.binder.DataEmptyBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.binder.TradeOrderBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.binder.TradeOrderLockBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.binder.VipPloyBullAnalysisBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.binder.VipPloyBullOverviewBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.binder.VipPloyBullPerformanceBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.binder.VipPloyBullTradeOrderBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.BullAccountInfoBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.BullAccountInfoPlayLoadBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.DataStatisticsBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.EarningsPerformanceBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.EmptyDataBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.OrderStatus
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.PositionDurationDataBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketType
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingAccountBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingDataDistributionBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingPositionDurationBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingProfitReportVO
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TransactionAnalysisBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.UnSubscribeLockBean
import com.evretra.bls.vip.vipmain_ploybull_statistics.VipPloyBullStatisticsFragment
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

import java.util.Collections

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The router can open this screen by this key. start() below opens it directly, putting the
 * strategy id into the intent.
 */
@SimpleRouterClassRegister(key = "VIP_ACTIVITY_BULL_PLOY_DETAIL", type = 0)
class VipPloyBullDetailActivity : BaseBindingActivity<VipActivityPloyDetailBinding>(),
    VipPloyBullDetailContract.View {

    /**
     * Declared before the binders because property initializers run in order, and
     * vipPloyBullTradeOrderBinder reads presenter.mCurOrderParams while it is being built.
     */
    private val presenter = VipPloyBullDetailPresenter(this)

    /**
     * Assigned in initView and used by the scroll listener to move the tab indicator, so it must
     * be set before the first scroll event.
     */
    private lateinit var tabHelper: FragmentContainerHelper
    /**
     * Built in initView. Its retry handler dereferences it with !!, which is only valid after that
     * assignment.
     */
    private var stateLayout: StateLayout? = null
    /**
     * Each show method creates a new fragment and stores it here, so the matching close method can
     * hide that same instance after the exit animation.
     */
    private var askFragment: VipPloyDetailAskFragment? = null
    private var suggestFragment: VipPloySuggestFragment? = null
    private var statisticsFragment: VipPloyBullStatisticsFragment? = null
    /**
     * Starts empty so initView can place it in the list. An overview success replaces it, and the
     * ticket-page callback rebuilds the list from whatever instance this field holds then.
     */
    private var tradingAccountBean = TradingAccountBean()
    /**
     * The same instance stays in the list, so the report and statistics callbacks mutate it in
     * place and only need notifyDataSetChanged.
     */
    private var earningsPerformanceBean = EarningsPerformanceBean()
    /**
     * Mutated in place by the variety-distribution, position-duration-data and
     * position-duration-list callbacks, then redrawn.
     */
    private var transactionAnalysisBean = TransactionAnalysisBean()
    /**
     * Collects batches of position-duration rows. reloadPositionDurationList swaps in a new list,
     * and the finished list is handed to transactionAnalysisBean only after the final batch.
     */
    private var tradingPositionDurationList = mutableListOf<TradingPositionDurationBean>()
    /**
     * Weekly report rows. Each new page is reversed and inserted at the front, and the list is
     * cleared first when isTabChange is set.
     */
    private var tradingProfitList = mutableListOf<TradingProfitReportVO>()
    /**
     * Monthly report rows, filled the same way as the weekly list. The performance bean points at
     * whichever list was filled last.
     */
    private var tradingProfitMonthList = mutableListOf<TradingProfitReportVO>()
    /**
     * Sits at list position 5. Push events and the ticket-page attach write into its fields, and
     * an account-info success replaces the whole object.
     */
    private var bullAccountInfoBean = BullAccountInfoBean()
    /**
     * Filled from the "action_tag" extra in initIntentData and used as the key for every presenter
     * request and for matching push events.
     */
    private var strategyId = ""

    /**
     * Running sum of every dy passed to onScrolled.
     */
    private var scrollY = 0
    /**
     * Five tab titles. Title i scrolls the list to position 0 when i is 0 and to position i + 1
     * otherwise, so index 4 (orders) lands on position 5, the account-info row.
     */
    private val chartType = mutableListOf(
        BLStringUtils.getString(R.string.vip_strategy_recent),
        BLStringUtils.getString(R.string.vip_strategy_sum),
        BLStringUtils.getString(R.string.vip_strategy_win_curve),
        BLStringUtils.getString(R.string.vip_strategy_trading_analytics),
        BLStringUtils.getString(R.string.vip_strategy_trading_orders)
    )

    //表格的当前页数
    private var pageIndex = 1

    //每页的个数
    var pageSize = 21
    /**
     * Ticket rows from the latest ticket-page response. Push handlers only act while this is
     * non-empty, and they match tickets here by their ticket field before touching the adapter.
     */
    var pageData: MutableList<TicketBean> = ArrayList()

    //月统计的个数
    var monthPageSize = 12

    //报表类型 2 请求周数据，其余请求月数据
    private var reportType = 4

    //持仓时长列表的起始位置
    private var positionPageIndex = 0L

    //盈利率统计周期
    private var statisticalPeriod = 4

    //交易分析中品种分布的统计周期
    private var analysisPeriod = 0

    //账户收益
    var accountProfit = 0.0f

    //历史收益
    var accountHistoryProfit = 0.0f

    //手数
    var lots = 0.0f

    //是否切换tab 切换tab后清空之前的报表数据
    var isTabChange = false

    /**
     * Set once the first overview arrives. After that, overview errors only toast and stop the
     * refresh, instead of replacing the list with an error view.
     */
    private var hasData = false

    private val vipPloyHeaderBinder = VipPloyHeaderBinder()
    private val vipPloyRecentBinder = VipPloySignalBinder(2)
    private val vipPloyBullOverviewBinder = VipPloyBullOverviewBinder()
    /**
     * The first callback handles a switch between weekly and monthly reports. The second reloads
     * the statistics for a newly chosen period.
     */
    private val vipPloyBullPerformanceBinder = VipPloyBullPerformanceBinder(
        { type ->
            reportType = type
            // Makes the next report response clear the rows collected so far instead of prepending
            // to them.
            isTabChange = true
            loadReportList()
        },
        { type ->
            statisticalPeriod = type
            // Only the statistics block is refetched here; the report rows are left untouched.
            presenter.v2pGetDataStatistics(strategyId, statisticalPeriod)
        }
    )
    /**
     * A new analysis period reloads the variety distribution, the position-duration summary and
     * the full position-duration list.
     */
    private val vipPloyBullAnalysisBinder =
        VipPloyBullAnalysisBinder({ type ->
            analysisPeriod = type
            with(binding.rvData) {
                // The loading view covers the list until the chain ends in a ticket-page success,
                // whose refresh branch calls showContentView.
                showLoadingView()
            }
            presenter.v2pGetVarietyDistribution(strategyId, analysisPeriod)
            presenter.v2pGetPositionDurationData(strategyId, analysisPeriod)
            // Clears the batches and starts again from the first cursor. When that chain ends, it
            // requests a ticket page as well.
            reloadPositionDurationList()
        })

    /**
     * Shares the presenter's mCurOrderParams object, so the binder and the presenter see the same
     * filter fields. The first callback picks the main order category, and the second picks a
     * sub-tab inside it.
     */
    private val vipPloyBullTradeOrderBinder =
        VipPloyBullTradeOrderBinder(
            presenter.mCurOrderParams,
            { index ->
                presenter.mCurOrderParams.pageIndex = 1
                // A new category starts again at page 1, so load more has to be re-enabled even if
                // the last page had hit the end.
                binding.rvData.canLoadMore = true
                // Only indexes 1, 2 and 4 change the filter. Any other index, for example 3, still
                // resets the page and re-requests with the previous ticket type and status.
                when (index) {
                    1 -> {
                        //历史订单
                        presenter.mCurOrderParams.ticketType = TicketType.ALL_HISTORY
                        // tradeOrderBinding gets the same isDeposit, isOrder and ticketStatus
                        // values as the request, so the ticket rows are drawn to match the
                        // category they came from.
                        presenter.mCurOrderParams.isDeposit = false
                        tradeOrderBinding.isDeposit = false
                        tradeOrderBinding.isOrder = false
                        presenter.mCurOrderParams.ticketStatus = OrderStatus.HISTORY
                        tradeOrderBinding.ticketStatus = OrderStatus.HISTORY
                    }
                    2 -> {
                        //持仓订单
                        presenter.mCurOrderParams.ticketType = TicketType.ALL
                        presenter.mCurOrderParams.isDeposit = false
                        tradeOrderBinding.isDeposit = false
                        tradeOrderBinding.isOrder = false
                        presenter.mCurOrderParams.ticketStatus = OrderStatus.POSITION
                        tradeOrderBinding.ticketStatus = OrderStatus.POSITION
                    }
                    // Deposit/withdrawal records use HISTORY status together with isDeposit =
                    // true, which the sub-tab callback and the push handlers later check.
                    4 -> {
                        //账面出入金
                        presenter.mCurOrderParams.ticketType = TicketType.INOUT_ALL
                        presenter.mCurOrderParams.isDeposit = true
                        tradeOrderBinding.isDeposit = true
                        tradeOrderBinding.isOrder = false
                        presenter.mCurOrderParams.ticketStatus = OrderStatus.HISTORY
                        tradeOrderBinding.ticketStatus = OrderStatus.HISTORY
                    }
                }
                // Uses the object just changed above. Its success callback rebuilds the list when
                // the presenter reports a refresh.
                presenter.v2pGetTicketListByPage(presenter.mCurOrderParams)
            },
            { tab: String ->
                //记录页数重置
                presenter.mCurOrderParams.pageIndex = 1
                // Same reset as the category callback: page 1 again and load more allowed.
                binding.rvData.canLoadMore = true
                // Matches by comparing the tab label with localized resource strings, so labels
                // must come from these same resources. Each pair of labels maps to one branch, and
                // isDeposit decides which meaning applies.
                when (tab) {
                    BLStringUtils.getString(R.string.vip_strategy_all_orders) -> {
                        //全部订单
                        if (presenter.mCurOrderParams.isDeposit) {
                            presenter.mCurOrderParams.ticketType = TicketType.INOUT_ALL
                        } else {
                            // In the order categories, "all" means ALL_HISTORY while the status is
                            // HISTORY and ALL otherwise. For example, the position category gives
                            // ALL.
                            if (presenter.mCurOrderParams.ticketStatus == OrderStatus.HISTORY) {
                                presenter.mCurOrderParams.ticketType = TicketType.ALL_HISTORY
                            } else {
                                presenter.mCurOrderParams.ticketType = TicketType.ALL
                            }
                            tradeOrderBinding.isOrder = false
                        }

                    }
                    // With isDeposit set this selects DEPOSIT records. Otherwise it selects
                    // pending orders and turns isOrder on so the rows use the pending-order
                    // layout.
                    BLStringUtils.getString(R.string.vip_strategy_hanging_order),
                    BLStringUtils.getString(R.string.vip_strategy_inout) -> {
                        //挂单 / 出入金
                        if (presenter.mCurOrderParams.isDeposit) {
                            presenter.mCurOrderParams.ticketType = TicketType.DEPOSIT
                        } else {
                            presenter.mCurOrderParams.ticketType = TicketType.PENDING_ORDER
                            tradeOrderBinding.isOrder = true
                        }

                    }
                    // With isDeposit set this selects CREDITS. Otherwise it selects MARKET_ORDERS
                    // and clears isOrder.
                    BLStringUtils.getString(R.string.vip_strategy_market_price),
                    BLStringUtils.getString(R.string.vip_strategy_credit_position) -> {
                        //市价单 / 信用持仓
                        if (presenter.mCurOrderParams.isDeposit) {
                            presenter.mCurOrderParams.ticketType = TicketType.CREDITS
                        } else {
                            presenter.mCurOrderParams.ticketType = TicketType.MARKET_ORDERS
                            tradeOrderBinding.isOrder = false
                        }

                    }
                }
                // The loading indicator is shown before the request so the list is covered until
                // the new page arrives.
                p2vShowLoading()
                presenter.v2pGetTicketListByPage(presenter.mCurOrderParams)
            })
    private val tradeOrderBinding = TradeOrderBinder()
    private val dataEmptyBinding = DataEmptyBinder()
    private val tradeOrderLockBinder = TradeOrderLockBinder()
    private val disclaimerBinder = DisclaimerBinder()
    /**
     * One instance is reused as the list footer, so the load-more branch can find it with
     * contains/indexOf and move it to the end.
     */
    private var disclaimerModel = DisclaimerModel("")

    companion object {
        // Stores the strategy id under "action_tag", the key that initIntentData reads back.
        fun start(context: Context, strategyId: String) {
            val intent = Intent(context, VipPloyBullDetailActivity::class.java)
            intent.putExtra("action_tag", strategyId)
            context.startActivity(intent)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): VipActivityPloyDetailBinding =
        VipActivityPloyDetailBinding.inflate(inflater, null, false)

    /**
     * 订单推送连接成功后重新发起订阅
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onZeroEvent(event: ZmqEvent) {
        // Runs on a background thread. When the order-push connection succeeds (or reconnects), it
        // posts a new subscribe event so pushes resume.
        if (event.type == "TYPE_ORDER" && event.connType == "CONNECTION_SUCCESS") {
            //订单推送连接成功
            EventBusUtil.post(OrderZmqSubEvent(true))
        }
    }

    /**
     * Registers for events, sets up the order-push connection, registers the row binders, shows
     * the six fixed rows, then builds the state layout and the tab strip.
     */
    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Initializes the push manager off the main thread, then posts a subscribe request once it
        // is ready.
        SimpleTask.runInBackground {
            OrderZeroManager.getInstance().init()
            EventBusUtil.post(OrderZmqSubEvent(true))
        }
        setSwipeBackEnable(false)
        binding.rvData.showContentView()
        // Load more starts enabled. The ticket-page callbacks later turn it off when a page is
        // short or empty.
        binding.rvData.canLoadMore = true
        binding.rvData.header.setHeaderStyle(R.color.black_2a, R.color.font_10)
        binding.rvData.footer.setFooterStyle(R.color.white, R.color.font_10)
        (binding.rvData.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Each list element is drawn by the binder registered for its runtime class. Change
        // animations were switched off just above, so notifyItemChanged from push updates redraws
        // a row in place without the default cross-fade.
        with(binding.rvData) {
            addItemBinder(AnalystInfo::class.java, vipPloyHeaderBinder)
            addItemBinder(VipPloyDetailBean::class.java, vipPloyRecentBinder)
            addItemBinder(TradingAccountBean::class.java, vipPloyBullOverviewBinder)
            addItemBinder(EarningsPerformanceBean::class.java, vipPloyBullPerformanceBinder)
            addItemBinder(TransactionAnalysisBean::class.java, vipPloyBullAnalysisBinder)
            addItemBinder(BullAccountInfoBean::class.java, vipPloyBullTradeOrderBinder)
            addItemBinder(TicketBean::class.java, tradeOrderBinding)
            addItemBinder(UnSubscribeLockBean::class.java, tradeOrderLockBinder)
            addItemBinder(EmptyDataBean::class.java, dataEmptyBinding)
            addItemBinder(DisclaimerModel::class.java, disclaimerBinder)
        }
        // Placeholder built from the still-empty account bean. The six rows that follow keep a
        // fixed order (positions 0–5), which the tab scroll offsets and the push handlers
        // (position 5, insert at 6) depend on.
        var bean = VipPloyDetailBean()
        bean.strategyName = tradingAccountBean.strategyName
        bean.overview = VipPloyDetailBean.Overview()
        bean.overview.signal = tradingAccountBean.signal
        with(binding.rvData) {
            setList(
                arrayListOf(
                    tradingAccountBean.analystInfo, bean, tradingAccountBean, earningsPerformanceBean,
                    transactionAnalysisBean, bullAccountInfoBean
                )
            )
            // Shows content at once with the placeholder rows, since the real data arrives through
            // the callbacks.
            showContentView()
        }
        // handlePageSelected on this helper moves the tab indicator without any pager attached.
        // The scroll listener calls it.
        tabHelper = FragmentContainerHelper(binding.tabLayout)
        // Retry here only switches the state layout back to its loading state; the list's own
        // retry listener reloads data.
        stateLayout = StateLayout.Builder(binding.rvData)
            .setFitsSystemWindows(true)
            .setOnRetryClick {
                stateLayout!!.showLoadingData()
            }
            .create()

        // The loading state stays up until the overview or ticket callbacks show content or an
        // error.
        p2vShowLoading()
        vInitTab()
        //跟随交易
        binding.tvSubscribe.setOnClickListener {
            // Uses the name and id from the latest overview. Before that arrives they come from
            // the empty placeholder bean.
            PloyCommonApiUtils.subscribe(
                this,
                tradingAccountBean.strategyName,
                tradingAccountBean.id
            )
        }
        binding.ivShare.setOnClickListener {
            // When the presenter has no status yet, the share button does nothing.
            presenter.ployStatus?.let {
                //策略状态受限时只提示信息，不进行分享
                if (it.equals("101C101")) {
                    presenter.ployStatusMsg?.let { statusMsg -> ToastUtil.show(statusMsg) }
                } else {
                    // The share key is the strategy id with "_2" appended; for example "abc"
                    // becomes "abc_2".
                    AndroidShareUtils.Share(
                        1,
                        ShareHelper.createPloyDetailShare(
                            tradingAccountBean.strategyName, strategyId + "_2"
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the tab strip with one title per chartType entry and a short underline indicator.
     */
    override fun vInitTab() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own widths and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return chartType.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = chartType[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.selectedColor = BLResUtils.getColor(R.color.color_d4b583)
                simplePagerTitleView.normalColor = BLResUtils.getColor(R.color.font_1)
                simplePagerTitleView.setOnClickListener {
                    val layoutManager = binding.rvData.getManagerBy<LinearLayoutManager>()
                    // The first tab scrolls to the very top. Every other tab skips one row: index
                    // 2 goes to position 3, the performance row.
                    if (index == 0) {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    } else {
                        // The 40dp offset leaves that much space above the target row once it is
                        // scrolled into place.
                        layoutManager.scrollToPositionWithOffset(
                            index + 1, ScreenUtil.dp2px(40f)
                        )
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In exact mode the 16dp lineWidth is used as it is, instead of stretching the
                // line to the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = dp(1).toFloat()
                indicator.lineHeight = dp(2).toFloat()
                indicator.lineWidth = dp(16).toFloat()
                indicator.yOffset = dp(11).toFloat()
                indicator.setColors(BLResUtils.getColor(R.color.color_d4b583))
                return indicator
            }
        }
        binding.tabLayout.navigator = commonNavigator
    }

    /**
     * Initial requests. The strategy id must be copied into mCurOrderParams here, because the
     * ticket-page request is sent later, at the end of the position-duration chain that the
     * overview success starts.
     */
    override fun onPresenterCreate() {
        //策略概览信息
        presenter.v2pGetStrategyOverviewInfo(strategyId)
        //盈利率列表
        loadReportList()
        //获取盈利率统计信息列表
        presenter.v2pGetDataStatistics(strategyId, statisticalPeriod)
        //订单列表的策略id
        presenter.mCurOrderParams.strategyId = strategyId
        //交易分配
        presenter.v2pGetVarietyDistribution(strategyId, analysisPeriod)
        // Uses the same analysisPeriod as the distribution call, so both analysis blocks cover one
        // period.
        presenter.v2pGetPositionDurationData(strategyId, analysisPeriod)
        //获取账户信息
        presenter.v2pGetAccountInfo(strategyId)
    }

    override fun attachPresenter(): VipPloyBullDetailPresenter {
        return presenter
    }

    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        // When the extra is missing, the current id (empty at first) is kept instead of being
        // cleared.
        strategyId = intent.getStringExtra("action_tag") ?: strategyId
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        val rvData = binding.rvData
        // Pull-to-refresh only refetches the overview. Its success restarts the position-duration
        // chain, which ends by reloading the ticket page and rebuilding the list.
        rvData.binding.refreshLayout.setOnRefreshListener {
            //下拉刷新
            presenter.v2pGetStrategyOverviewInfo(strategyId)
        }
        // Paging state is kept in the presenter; results come back through
        // p2vGetTicketListByPageSuccess in its non-refresh branch.
        rvData.binding.refreshLayout.setOnLoadMoreListener {
            //底部加载更多
            presenter.v2pOrderLoadMore()
        }
        //设置滑动监听 显示和隐藏悬浮Tab
        binding.rvData.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The floating tab is hidden while row 0 is the first visible row. The selected tab
            // equals the first visible position, capped at 4, so position 7 selects tab 4.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                val firstVisibleItemPosition =
                    (binding.rvData.getManagerBy<LinearLayoutManager>()).findFirstVisibleItemPosition()
                val scrollY = scrollY
                binding.flFloatTab.visibility =
                    if (firstVisibleItemPosition == 0) View.GONE else View.VISIBLE
                when (firstVisibleItemPosition) {
                    0 ->
                        tabHelper.handlePageSelected(0)
                    1 -> {
                        tabHelper.handlePageSelected(1)
                    }
                    2 -> {
                        tabHelper.handlePageSelected(2)
                    }
                    3 -> {
                        tabHelper.handlePageSelected(3)
                    }
                    4 -> {
                        tabHelper.handlePageSelected(4)
                    }
                    else -> {
                        tabHelper.handlePageSelected(4)
                    }
                }
            }
        })

        // Both directions go through the presenter, and the binder's callback is passed along so
        // the binder can update its own state with the result.
        vipPloyRecentBinder.subOrUnSubListener = { isSubscribe, model, callback ->
            if (isSubscribe) {
                //订阅
                presenter.v2pSubscribeStrategy(strategyId, callback)
            } else {
                //退订
                presenter.v2pUnsubscribeStrategy(strategyId, callback)
            }
        }

        // The error view's retry shows loading and starts over from the overview request.
        binding.rvData.onRetryListener = {
            binding.rvData.showLoadingView()
            presenter.v2pGetStrategyOverviewInfo(strategyId)
        }
        vipPloyHeaderBinder.onShowAskListListener = {
            vShowAskListFragment()
        }
        // Opens the signal history with the strategy name, id and subscribe flag from the latest
        // overview.
        vipPloyRecentBinder.onShowSuggestionListener = {
            val bean = HistorySingleBean()
            bean.strategyName = tradingAccountBean.strategyName
            bean.strategyId = tradingAccountBean.id
            bean.isSubscribe = tradingAccountBean.subscribe

            PloyCommonApiUtils.toSignalPast(bean)

        }
        vipPloyRecentBinder.onToSubscribeListener = {
            PloyCommonApiUtils.subscribe(this, tradingAccountBean.strategyName, tradingAccountBean.id)
        }
        vipPloyBullPerformanceBinder.onShowStatisticsMoreListener = {
            vShowStatisticsListFragment()
        }
        // pageSize and monthPageSize hold the row count of the last weekly or monthly response.
        // When it is 0, page 1 is requested instead of pageIndex; for example, an empty weekly
        // reply followed by a scroll asks for page 1 again. isTabChange is cleared so the rows are
        // prepended rather than replaced.
        vipPloyBullPerformanceBinder.onPageIndexAddListener = { pageIndex ->
            if (reportType == 2) {
                isTabChange = false
                if (pageSize != 0) {
                    presenter.v2pGetReportList(strategyId, pageIndex, reportType)
                } else {
                    //第一次查询
                    presenter.v2pGetReportList(strategyId, 1, reportType)
                }
            } else {
                isTabChange = false
                if (monthPageSize != 0) {
                    presenter.v2pGetReportMonthList(strategyId, pageIndex, reportType)
                } else {
                    presenter.v2pGetReportMonthList(strategyId, 1, reportType)
                }
            }
        }
    }

    override fun initStatusBar() {
        initStatusBarWithColor(BLResUtils.getColor(R.color.black_2a))
    }

    /**
     * Also called while an overlay panel is open, to darken the status bar, and again on close to
     * restore it. The font is kept light.
     */
    private fun initStatusBarWithColor(colorInt: Int) {
        ImmersionBar.with(this).statusBarColorInt(colorInt)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    /**
     * Saves the overview and shows the subscribe bar. It then restarts the position-duration
     * chain, which ends in a ticket-page rebuild that puts this new bean into the list.
     */
    override fun p2vGetStrategyOverviewInfoSuccess(tradingAccountBean: TradingAccountBean) {
        this.tradingAccountBean = tradingAccountBean
        hasData = true
        binding.unsubscribeGroup.visibility = View.VISIBLE
        // Fills the subscribe message and button text from the status, count and expiry time.
        CommonApi.getSubscribeStatusShowText(
            true,
            binding.subscribeMsg, binding.tvSubscribe, tradingAccountBean.subscribeStatus,
            tradingAccountBean.subscribeCount, tradingAccountBean.expireTime
        )
        vipPloyRecentBinder.subscribe = tradingAccountBean.hasSubscribe()
        // Posted so the guide is built after the current layout pass, when the subscribe button
        // has a size and position to anchor to.
        binding.rvData.post {
            showGuide()
        }
        reloadPositionDurationList()
        binding.rvData.adapter.notifyDataSetChanged()
    }

    /**
     * Once data has been shown, a failure only toasts and stops refresh and load-more. On the
     * first load, the list is replaced with an error view.
     */
    override fun p2vGetStrategyOverviewInfoErrors(serverErr: Boolean, failMsg: String?) {
        p2vHideLoading()
        if (hasData) {
            p2vShowMessage(failMsg)
            binding.rvData.finishAll()
        } else {
            // Server errors get no toast here, because the error view already receives the same
            // message.
            if (!serverErr) {
                p2vShowMessage(failMsg)
            }
            with(binding.rvData) {
                showErrorView(serverErr, failMsg)
            }
        }
        // The subscribe bar is hidden after any overview failure, including one during a later
        // refresh.
        binding.unsubscribeGroup.visibility = View.GONE
    }

    override fun p2vShowUnsubscribeStrategySuccess() {
        ToastUtil.show(BLStringUtils.getString(R.string.vip_subscription_cancel_success))
    }

    override fun p2vShowUnsubscribeStrategyError(serverErr: Boolean, failMsg: String?) {
        ToastUtil.show(if (serverErr) BLStringUtils.getString(R.string.commonlib_server_err) else failMsg)
    }

    override fun p2vShowSubscribeStrategySuccess(message: String) {
        ToastUtil.show(message)
    }

    override fun p2vShowSubscribeStrategyError(serverErr: Boolean, failMsg: String?) {
        ToastUtil.show(if (serverErr) BLStringUtils.getString(R.string.commonlib_server_err) else failMsg)
    }

    /**
     * Applies a push to the account row and to matching tickets. It runs only while a ticket page
     * is loaded and the push's niuAcctId, as a string, equals strategyId. A null account field in
     * the push throws at its !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDataInThreadEvent(orderTZmqBean: OrderTZmqBean) {
        if (BLCollectionUtils.isNotEmpty(pageData) && StringUtil.isEquals(
                strategyId,
                orderTZmqBean.niuAcctId.toString()
            )
        ) {
            //修改总账户的账户收益
            accountProfit = orderTZmqBean.accountProfit!!
            bullAccountInfoBean.balance = orderTZmqBean.accountBalance!!.toDouble()
            bullAccountInfoBean.equity = orderTZmqBean.accountEquity!!.toDouble()
            // Position 5 is the account row in the fixed layout. Sending a payload lets its binder
            // update the four figures without a full rebind; the history profit comes from the
            // stored value, not from the push.
            binding.rvData.adapter.notifyItemChanged(
                5,
                BullAccountInfoPlayLoadBean(
                    orderTZmqBean.accountProfit!!.toDouble(),
                    accountHistoryProfit.toDouble(),
                    orderTZmqBean.accountBalance!!.toDouble(),
                    orderTZmqBean.accountEquity!!.toDouble()
                )
            )
            // return@outside skips only the current element, acting like continue. When the push
            // has no ticket, no row matches, and every matching ticket is updated because there is
            // no break.
            pageData.forEach outside@{ ticket ->
                if (ticket.ticket == (orderTZmqBean.ticket ?: return@outside)) {
                    ticket.profit = orderTZmqBean.profit!!
                    ticket.lots = orderTZmqBean.lots!!
                    ticket.swap = orderTZmqBean.swap
                    ticket.commission = orderTZmqBean.getcommission()
                    // For an open ticket, the push's ask price becomes the close price shown on
                    // the row.
                    ticket.closePrice = orderTZmqBean.ask!!
                    val indexOf = binding.rvData.adapter.data.indexOf(ticket)
                    binding.rvData.adapter.notifyItemChanged(indexOf)
                    LogUtil.i("T", "更新盈亏信息")
                }
            }
        }
    }

    /**
     * Builds a full ticket from the push (any missing required field throws at its !!). It then
     * inserts, removes or updates rows depending on the filter status and actionType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDataInThreadEvent(orderSZmqBean: OrderSZmqBean) {
        if (BLCollectionUtils.isNotEmpty(pageData) && StringUtil.isEquals(
                strategyId,
                orderSZmqBean.niuAcctId.toString()
            )
        ) {
            val ticketBean = TicketBean()
            ticketBean.closePrice = orderSZmqBean.closePrice!!
            ticketBean.openPrice = orderSZmqBean.openPrice!!
            ticketBean.closeTime = orderSZmqBean.closeTime!!
            ticketBean.openTime = orderSZmqBean.openTime!!
            ticketBean.comment = orderSZmqBean.comment!!
            ticketBean.lots = orderSZmqBean.lots!!
            ticketBean.symbol = orderSZmqBean.symbol!!
            ticketBean.profit = orderSZmqBean.profit!!
            ticketBean.ticketType = orderSZmqBean.ticketType!!
            ticketBean.ticket = orderSZmqBean.ticket!!
            ticketBean.digits = orderSZmqBean.digits!!
            ticketBean.takeProfit = orderSZmqBean.tp!!
            ticketBean.stopLoss = orderSZmqBean.sl!!
            ticketBean.swap = orderSZmqBean.swap
            ticketBean.commission = orderSZmqBean.getcommission()
            ticketBean.texes = orderSZmqBean.texes

            // The effect depends on the status currently being viewed. Any other status, and any
            // deposit view, leaves the list unchanged.
            when (presenter.mCurOrderParams.ticketStatus) {
                OrderStatus.HISTORY -> {
                    //历史订单
                    if (!presenter.mCurOrderParams.isDeposit) {
                        // In the history view only actionType 2 counts. The ticket goes to the
                        // front of pageData and to adapter position 6, right after the six fixed
                        // rows, and its lots and profit are added to the running totals.
                        if (orderSZmqBean.actionType == 2) {
                            lots += orderSZmqBean.lots!!
                            accountHistoryProfit += orderSZmqBean.profit!!
                            pageData.add(0, ticketBean)
                            binding.rvData.addData(6, ticketBean)
                            LogUtil.i("S（历史订单）", "插入一条订单信息")
                        }
                    }
                }
                OrderStatus.POSITION -> {
                    //持仓订单
                    when (orderSZmqBean.actionType) {
                        // actionType 1 adds a new open position at the top, in the same way, and
                        // takes the account profit from the push.
                        1 -> {
                            //添加数据
                            lots += orderSZmqBean.lots!!
                            accountProfit = orderSZmqBean.accountProfit!!
                            pageData.add(0, ticketBean)
                            binding.rvData.addData(6, ticketBean)
                            LogUtil.i("S（持仓订单）", "插入一条订单信息")
                        }
                        // actionType 2 removes the first matching position and subtracts its lots.
                        // The break is needed because removing from pageData while the for loop
                        // keeps iterating would throw ConcurrentModificationException.
                        2 -> {
                            //移除一条数据
                            for (ticket in pageData) {
                                if (ticket.ticket == (orderSZmqBean.ticket ?: continue)) {
                                    lots -= orderSZmqBean.lots!!
                                    accountProfit = orderSZmqBean.accountProfit!!
                                    pageData.removeAt(pageData.indexOf(ticket))
                                    val indexOf = binding.rvData.adapter.data.indexOf(ticket)
                                    binding.rvData.remove(indexOf)
                                    LogUtil.i("S（持仓订单）", "移除一条订单信息")
                                    break
                                }
                            }
                        }
                        // actionType 3 only changes take-profit and stop-loss on each matching
                        // row, then redraws those rows.
                        3 -> {
                            //更新数据
                            pageData.forEach outside@{ ticket ->
                                if (ticket.ticket == (orderSZmqBean.ticket
                                        ?: return@outside)
                                ) {
                                    ticket.takeProfit = orderSZmqBean.tp!!
                                    ticket.stopLoss = orderSZmqBean.sl!!
                                    val indexOf = binding.rvData.adapter.data.indexOf(ticket)
                                    binding.rvData.adapter.notifyItemChanged(indexOf)
                                    LogUtil.i("S（持仓订单）", "刷新止盈止损")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the page and its totals. On a refresh it rebuilds the whole list: six fixed rows,
     * then tickets, a lock row or an empty row, plus the disclaimer on the last page. On load more
     * it appends rows or closes the list.
     */
    override fun p2vGetTicketListByPageSuccess(
        pageBean: ApiPageBean<TicketBean>,
        paramsBean: OrderTypeBean
    ) {
        pageData = pageBean.pageDatas
        // Both the current and the history profit are set from the same attach.profit. Push events
        // then change them separately.
        if (pageBean.attach != null) {
            lots = pageBean.attach!!.lots
            accountProfit = pageBean.attach!!.profit
            accountHistoryProfit = pageBean.attach!!.profit
            bullAccountInfoBean.accountProfit = accountProfit.toDouble()
            bullAccountInfoBean.accountHistoryProfit = accountHistoryProfit.toDouble()
            bullAccountInfoBean.lots = lots
            bullAccountInfoBean.withdraw = pageBean.attach!!.withdraw
            bullAccountInfoBean.credit = pageBean.attach!!.credit
        }
        // The detail bean is rebuilt from the latest overview so the recent-signals row shows the
        // current strategy and signal. The stock id falls back to an empty string when there is no
        // signal.
        var bean = VipPloyDetailBean(stockId = tradingAccountBean.signal?.stockId ?: "")
        bean.strategyName = tradingAccountBean.strategyName
        bean.overview = VipPloyDetailBean.Overview()
        bean.overview.signal = tradingAccountBean.signal
        var listData: MutableList<Any> = arrayListOf()
        if (presenter.v2pIsRefresh()) {
            //change data when is refresh
            if (BLCollectionUtils.isNotEmpty(pageData)) {
                val orderLists = mutableListOf<Any>(
                    tradingAccountBean.analystInfo,
                    bean,
                    tradingAccountBean,
                    earningsPerformanceBean,
                    transactionAnalysisBean,
                    bullAccountInfoBean
                )

                // A lock row replaces the tickets when the user has not subscribed and
                // ticketStatus equals 2.
                if (!tradingAccountBean.hasSubscribe() && presenter.mCurOrderParams.ticketStatus == 2) {
                    orderLists.add(UnSubscribeLockBean())
                } else {
                    orderLists.addAll(pageData)
                }

                //不足一页时不允许加载更多
                binding.rvData.canLoadMore = pageData.size >= 20
                // 尾页，数据加载完毕
                if (!binding.rvData.canLoadMore) {
                    // Fewer than 20 rows means this is the last page. For example, 15 tickets turn
                    // load more off and add the disclaimer, while 20 or more keep load more on
                    // with no disclaimer.
                    orderLists.add(disclaimerModel)
                }
                //设置新的数据源
                binding.rvData.setList(orderLists)
                binding.rvData.showContentView()
            } else {
                //显示空数据界面
                val orderLists = mutableListOf<Any>(
                    tradingAccountBean.analystInfo,
                    bean,
                    tradingAccountBean,
                    earningsPerformanceBean,
                    transactionAnalysisBean,
                    bullAccountInfoBean
                )
                // With no rows, an unsubscribed user viewing ticketStatus 2 gets the lock row and
                // everyone else gets the empty row. The disclaimer is always added and load more
                // is turned off.
                if (!tradingAccountBean.hasSubscribe() && presenter.mCurOrderParams.ticketStatus == 2) {
                    orderLists.add(UnSubscribeLockBean())
                } else {
                    orderLists.add(EmptyDataBean())
                }
                orderLists.add(disclaimerModel)
                //设置新的数据源
                binding.rvData.setList(orderLists)
                binding.rvData.showContentView()
                //当data为空时，设置不允许加载更多
                binding.rvData.canLoadMore = false
            }
            //更新筛选项中的数量
            setOrderTypeCount(pageBean.totalCount)
        } else {
            // Load more appends rows. An empty ALL page moves the disclaimer to the end, and any
            // other empty page just marks the end of loading.
            binding.rvData.showContentView()
            if (BLCollectionUtils.isNotEmpty(pageData)) {
                //load more when have data
                listData.addAll(pageData)
                //add Data to Adapter
                binding.rvData.addData(listData)
            } else if (paramsBean.ticketType == TicketType.ALL) {
                //没有更多数据时在末尾展示免责声明
                val data = binding.rvData.adapter.data
                // The disclaimer is removed and appended again so it is always last. For example,
                // with 30 items and the disclaimer at 10, it is removed, then re-added at index
                // 29, and rows are redrawn from index 10.
                var contains = data.contains(disclaimerModel)
                var indexOf = -1
                if (contains) {
                    indexOf = data.indexOf(disclaimerModel)
                    data.remove(disclaimerModel)
                }
                indexOf = if (indexOf == -1) {
                    data.size
                } else {
                    indexOf
                }
                data.add(data.size, disclaimerModel)
                binding.rvData.adapter.notifyItemRangeChanged(
                    indexOf,
                    binding.rvData.adapter.itemCount
                )
                binding.rvData.canLoadMore = false
            } else {
                //没有数据的时候，显示没有更多数据
                binding.rvData.loadMoreEnd()
            }
        }
        // The binder supplies the timezone view to this callback. The text becomes null when the
        // response has no attach.
        vipPloyBullTradeOrderBinder.setTvTimezone { tvTimezone ->
            tvTimezone.text = pageBean.attach?.timeZone
        }
        binding.rvData.adapter.notifyDataSetChanged()
    }

    /**
     * Records the row count for the next page request, then reverses the page and inserts it at
     * the front. A reply [a, b, c] becomes [c, b, a] ahead of the rows already held.
     */
    override fun p2vGetReportListByPageSuccess(pageBean: ApiPageBean<TradingProfitReportVO>) {
        pageSize = pageBean.pageDatas.size
        if (isTabChange) {//Tab切换，清空之前数据源
            tradingProfitList.clear()
        }
        Collections.reverse(pageBean.pageDatas)
        tradingProfitList.addAll(0, pageBean.pageDatas)
        // The performance bean now shows the weekly list until a monthly response points it back.
        earningsPerformanceBean.tradingProfitList = tradingProfitList
        binding.rvData.adapter.notifyDataSetChanged()
    }

    override fun p2vGetReportListByPageError(serverErr: Boolean, failMsg: String?) {

    }

    /**
     * The monthly version of the weekly callback: it records monthPageSize, reverses the page,
     * prepends it and points the bean at the monthly list.
     */
    override fun p2vGetReportMonthListByPageSuccess(pageBean: ApiPageBean<TradingProfitReportVO>) {
        monthPageSize = pageBean.pageDatas.size
        if (isTabChange) {//Tab切换，清空之前数据源
            tradingProfitMonthList.clear()
        }
        Collections.reverse(pageBean.pageDatas)
        tradingProfitMonthList.addAll(0, pageBean.pageDatas)
        earningsPerformanceBean.tradingProfitList = tradingProfitMonthList
        binding.rvData.adapter.notifyDataSetChanged()
    }

    override fun p2vGetReportMonthListByPageError(serverErr: Boolean, failMsg: String?) {
    }

    /**
     * Results are stored in the shared beans already in the list, so a full redraw is enough.
     */
    override fun p2vGetDataStatisticsSuccess(dataStatisticsBean: DataStatisticsBean) {
        earningsPerformanceBean.dataStatisticsBean = dataStatisticsBean
        binding.rvData.adapter.notifyDataSetChanged()
    }

    override fun p2vGetDataStatisticsError(serverErr: Boolean, failMsg: String?) {
    }

    override fun p2vGetVarietyDistributionSuccess(tradingDataDistributionBean: TradingDataDistributionBean) {
        transactionAnalysisBean.tradingDataDistributionBean = tradingDataDistributionBean
        binding.rvData.adapter.notifyDataSetChanged()
    }

    override fun p2vGetVarietyDistributionError(serverErr: Boolean, failMsg: String?) {
    }

    override fun p2vGetPositionDurationDataSuccess(positionDurationDataBean: PositionDurationDataBean) {
        transactionAnalysisBean.positionDurationDataBean = positionDurationDataBean
        binding.rvData.adapter.notifyDataSetChanged()
    }

    override fun p2vGetPositionDurationDataError(serverErr: Boolean, failMsg: String?) {
    }

    override fun p2vGetPositionDurationListSuccess(tradingPositionDurationBeanList: List<TradingPositionDurationBean>?) {
        // An empty batch clears everything collected so far, and a non-empty one is appended. The
        // list is replaced with a new one before each request that starts from the beginning.
        if (tradingPositionDurationBeanList.isNullOrEmpty()) {
            tradingPositionDurationList.clear()
        } else {
            tradingPositionDurationList.addAll(tradingPositionDurationBeanList)
        }
        // A batch of exactly 2000 rows means there may be more, so the last ticket collected is
        // sent as the cursor for the next request. 2000 rows continues and 1999 stops.
        if (tradingPositionDurationBeanList?.size == 2000) {
            //取满2000条后 以最后一条的ticket继续请求列表
            val ticket =
                tradingPositionDurationList[tradingPositionDurationList.size - 1].ticket
            presenter.v2pGetPositionDurationList(strategyId, analysisPeriod, ticket)
            binding.rvData.adapter.notifyDataSetChanged()
            return
        }
        // The list reaches the analysis bean only once it is complete, and only then is the ticket
        // page requested, so the order list always loads after the duration data.
        transactionAnalysisBean.tradingPositionDurationBeanList = tradingPositionDurationList
        presenter.v2pGetTicketListByPage(presenter.mCurOrderParams)
        binding.rvData.adapter.notifyDataSetChanged()
    }

    /**
     * Even when the duration list fails, the ticket page is still requested, so the order rows and
     * the list rebuild still happen.
     */
    override fun p2vGetPositionDurationListError(serverErr: Boolean, failMsg: String?) {
        presenter.v2pGetTicketListByPage(presenter.mCurOrderParams)
    }

    @CheckLogin
    override fun vShowAskListFragment() {
        // Builds the answer window as the analyst's start and end joined by a hyphen; "A" and "B"
        // give "A-B".
        var availableDay = String.format(
            "%s-%s",
            tradingAccountBean.analystInfo.start,
            tradingAccountBean.analystInfo.end
        )
        // Each open creates and adds a new fragment to the container. Closing only hides it.
        askFragment =
            VipPloyDetailAskFragment.newInstance(
                strategyId, availableDay, tradingAccountBean.analystInfo.online
            )
        askFragment?.onCloseClickListener = {
            vCloseAskListFragment()
        }
        askFragment?.let {
            FragmentUtils.add(
                supportFragmentManager, it, binding.flAskContainer.id, false
            )
        }
        // flAskRoot holds all three panels (ask, suggest and statistics), so back handling checks
        // it for any of them.
        binding.flAskRoot.visibility = View.VISIBLE
        UiHelper.showFromBottom(binding.flAskContainer)
        UiHelper.showFromAlphaZero(binding.vShadow)
        // The status bar is darkened to match the shadow; the close method restores the normal
        // color.
        initStatusBarWithColor(BLResUtils.getColor(R.color.color_0a0e19))
    }

    override fun vCloseAskListFragment() {
        // The root is hidden and the fragment hidden only after the slide-out ends, so the
        // animation stays visible.
        UiHelper.hideFromTop(binding.flAskContainer) {
            binding.flAskRoot.visibility = View.GONE
            askFragment?.let {
                FragmentUtils.hide(it)
            }
        }
        UiHelper.hideFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.black_2a))
    }

    /**
     * Same flow as the ask panel, using the suggest container inside the shared root.
     */
    override fun vShowSuggestListFragment() {
        suggestFragment = VipPloySuggestFragment.newInstance(strategyId)
        suggestFragment?.onCloseClickListener = {
            vCloseSuggestListFragment()
        }
        suggestFragment?.let {
            FragmentUtils.add(
                supportFragmentManager, it, binding.flSuggestContainer.id, false
            )
        }
        binding.flAskRoot.visibility = View.VISIBLE
        UiHelper.showFromBottom(binding.flSuggestContainer)
        UiHelper.showFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.color_0a0e19))
    }

    override fun vCloseSuggestListFragment() {
        UiHelper.hideFromTop(binding.flSuggestContainer) {
            binding.flAskRoot.visibility = View.GONE
            suggestFragment?.let {
                FragmentUtils.hide(it)
            }
        }
        UiHelper.hideFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.black_2a))
    }

    /**
     * Gets the same performance bean the list uses, with whatever report rows and statistics it
     * holds when the panel opens.
     */
    override fun vShowStatisticsListFragment() {
        statisticsFragment = VipPloyBullStatisticsFragment.newInstance(
            earningsPerformanceBean
        )
        statisticsFragment?.onCloseClickListener = {
            vCloseStatisticsListFragment()
        }
        statisticsFragment?.let {
            FragmentUtils.add(
                supportFragmentManager, it, binding.flStatisticsContainer.id, false
            )
        }
        binding.flAskRoot.visibility = View.VISIBLE
        UiHelper.showFromBottom(binding.flStatisticsContainer)
        UiHelper.showFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.color_0a0e19))
    }

    override fun vCloseStatisticsListFragment() {
        UiHelper.hideFromTop(binding.flStatisticsContainer) {
            binding.flAskRoot.visibility = View.GONE
            statisticsFragment?.let {
                FragmentUtils.hide(it)
            }
        }
        UiHelper.hideFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.black_2a))
    }

    /**
     * Replaces the account bean. The list keeps showing the old instance until the next
     * ticket-page refresh puts this new one into the rebuilt list.
     */
    override fun p2vGetAccountInfoSuccess(bean: BullAccountInfoBean) {
        bullAccountInfoBean = bean
        binding.rvData.adapter.notifyDataSetChanged()
    }

    override fun p2vGetTicketListByPageError(serverErr: Boolean, failMsg: String?) {
    }

    /**
     * Type 2 asks for weekly report data; any other type asks for monthly data.
     */
    private fun loadReportList() {
        // reportType starts at 4, so the first load after creation requests monthly data using
        // pageIndex, which stays at 1.
        if (reportType == 2) {
            presenter.v2pGetReportList(strategyId, pageIndex, reportType)
        } else {
            presenter.v2pGetReportMonthList(strategyId, pageIndex, reportType)
        }
    }

    /**
     * Starts the position-duration list over with a fresh list before requesting it again.
     */
    private fun reloadPositionDurationList() {
        // A new list is used instead of clear(), so the list already given to
        // transactionAnalysisBean stays intact until the new chain finishes.
        tradingPositionDurationList = mutableListOf()
        // positionPageIndex is the starting cursor (0) for the first batch; later batches pass the
        // last ticket instead.
        presenter.v2pGetPositionDurationList(strategyId, analysisPeriod, positionPageIndex)
    }

    /**
     * The flag is captured by the closure, so only the first call of this callback writes the
     * total count into the order-type view, even if the binder calls it again.
     */
    private fun setOrderTypeCount(totalSize: Int) {
        //只在第一次回调时更新筛选项中的数量
        var isUpdateOrderType = true
        vipPloyBullTradeOrderBinder.setTvOrderType { tvOrderType ->
            if (isUpdateOrderType) {
                isUpdateOrderType = false
                tvOrderType.text = totalSize.toString()
            }
        }
    }

    /**
     * The guide has two steps. The subscribe-button page is added at once, and the second step
     * waits for the overview row's anchor view; the guide shows when both flags are true and is
     * limited to one showing.
     */
    private fun showGuide() {
        val builder = NewbieGuide.with(this)
            .setLabel("ployBullGuide1")
            .setLabel("ployBullGuide2")
            .setShowCounts(1)
            .anchor(window.decorView)
        // One flag per step: index 0 for the subscribe page and index 1 for the overview anchor
        // being inflated.
        val bolArray = arrayOf(false, false)

        if (!bolArray[0]) {
            builder.addGuidePage(
                NoviceGuideHelper.getVipPloyDetailGuide(
                    1,
                    binding.tvSubscribe,
                    BLResUtils.getString(R.string.vip_strategy_guide_tip_subscribe)
                )
            )
            bolArray[0] = true
        }
        checkShowGuide(builder, bolArray)
        //概览区域的锚点View加载完成后 完成第二步引导
        vipPloyBullOverviewBinder.onAnchorViewInflated = { _ ->
            bolArray[1] = true
            checkShowGuide(builder, bolArray)
        }

    }

    /**
     * The guide is shown only when exactly two steps are tracked and both are done. Called after
     * the first step and again from the anchor callback, whichever completes it.
     */
    fun checkShowGuide(builder: Builder, stepCheck: Array<Boolean>) {
        if (stepCheck.size == 2) {//共两步引导
            if (stepCheck[0] && stepCheck[1]) { //两个都为true才可以显示
                builder.show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeSuccessBindEmail(event: SubscribeUnBindEmailEvent) {
        // The bind-email dialog appears only when the logged-in user has no email. It cannot be
        // dismissed by tapping outside or by back.
        if (StringUtil.isEmpty(LoginUtil.getUserEmail())) {
            BlsAlertDialog(this, 1)
                .builder()
                .setMsg(event.content)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(
                    BLResUtils.getString(R.string.main_bind_email_dialog_link)
                ) { PageJumpUtil.startLinkEmail() }
                .setNegativeButton(
                    BLResUtils.getString(R.string.main_bind_email_dialog_cancel),
                    null
                ).show()
        }
    }

    /**
     * Unregisters first so no push or event reaches the views after destruction, and releases the
     * recent-signals binder.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        vipPloyRecentBinder.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // While any panel is open, back closes all three at once. Otherwise the screen closes and
        // a sticky event asks for the subscribe red dot to be refreshed.
        if (binding.flAskRoot.isShown) {
            vCloseAskListFragment()
            vCloseSuggestListFragment()
            vCloseStatisticsListFragment()
        } else {
            super.onBackPressed()
            EventBusUtil.postSticky(RefreshSubscribeRedPointEvent())
        }
    }

    /**
     * After a login change every block is reloaded. The ticket page is requested directly and
     * again at the end of the restarted position-duration chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: LoginChangeEvent?) {
        presenter.v2pGetStrategyOverviewInfo(strategyId)
        //盈利率列表
        loadReportList()
        //盈利率统计信息列表
        presenter.v2pGetDataStatistics(strategyId, statisticalPeriod)
        //列表数据的策略id
        presenter.mCurOrderParams.strategyId = strategyId
        //交易分配
        presenter.v2pGetVarietyDistribution(strategyId, analysisPeriod)
        presenter.v2pGetPositionDurationData(strategyId, analysisPeriod)
        // Restarts the duration batches with the current analysis period.
        reloadPositionDurationList()
        //订单列表
        presenter.v2pGetTicketListByPage(presenter.mCurOrderParams)
        //获取账户信息
        presenter.v2pGetAccountInfo(strategyId)
    }


}

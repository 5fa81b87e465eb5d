/*
 * Shows one copy-trading relationship between a signal account and a follow account: both account
 * cards, a profit summary for a chosen period, a profit chart and a paged list of tickets that
 * switches between status 2 and status 1. bindView reads the intent extras, builds the period
 * list, wires refresh, load-more and click handlers, then initDate fires three presenter requests.
 * The presenter answers through the p2v callbacks, which fill views and switch three separate
 * StateLayouts. onResume connects the account through AccountOrderManager and onPause disconnects
 * all. EventBus events patch adapter rows live only while status 2 is shown.
 */
package com.evretra.bls.market.documentary.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityDocumentaryDetailBinding
import com.evretra.bls.market.documentary.interfaces.IDocumentaryDetailView
import com.evretra.bls.market.documentary.model.AccountFollowBean
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.market.documentary.model.PeriodBean
import com.evretra.bls.market.documentary.presenter.ImpDocumentaryDetailPresenter
import com.evretra.bls.market.marketmain.watchlist.view.TradingOrderAdapter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.module.niu.order.AccountOrderEvent
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.addZero
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "documentary_detail_activity", type = 0)
class DocumentaryDetailActivity : BaseSwipeBackActivity(), IDocumentaryDetailView {

    private lateinit var binding: MarketActivityDocumentaryDetailBinding

    /**
     * Built with this view at construction and returned from attachPresenter, so the base activity
     * drives its lifecycle.
     */
    private val presenter = ImpDocumentaryDetailPresenter(this)

    /**
     * stateLayout covers the whole refresh layout for the summary request, while chatStateLayout
     * covers only flChart, so a chart failure leaves the summary visible.
     */
    private lateinit var stateLayout: StateLayout
    private lateinit var chatStateLayout: StateLayout

    /**
     * Filled from intent extras in bindView, defaulting to an empty string, and reused for the
     * record page, the settings URL and the account connection.
     */
    private var fromAccountId = ""

    private var toAccountId = ""

    private var toUserId = 0

    /**
     * Only a value of 0 makes the settings button visible.
     */
    private var fromTabIndex = 0

    /**
     * Stays null until the first summary success; both jump methods return early while it is null.
     */
    private var accountFollowBean: AccountFollowBean? = null
    /**
     * Set from getAccountInfo in bindView and replaced by connectTargetAccount on every onResume;
     * its ct4AccountId filters CT4 events.
     */
    private var connectedAccountInfo: AccountAndOrderBean? = null

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_activity_documentary_detail

    override fun p2vGetAccountFollowDataSuccess(bean: AccountFollowBean) {
        stateLayout.showContent()
        accountFollowBean = bean

        ImageLoadUtils.showImageView(this, bean.signalAvatar, binding.ivIcon)
        binding.tvName.text = bean.signalUserName

        // The signal card gets a flag URL and deletion state, while the follow card below passes
        // null for the flag.
        binding.natvSignalAccount.setData(
            NiuAccountTagsBean(
                bean.signalFlagUrl,
                bean.signalSerialNumber.toString(),
                bean.signalBrokerIconUrl,
                accountType = bean.signalAccountType,
                connectionStatus = bean.signalConnectionStatus,
                accountStatus = bean.signalAccountStatus,
                subPermissionUpdateSource = bean.subPermissionUpdateSource,
                isAccountDeleted = bean.signalAccountDeleted
            )
        )

        binding.natvFollowAccount.setData(
            NiuAccountTagsBean(
                null,
                bean.followSerialNumber.toString(),
                bean.followBrokerIconUrl,
                connectionStatus = bean.followConnectionStatus,
                accountStatus = bean.followAccountStatus,
                accountType = bean.followAccountType,
                isAccountDeleted = bean.followAccountDeleted
            )
        )

        binding.tvAccountName.text = bean.followAccountNum.toString()

        // The format string receives the signal account number prefixed with '#'.
        binding.tvTip.text = String.format(
            getString(R.string.follow_check_from),
            "#" + bean.signalAccountNum
        )

        // The sign of profit picks the colour, and a positive value gets an explicit '+'. For
        // example, profit -3 uses downColor and the formatted negative value, while exactly 0
        // shows the fixed text "0.00" followed by the currency in font_1.
        if (bean.profit > 0) {
            binding.tvProfitValue.setTextColor(MarketUiHelper.getInstance().upColor)
            binding.tvProfitValue.text =
                "+${NumberUtils.formatWithMillenniums(bean.profit, 2)} ${bean.currency}"
        } else if (bean.profit < 0) {
            binding.tvProfitValue.setTextColor(MarketUiHelper.getInstance().downColor)
            binding.tvProfitValue.text =
                "${NumberUtils.formatWithMillenniums(bean.profit, 2)} ${bean.currency}"
        } else {
            binding.tvProfitValue.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvProfitValue.text =
                "0.00 ${bean.currency}"
        }
        binding.tvOrderValue.text = String.format(
            getString(R.string.follow_count_of_follow),
            bean.ticketCnt.toString()
        )
        // winRate is treated as a fraction: 0.5 becomes "50.0", which goes through addZero(2)
        // before the percent sign is added.
        binding.tvWinValue.text = "${(bean.winRate * 100).toString().addZero(2)}%"

        binding.tvTimeValue.text = "${bean.days}${getString(R.string.common_unit_day)}"
    }

    /**
     * The error replaces the whole refresh layout, not just the summary views.
     */
    override fun p2vShowError(serverError: Boolean) {
        stateLayout.showNoNetwork(serverError)
    }

    /**
     * An empty result only affects the chart area.
     */
    override fun p2vGetAccountFollowDataEmpty() {
        chatStateLayout.showEmptyData()
    }

    override fun p2vGetAccountFollowDataListSuccess(dates: List<AccountFollowListBean.Item>) {
        chatStateLayout.showContent()
        profitChart.setDates(dates)
    }

    override fun p2vGetAccountFollowDataListFail(isServerError: Boolean) {
        chatStateLayout.showNoNetwork(isServerError)
    }

    /**
     * A first page replaces the adapter data. An empty first page hides the tip and shows the
     * empty state instead.
     */
    override fun p2vGetDocumentaryTicketListSuccess(dates: List<Ticket>) {
        if (dates.isEmpty()) {
            binding.tvTip.isVisible = false
            ticketListLayout.showEmptyData()
        } else {
            binding.tvTip.isVisible = true
            ticketListLayout.showContent()
            adapter.setDates(dates.toMutableList())
        }
    }

    /**
     * Appends a later page. An empty page changes nothing, because load-more is switched
     * separately through p2vEnableLoadMore.
     */
    override fun p2vGetMoreDocumentaryTicketListSuccess(dates: List<Ticket>) {
        if (dates.isNotEmpty()) {
            adapter.addDates(dates.toMutableList())
        }
    }

    override fun p2vEnableLoadMore(isLoadMore: Boolean) {
        binding.srlRoot.setEnableLoadMore(isLoadMore)
    }

    /**
     * The error state appears only when no rows are shown, so a failed refresh or load-more keeps
     * the existing list.
     */
    override fun p2vGetDocumentaryTicketListFail(serverError: Boolean) {
        if (adapter.itemCount == 0) {
            ticketListLayout.showNoNetwork(serverError)
        }
    }

    /**
     * Ends both the refresh and load-more animations, whichever one was running.
     */
    override fun p2vGetDocumentaryTicketListCompleted() {
        binding.srlRoot.finishRefresh()
        binding.srlRoot.finishLoadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the subscriber methods only receive events
        // during this span.
        EventBusUtil.register(this)
    }

    override fun bindView(o: Any?, rootView: View) {
        super.bindView(o, rootView)
        binding = MarketActivityDocumentaryDetailBinding.bind(rootView)
        // Without extras the method stops here, before any state layout, listener or request is
        // set up.
        val extras = intent.extras ?: return

        // A retry reissues all three requests from initDate and then shows the loading state.
        stateLayout = StateLayout.Builder(binding.srlRoot)
            .setOnRetryClick {
                initDate()
                stateLayout.showLoadingData()
            }
            .create()

        // The record button's text width plus 30dp is used as both title margins, keeping the
        // title symmetric and clear of the button.
        val width =
            binding.tvRecord.paint.measureText(binding.tvRecord.text.toString()) + ScreenUtil.dp2px(
                30f
            )

        val layoutParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams

        layoutParams.marginStart = width.toInt()
        layoutParams.marginEnd = width.toInt()

        binding.tvTitle.layoutParams = layoutParams

        fromAccountId = extras.getString("fromAccountId", "")
        toAccountId = extras.getString("toAccountId", "")
        toUserId = extras.getInt("toUserId", 0)

        fromTabIndex = extras.getInt("tab_index")

        val fromUserId = extras.getInt("fromUserId", 0)

        // The presenter receives the account and user ids here, before initDate issues any request
        // that depends on them.
        presenter.v2pInitAccount(fromAccountId, fromUserId, toAccountId, toUserId)

        // Each PeriodBean pairs a label with the id sent to v2pGetAccountFollowData. Ids do not
        // follow list order: all→0, today→7, 7 days→6, 30→1, 90→2, 180→3.
        periods.add(
            PeriodBean(getString(R.string.mine_order_all_pay_types), 0)
        )
        periods.add(
            PeriodBean(getString(R.string.uilib_today), 7)
        )
        periods.add(
            PeriodBean(
                String.format(
                    getString(R.string.follow_filter_region_days),
                    7
                ),
                6
            )
        )
        periods.add(
            PeriodBean(
                String.format(
                    getString(R.string.follow_filter_region_days),
                    30
                ),
                1
            )
        )
        periods.add(
            PeriodBean(
                String.format(
                    getString(R.string.follow_filter_region_days),
                    90
                ),
                2
            )
        )
        periods.add(
            PeriodBean(
                String.format(
                    getString(R.string.follow_filter_region_days),
                    180
                ),
                3
            )
        )

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.srlRoot.setRefreshHeader(BlsRefreshHeader(this))
        binding.srlRoot.setRefreshFooter(BlsRefreshFooter(this))

        // Pull-to-refresh reloads the summary and the first ticket page but not the chart data;
        // load-more asks only for the next ticket page.
        binding.srlRoot.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                updateDocumentary()
                presenter.v2pGetDocumentaryTicketList(ticketStatus)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.v2pGetMoreDocumentaryTicketList()
            }
        })

        binding.tvRecord.setOnClickListener {
            PageJumpUtil.startDocumentaryRecord(fromAccountId, toAccountId, toUserId)
        }

        binding.ivIcon.setOnClickListener {
            jumpToUserPage()
        }
        binding.tvName.setOnClickListener {
            jumpToUserPage()
        }
        binding.natvSignalAccount.setOnClickListener {
            jumpToUserPage()
        }

        binding.tvAccountName.setOnClickListener {
            jumpToFollowPage()
        }
        binding.natvFollowAccount.setOnClickListener {
            jumpToFollowPage()
        }

        binding.tvSetting.visibility =
            if (fromTabIndex == 0) View.VISIBLE else View.GONE

        binding.tvSetting.setOnClickListener {
            goToSetting()
        }

        // This reads periods[0] on first bind, so the list must be filled above.
        binding.tvFilter.text = periods[periodSelectIndex].name
        binding.tvFilter.setOnClickListener {
            selectPeriod()
        }
        binding.ivFilter.setOnClickListener {
            selectPeriod()
        }

        // Its retry reloads only the chart data.
        chatStateLayout = StateLayout.Builder(binding.flChart)
            .setEmptyLayout(R.layout.market_chart_empty)
            .setOnRetryClick {
                presenter.v2pGetAccountFollowDataList()
            }
            .create()

        // dx is compared with half of the screen width minus 32dp. For example, on a 1080px screen
        // at density 3, half is (1080−96)/2 = 492, so dx 300 shows the right tip. Any pending hide
        // is cancelled while a tip is shown.
        profitChart = ProfitChart(binding.chart, object : ProfitChart.OnProfitTipListener {
            override fun onTipShow(dx: Float, bean: AccountFollowListBean.Item) {
                val totalWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(32f)
                binding.clProfitTipLeft.setDates(bean)
                binding.clProfitTipRight.setDates(bean)
                if (dx <= totalWidth / 2) {
                    binding.clProfitTipLeft.isVisible = false
                    binding.clProfitTipRight.isVisible = true
                    curHandler.removeMessages(TYPE_PROFIT_TIP)
                } else {
                    binding.clProfitTipLeft.isVisible = true
                    binding.clProfitTipRight.isVisible = false
                    curHandler.removeMessages(TYPE_PROFIT_TIP)
                }
            }

            override fun onTipDismiss() {
                curHandler.sendEmptyMessageDelayed(TYPE_PROFIT_TIP, CHART_TIP_SHOW_TIME)
            }
        })

        // Tapping the tab that is already selected does nothing; otherwise updateTitle restyles
        // the tabs and refetches the list.
        binding.tvPosition.setOnClickListener {
            if (ticketStatus == 2) {
                return@setOnClickListener
            }
            ticketStatus = 2
            updateTitle()
        }
        binding.tvHistory.setOnClickListener {
            if (ticketStatus == 1) {
                return@setOnClickListener
            }
            ticketStatus = 1
            updateTitle()
        }

        // Its retry refetches the first page for the current ticketStatus.
        ticketListLayout = StateLayout.Builder(binding.rvList).setOnRetryClick {
            presenter.v2pGetDocumentaryTicketList(ticketStatus)
        }.create()

        // The layout manager and adapter are attached only once. All item animation durations are
        // zero, so rows change in place without animating.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(this)
            binding.rvList.itemAnimator?.apply {
                changeDuration = 0
                addDuration = 0
                removeDuration = 0
                moveDuration = 0
            }
            binding.rvList.adapter = adapter
        }

        connectedAccountInfo = AccountOrderManager.getAccountInfo(fromAccountId)

        // The adapter receives the account info read for fromAccountId.
        adapter.config = connectedAccountInfo

        // Runs last, after every state layout, the chart and the adapter exist, because the
        // callbacks use them.
        initDate()
    }

    /**
     * Opens the follow side's home page with its account and serial numbers and isJump set to
     * true.
     */
    private fun jumpToFollowPage() {
        val followBean = accountFollowBean ?: return
        BlsFlutterRouter.openPersonalHome(
            followBean.followUserId,
            accountNum = followBean.followAccountNum,
            serialNum = followBean.followSerialNumber,
            isJump = true
        )
    }

    private fun jumpToUserPage() {
        val followBean = accountFollowBean ?: return
        BlsFlutterRouter.openPersonalHome(
            followBean.signalUserId,
            serialNum = followBean.signalSerialNumber
        )
    }

    /**
     * Builds the settings page URL from the current host and the H5 language tag, with the three
     * ids as query parameters, statusBarHeight fixed at 0 and native=true.
     */
    private fun goToSetting() {
        PageJumpUtil.startCommonWeb(
            CurLocales.instance().API.curHost.fxNiuH5Host + "/" + LanguageUtil.getH5LanguageTag() + "/subscribe/setting" +
                    "?toAccountId=" + toAccountId +
                    "&toUserId=" + toUserId +
                    "&fromAccountId=" + fromAccountId +
                    "&statusBarHeight=" + 0 +
                    "&native=true"
        )
    }

    /**
     * 2 is the position tab and is the default; 1 is history. The value is passed to the presenter
     * and gates the live event handlers.
     */
    private var ticketStatus = 2
    private fun updateTitle() {
        if (ticketStatus == 1) {
            binding.tvPosition.setSolidColor(ContextCompat.getColor(this, R.color.gray_options))
            binding.tvPosition.setTextColor(ContextCompat.getColor(this, R.color.font_2))
            binding.tvHistory.setSolidColor(ContextCompat.getColor(this, R.color.system_1))
            binding.tvHistory.setTextColor(ContextCompat.getColor(this, R.color.main_c1_1))
        } else {
            binding.tvPosition.setSolidColor(ContextCompat.getColor(this, R.color.system_1))
            binding.tvPosition.setTextColor(ContextCompat.getColor(this, R.color.main_c1_1))
            binding.tvHistory.setSolidColor(ContextCompat.getColor(this, R.color.gray_options))
            binding.tvHistory.setTextColor(ContextCompat.getColor(this, R.color.font_2))
        }
        presenter.v2pGetDocumentaryTicketList(ticketStatus)
    }

    /**
     * Index into periods, starting at 0 (all).
     */
    private var periodSelectIndex = 0

    private val periods = mutableListOf<PeriodBean>()

    private fun selectPeriod() {
        // For Arabic the popup shifts 40.5dp to the left; it always drops 13dp below ivFilter.
        val offset = if (LanguageUtil.isAr()) -ScreenUtil.dp2px(40.5f) else 0
        PeriodPopupWindow(this, periods, periodSelectIndex, object : PeriodPopupWindow.OnPeriodListener {
            // Choosing a period updates the label and reloads only the summary, not the chart or
            // the tickets.
            override fun onPeriodClick(position: Int) {
                periodSelectIndex = position
                binding.tvFilter.text = periods[periodSelectIndex].name

                updateDocumentary()
            }
        }).showAsDropDown(binding.ivFilter, offset, ScreenUtil.dp2px(13f))
    }

    /**
     * Sends the period's id, not its index in the list.
     */
    private fun updateDocumentary() {
        presenter.v2pGetAccountFollowData(periods[periodSelectIndex].id)
    }

    /**
     * Requests the summary for the selected period, the chart data and the first ticket page for
     * the current status.
     */
    private fun initDate() {
        updateDocumentary()
        presenter.v2pGetAccountFollowDataList()
        presenter.v2pGetDocumentaryTicketList(ticketStatus)

    }

    override fun onResume() {
        super.onResume()
        // Connects each time the screen resumes and replaces the stored info; onPause disconnects
        // every account.
        connectedAccountInfo = AccountOrderManager.connectTargetAccount(fromAccountId)
    }

    override fun onPause() {
        super.onPause()
        AccountOrderManager.disConnectAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
        curHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Live profit updates apply only on the position tab, and each bean is passed separately to
     * updateProfit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderZmq(event: AccountOrderEvent) {
        if (ticketStatus != 2) {
            return
        }
        if (event.beanList.isNotEmpty()) {
            event.beanList.forEach {
                adapter.updateProfit(it)
            }
        }
    }

    /**
     * Events are dropped off the position tab, when they have no accountId, or when the accountId
     * differs from the connected account's ct4AccountId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        if (ticketStatus != 2) {
            return
        }
        val accountId = eventCT4.data.accountId ?: return
        if (accountId == connectedAccountInfo?.ct4AccountId) {
            adapter.updateOrder(eventCT4.data.list, true)
        }
    }

    companion object {
        /**
         * Message id used to schedule and cancel hiding the profit tip.
         */
        private const val TYPE_PROFIT_TIP = 0

        /**
         * Delay in milliseconds before a dismissed tip is hidden.
         */
        private const val CHART_TIP_SHOW_TIME = 3000L
    }

    // Hides the profit tips and the chart's guide line once the tip delay has passed
    private val curHandler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper. removeMessages drops any duplicate hide still queued, and
        // onDestroy clears all messages so none reach the views later.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                TYPE_PROFIT_TIP -> {
                    removeMessages(TYPE_PROFIT_TIP)
                    binding.clProfitTipLeft.isVisible = false
                    binding.clProfitTipRight.isVisible = false
                    profitChart.hideLine()
                }
            }
        }
    }

    /**
     * Created in bindView; the handler calls hideLine on it.
     */
    private lateinit var profitChart: ProfitChart

    /**
     * Created at construction and attached to rvList in bindView; the event handlers update its
     * rows directly.
     */
    private val adapter = TradingOrderAdapter(this)

    /**
     * Wraps rvList and shows its empty and error states.
     */
    private lateinit var ticketListLayout: StateLayout

}

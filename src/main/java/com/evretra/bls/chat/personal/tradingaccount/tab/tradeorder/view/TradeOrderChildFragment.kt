/*
 * Shows one tab of the trading account's trade orders, as a RecyclerView that chains a header, an
 * order list and a footer adapter, and fills it from TradeOrderPresenter page by page. The tab
 * type passed to newInstance picks the presenter's ticketStatus and ticketType in initView, and
 * loading starts in onLazyLoad once the shared PersonalHomeViewModel reports the current account.
 * The activity-scoped view model is shared with sibling fragments, so fake clicks, bottom-reached
 * signals and tab switches are acted on only when this fragment is the visible tab. After the
 * first page arrives, EventBus pushes for CT4 orders and strategy signals add, remove or change
 * rows in place. connectAccountOrders subscribes AccountOrderManager to the loaded tickets, and
 * disConnectAccountOrders drops that subscription when the view is destroyed.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentTradeOrderChildBinding
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.tradingaccount.TradingAccountScrollHelper
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean.TicketListBean
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.contract.TradeOrderContract
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.presenter.TicketType
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.presenter.TradeOrderPresenter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.ktx.observeScrollToTop
import com.evretra.bls.uilib.ktx.performFakeClickAt
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderPushStrategyBean
import com.evretra.bls.uilib.module.niu.order.OrderEventCT4
import com.evretra.bls.uilib.push.task.bean.OrderWebSocketReceiveDataEvent
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.bottomsheetdialog.NButtonsBottomSheetDialog
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLThreadUtils
import java.util.TimeZone
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view callbacks (p2v*); the presenter gets its requests through the
 * v2p* methods.
 */
class TradeOrderChildFragment : BaseLazyBindingFragment<ChatFragmentTradeOrderChildBinding>(),TradeOrderContract.View{
    private val iPresenter = TradeOrderPresenter(this)
    private val curTabType= 1
    /**
     * Read from the arguments in initView: 0, 1 or 2, matching the header tab types; it is
     * compared with vm.curTradeOrderFragmentType to tell which sibling is active.
     */
    private var curTradeOrderTabType = 0
    private lateinit var vm: PersonalHomeViewModel
    /**
     * Set per account in onLazyLoad; while false, connectAccountOrders and disConnectAccountOrders
     * do nothing.
     */
    private var isMine = true

    private val headerAdapter = TradeOrderHeaderAdapter()
    private val orderAdapter = TradeOrderAdapter()
    private val footerAdapter = TradeOrderFooterAdapter()

    /**
     * Set once the list guide is scheduled and never cleared, so showItemGuide schedules it at
     * most once per fragment instance.
     */
    private var guideShowing = false

    override fun attachPresenter(): TradeOrderPresenter {
        return iPresenter
    }

    override fun initView() {
        // Missing arguments fall back to tab 0.
        curTradeOrderTabType = arguments?.getInt(KEY_TAB_TYPE, 0) ?: 0

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // Prefetches when exactly five positions remain: with 20 orders and last visible
                // position 15, 20 - 15 = 5 triggers one request. Because this is an equality
                // check, a fast scroll that skips that position does not trigger it.
                if (orderAdapter.data.size - lastVisibleItemPosition == 5) {
                    iPresenter.v2pLoadNextPageData()
                }
            }
        })
        // Order rows follow the header rows, so adapter positions and getChildAt indexes in the
        // guide code are offset by the header.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, orderAdapter, footerAdapter)
        // With no item animator, notifyDataSetChanged and frequent profit updates redraw rows in
        // place without change animations.
        binding.recyclerView.itemAnimator = null
        // Keeps the list at least as tall as the trading account content area, even when it holds
        // few or no rows.
        binding.recyclerView.minimumHeight = TradingAccountScrollHelper.contentAreaHeight

        // Scoped to the activity, so this instance is the one the parent page and sibling tabs
        // read and write.
        vm = ViewModelProvider(mActivity)[PersonalHomeViewModel::class.java]
        // Fake clicks from the parent are forwarded only when both the account tab and the trade
        // order type match this fragment.
        vm.fakeClickAt.observe(viewLifecycleOwner){ point ->
            if (vm.tradingAccountTabTypeChange.value == curTabType && vm.curTradeOrderFragmentType.value == curTradeOrderTabType){
                binding.smartRefresh.performFakeClickAt(point.x,point.y)
            }
        }
        vm.overLimit.observe(viewLifecycleOwner) {_ ->
            if (vm.tradingAccountTabTypeChange.value == curTabType && vm.curTradeOrderFragmentType.value == curTradeOrderTabType) {
                TradingAccountScrollHelper.updateFakeClickViewVisible(vm,binding.recyclerView)
            }
        }
        binding.recyclerView.observeScrollToTop {
            TradingAccountScrollHelper.updateFakeClickViewVisible(vm,binding.recyclerView)
        }
        vm.tradingAccountTabTypeChange.observe(viewLifecycleOwner) {
            if (it == curTabType){
                TradingAccountScrollHelper.updateFakeClickViewVisible(vm,binding.recyclerView)
            }
        }
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(mActivity))
        binding.smartRefresh.setOnLoadMoreListener {
            iPresenter.v2pLoadNextPageData()
        }
        // Loads more only when the outer scroll reached the bottom, this tab is the visible one,
        // and the presenter still has pages.
        vm.nsvReachedBottom.observe(viewLifecycleOwner){
            if (!it)return@observe
            if (vm.tradingAccountTabTypeChange.value != curTabType)return@observe
            if (vm.curTradeOrderFragmentType.value != curTradeOrderTabType) return@observe
            if (!iPresenter.hasMore)return@observe
            binding.smartRefresh.autoLoadMore()
        }
        headerAdapter.apply {
            mActivity = this@TradeOrderChildFragment.mActivity
            // Only records the choice in the view model; the fragment for that tab reacts through
            // curTradeOrderFragmentType.
            onClickTab = { tabType ->
                selectTab(tabType)
            }
            // A filter change reloads from scratch with the new ticket type.
            onClickPop = { popType ->
                iPresenter.ticketType = popType
                getTicketList()
            }
            onClickCustom = { type ->
                onClickCustom(type)
            }
        }
        orderAdapter.apply {
            // Uses empty strings and 0 when no account config has been copied yet.
            onClickDeleteOrder = {
                val token = orderAdapter.config?.token ?: ""
                val ct4AccountId = orderAdapter.config?.ct4AccountId ?: 0L
                val dataPlatform = orderAdapter.config?.dataPlatform ?: ""
                iPresenter.v2pDeleteOrder(it, token, ct4AccountId, dataPlatform)
            }
        }
        // tab 0 loads status 2 of every ticket type, tab 1 loads status 1 of every type, and tab 2
        // loads status 1 limited to type 44; any other value keeps the presenter's defaults.
        iPresenter.resetPage()
        when (curTradeOrderTabType) {
            0 -> {
                iPresenter.ticketStatus = 2
                iPresenter.ticketType = TicketType.ALL
            }
            1 -> {
                iPresenter.ticketStatus = 1
                iPresenter.ticketType = TicketType.ALL
            }
            2 -> {
                iPresenter.ticketStatus = 1
                iPresenter.ticketType = 44
            }
        }
        headerAdapter.initTabType(curTradeOrderTabType)
        // Keeps the row layout in step with the tab the header now shows.
        orderAdapter.tabType = headerAdapter.tabType

    }

    override fun onLazyLoad() {
        // Each account change clears the no-more-data flag, points the presenter at the new user
        // and account, requests the first page, and then copies the matching account's config into
        // both adapters and the presenter.
        vm.curAccountId.observe(viewLifecycleOwner) {
            binding.smartRefresh.resetNoMoreData()
            iPresenter.uid = vm.getUserId().toString()
            iPresenter.curAccountId = it
            iPresenter.v2pGetTicketList()
            vm.tradingAccountList.value?.forEach {
                if (vm.curAccountId.value != it.accountId) return@forEach
                // Decides whether live order subscriptions apply, by comparing the account owner
                // with the logged-in uid.
                isMine = it.userId == LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid
                headerAdapter.config = it
                orderAdapter.config = it
                iPresenter.dataPlatform = it.dataPlatform ?: ""
                iPresenter.ct4AccountId = it.ct4AccountId
            }
        }
        // Changes the existing config objects in place, then rebinds every row so investor and
        // connection state show at once.
        vm.curAccountItemInfo.observe(viewLifecycleOwner) { item ->
            headerAdapter.config?.isInvestor = item.isInvestor
            headerAdapter.config?.connectionStatus = item.connectionStatus
            orderAdapter.config?.isInvestor = item.isInvestor
            orderAdapter.config?.connectionStatus = item.connectionStatus
            headerAdapter.notifyDataSetChanged()
            orderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Set by onOrderEventCT4 while this is tab 1; onResume then reloads once and clears it.
     */
    private var historyNeedRefreshOnResume = false

    override fun onResume() {
        super.onResume()
        if (curTradeOrderTabType == 1 && historyNeedRefreshOnResume) {
            historyNeedRefreshOnResume = false
            binding.smartRefresh.resetNoMoreData()
            iPresenter.v2pGetTicketList()
        }
        // Subscribes after a 1000 ms delay; connectAccountOrders checks isResumed again, so a
        // fragment paused in the meantime does not subscribe.
        BLThreadUtils.runOnUiThreadDelayed({
            connectAccountOrders()
        }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disConnectAccountOrders()
    }

    /**
     * Subscribes only if the fragment is resumed and owned by the user, the current account has
     * connectionStatus 1, a non-empty token and a ct4AccountId, and at least one order is loaded.
     * It is called again after each page and each CT4 open, so the ticket list follows the loaded
     * rows.
     */
    private fun connectAccountOrders() {
        if (!isResumed)return
        if (!isMine)return
        val curAccountItemInfo = vm.tradingAccountList.value?.find {
            vm.curAccountId.value != null && it.accountId == vm.curAccountId.value
        } ?: return
        if (curAccountItemInfo.connectionStatus != 1)return
        if (curAccountItemInfo.token.isNullOrEmpty() || curAccountItemInfo.ct4AccountId == null || orderAdapter.data.isEmpty()) return
        val ticketList = orderAdapter.data.map {
            it.ticket.toString()
        }
        AccountOrderManager.connectAccountOrders(
            curAccountItemInfo.platform,
            curAccountItemInfo.token.toString(),
            curAccountItemInfo.ct4AccountId.toString(),
            ticketList
        )
    }

    private fun disConnectAccountOrders() {
        if (!isMine)return
        AccountOrderManager.disSubscribe()
    }

    private fun selectTab(tabType: Int) {
        vm.setCurTradeOrderFragmentType(tabType)
    }

    /**
     * Clears rows, footer and the no-more flag before requesting, so a filter change never shows
     * rows of the old filter next to the new page.
     */
    private fun getTicketList() {
        orderAdapter.setData(emptyList())
        orderAdapter.tabType = headerAdapter.tabType
        orderAdapter.popType = headerAdapter.popType
        footerAdapter.resetData()
        binding.smartRefresh.resetNoMoreData()
        iPresenter.v2pGetTicketList()
    }

    /**
     * Runs once per saved flag; post waits for layout so the header row, the first child, can be
     * searched for ivOrderCustom, and the guide is skipped when that icon is absent or hidden.
     */
    private fun showCustomGuide() {
        if (NoviceGuideSpUtils.getTradeOrderCustomGuide()){
            return
        }
        binding.recyclerView.post {
            val view = binding.recyclerView.getChildAt(0)?.findViewById<AppCompatImageView>(R.id.ivOrderCustom)
            if (view!=null && view.visibility == View.VISIBLE) {
                NoviceGuideHelper.showTradeOrderCustomGuide(mActivity,view)
            }
        }

    }

    /**
     * Only for status 2 lists and only until the saved flag is set. After 200 ms plus a layout
     * pass, the second attached child, the first row after the header when the list is at the top,
     * is highlighted.
     */
    private fun showItemGuide() {
        if (NoviceGuideSpUtils.getTradeOrderListGuide()){
            return
        }
        if (iPresenter.ticketStatus !=2){
            return
        }

        if (guideShowing){
            return
        }
        guideShowing = true
        BLThreadUtils.runOnUiThreadDelayed({
                binding.recyclerView.post {
                    val view = binding.recyclerView.getChildAt(1) ?: return@post
                    if (view.parent == null) return@post
                    NoviceGuideHelper.showTradeOrderListGuide(
                            mActivity,
                            view, // 点击itemView
                            mActivity.isShowFreeFormState(),
                            object:OnGuideChangedListener{
                                // The flag is saved as soon as the guide shows, so a dismissed
                                // guide is not shown again.
                                override fun onShowed(controller: Controller) {
                                    NoviceGuideSpUtils.saveTradeOrderListGuide(true)
                                }

                                // When the list guide closes, the highlighted row is clicked and
                                // the custom-action guide is chained.
                                override fun onRemoved(controller: Controller) {
                                    // 实例行点击
                                    view.performClick()
                                    showCustomGuide()
                                }
                            }
                    )
                }
            },
            200)
    }

    /**
     * popType 1 offers the three close actions, 2 the four cancel-pending actions, and any other
     * value all seven in that order.
     */
    private fun onClickCustom(popType: Int) {
        val closeList = listOf(
            R.string.trading_order_close_all.getString(),
            R.string.trading_order_close_profit.getString(),
            R.string.trading_order_close_loss.getString()
        )
        val cancelList = listOf(
            R.string.trading_order_cancel_pending_all.getString(),
            R.string.trading_order_cancel_pending_stop.getString(),
            R.string.trading_order_cancel_pending_limit.getString(),
            R.string.trading_order_cancel_pending_stop_limit.getString()
        )
        val list = when {
            popType == 1 -> closeList
            popType == 2 -> cancelList
            else -> {
                closeList + cancelList
            }
        }
        NButtonsBottomSheetDialog(requireContext(), list
        ) { position->
            val title = list[position]
            // Matches by the localized string value, so each title must be unique among the seven;
            // an unmatched title gives an empty message.
            val msg = when (title) {
                R.string.trading_order_close_all.getString() -> R.string.trading_order_close_all_tip.getString()
                R.string.trading_order_close_profit.getString() -> R.string.trading_order_close_profit_tip.getString()
                R.string.trading_order_close_loss.getString() -> R.string.trading_order_close_loss_tip.getString()
                R.string.trading_order_cancel_pending_all.getString() -> R.string.trading_order_cancel_pending_all_tip.getString()
                R.string.trading_order_cancel_pending_stop.getString() -> R.string.trading_order_cancel_pending_stop_tip.getString()
                R.string.trading_order_cancel_pending_limit.getString() -> R.string.trading_order_cancel_pending_limit_tip.getString()
                R.string.trading_order_cancel_pending_stop_limit.getString() -> R.string.trading_order_cancel_pending_stop_limit_tip.getString()
                else -> ""
            }

            BlsAlertDialog(requireContext(), 0)
                .builder()
                .setMsg(msg)
                .setNegativeButtonTextColor(R.color.theme_c3.getColor())
                .setNegativeButton(R.string.common_cancel.getString()) {}
                .setPositiveButton(R.string.common_ok.getString()) {
                    val token = orderAdapter.config?.token ?: ""
                    // The presenter receives the localized title text, not an index.
                    iPresenter.v2pCustomTradeOrder(title, token)
                }.show()

        }.show()
    }

    /**
     * Removes the first row whose ticket text equals orderId; the break ends the loop right after
     * removeAt, so the iterator is not advanced over the changed list. When the last row goes, the
     * header shows its empty state and the footer is reset.
     */
    private fun deleteOrder(orderId: String?) {
        for ((index, orderData) in orderAdapter.data.withIndex()) {
            if (orderData.ticket.toString() != orderId) continue
            orderAdapter.removeAt(index)
            if (orderAdapter.data.isNullOrEmpty()) {
                headerAdapter.setDataEmpty()
                footerAdapter.resetData()
                return
            }
            break
        }
    }

    /**
     * Ends the load-more animation and enables further loading only while the presenter reports
     * more pages.
     */
    override fun p2vSetTicketListToUI(ticketBean: TicketListBean) {
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(iPresenter.hasMore)
        headerAdapter.setData(ticketBean)
        ticketBean.extraInfo?.timeZone?.let { timeZoneId ->
            if (timeZoneId.isNotBlank()) {
                // TimeZone.getTimeZone understands custom ids like "GMT+08:00" but not
                // "UTC+08:00", and an unknown id falls back to GMT; the replace turns the second
                // form into the first.
                orderAdapter.timeZone = TimeZone.getTimeZone(timeZoneId.replace("UTC", "GMT"))
            }
        }
        // An empty page 0 or 1 means an empty list; a non-empty page 1 replaces the rows and may
        // start the guide, and later pages are appended.
        if ((ticketBean.pageIndex == 0 || ticketBean.pageIndex == 1) && ticketBean.items.isEmpty()) {
            orderAdapter.setData(emptyList())
            footerAdapter.resetData()
        } else {
            if (ticketBean.pageIndex == 1) {
                orderAdapter.setData(ticketBean.items)
                showItemGuide()
            } else {
                orderAdapter.addData(ticketBean.items)
            }
            footerAdapter.setData(iPresenter.hasMore, ticketBean.totalRecords)
        }
        // Subscribes again so newly loaded tickets receive pushes.
        connectAccountOrders()
    }

    /**
     * Loading is disabled after a failure; the header shows the message and the list is emptied.
     */
    override fun p2vGetTicketListFail(isServerError: Boolean, message: String) {
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(false)
        headerAdapter.setDataFail(message)
        orderAdapter.setData(emptyList())
        footerAdapter.resetData()
    }

    override fun p2vCustomTradeOrderFail(message: String) {

    }

    override fun p2vCustomTradeOrderSuccess() {

    }

    /**
     * Ticket ids are compared as text, as in deleteOrder.
     */
    override fun p2vDeleteOrderSuccess(ticket: Long) {
        deleteOrder(ticket.toString())
    }


    /**
     * Profit pushes apply only on tab 0, only for the view model's ct4AccountId, and only after
     * the list guide flag has been saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        if (headerAdapter.tabType != 0) return
        if (eventCT4.data.accountId != vm.ct4AccountId) return
        if (!NoviceGuideSpUtils.getTradeOrderListGuide()) return
        headerAdapter.updateProfitCT4(eventCT4.data)
        orderAdapter.updateProfitCT4(eventCT4.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEventCT4(eventCT4: OrderEventCT4) {
        // Marked before the account check, so a push for any account makes tab 1 reload on its
        // next resume.
        if (curTradeOrderTabType == 1) {
            historyNeedRefreshOnResume = true
        }
        if (eventCT4.data.accountId != vm.ct4AccountId) return
        // With no rows there is nothing to patch, so the first page is loaded again instead.
        if (orderAdapter.itemCount == 0) {
            binding.smartRefresh.resetNoMoreData()
            iPresenter.v2pGetTicketList()
            return
        }
        when (eventCT4.data.dealReason) {
            0, 3 -> {
                //开仓 Open Price
                if (headerAdapter.tabType != 0) return
                // The callback subscribes again so the new ticket receives pushes.
                orderAdapter.addTicketCT4(eventCT4.data) {
                    connectAccountOrders()
                }
                headerAdapter.updateProfitCT4Close(eventCT4.data.totalProfit?.toDouble(),eventCT4.data.ticket)
            }
            1, 4 -> {
                //平仓 Capture Price
                when (headerAdapter.tabType) {
                    0 -> {
                        deleteOrder(eventCT4.data.orderId)
                        // On tab 0 the header receives the negated absolute ticket, so a ticket of
                        // 123.0 is passed as -123.0.
                        headerAdapter.updateProfitCT4Close(eventCT4.data.totalProfit?.toDouble(),-abs(eventCT4.data.ticket?:0.0))
                    }
                    // On tab 1 the closed ticket is added as a row; other tabs ignore close
                    // events.
                    1 -> {
                        headerAdapter.updateProfitCT4Close(eventCT4.data.totalProfit?.toDouble(),eventCT4.data.ticket)
                        orderAdapter.addTicketCT4(eventCT4.data)
                    }
                    else -> return
                }
            }
            2, 5 -> {
                //修改 Modify
                if (headerAdapter.tabType != 0) return
                orderAdapter.changeTicketCT4(listOf( eventCT4.data), false)
            }
            // Pending-deal events are applied only on tab 2.
            7, 8 -> {
                //挂单成交 Pending Deal
                if (headerAdapter.tabType != 2) return
                orderAdapter.addTicketCT4(eventCT4.data)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderWebSocketReceiveDataEvent(event: OrderWebSocketReceiveDataEvent) {
        if (headerAdapter.tabType != 0) return
        // A payload that fails to parse is dropped.
        val bean = BLJsonUtils.fromJson(
            event.data, AccountOrderPushStrategyBean::class.java
        ) ?: return
        // The push carries the account id as text, so the current id is compared through toString.
        if (bean.accountId == vm.curAccountId.value.toString()) {
            when {
                // type 1 carries profit updates and is applied only when signalInfoList holds
                // entries.
                bean.type == 1 && !bean.signalInfoList.isNullOrEmpty() -> {
                    headerAdapter.updateProfitStrategy(bean)
                    orderAdapter.updateProfitStrategy(bean)
                }

                bean.type == 2 -> {
                    // With no rows, a change push leads to a full reload instead of a patch.
                    if (orderAdapter.itemCount == 0) {
                        binding.smartRefresh.resetNoMoreData()
                        iPresenter.v2pGetTicketList()
                        return
                    }
                    val signalDto = bean.signalDto?:return
                    when (signalDto.action) {
                        0 -> {
                            //开仓  Open Price
                            orderAdapter.addTicketSignal(signalDto)
                        }

                        1 -> {
                            //平仓  Capture Price
                            for ((index, orderData) in orderAdapter.data.withIndex()) {
                                if (orderData.signalId != signalDto.signalId) continue
                                orderAdapter.removeAt(index)
                                if (orderAdapter.data.isNullOrEmpty()) {
                                    headerAdapter.setDataEmpty()
                                    footerAdapter.resetData()
                                    return
                                }
                                break
                            }
                        }
                        2 -> {
                            // 修改  Modify
                            orderAdapter.changeTicketSignal(signalDto)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_TAB_TYPE = "key_tab_type"
        /**
         * Stores the tab type under KEY_TAB_TYPE for initView to read; a fragment created without
         * this reads 0.
         */
        fun newInstance(tabType: Int): TradeOrderChildFragment {
            val fragment = TradeOrderChildFragment()
            val bundle = Bundle().apply {
                putInt(KEY_TAB_TYPE, tabType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}

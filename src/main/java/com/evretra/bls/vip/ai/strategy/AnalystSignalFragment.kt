/*
 * Shows one strategy's signals as a single scrolling list: open positions come first, then closed
 * positions filtered by a date range and loaded page by page. The ConcatAdapter order puts the
 * open header, open rows, open empty state, closed header, closed rows, closed empty state and the
 * no-more footer in one RecyclerView. AiSignalLastPresenter2 loads the data and calls back through
 * showData, showCloseData, showMoreData, the time setters and enableLoadMore, while
 * FollowMVPPresenter handles follow toggles. EventBus subscriptions merge pushed signals, live
 * price ticks, follow changes from elsewhere and login changes into the rows already shown. Ticks
 * are subscribed only between onResume and onPause.
 */
package com.evretra.bls.vip.ai.strategy

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.event.MarketRecEvent
import com.evretra.bls.uilib.event.SignalFollowChangeEvent
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.push.task.OrderZeroManager
import com.evretra.bls.uilib.push.task.bean.NiuStrategyPushEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.push.event.AiSignalChangeEvent
import com.evretra.bls.uilib.utils.time.getDailyEndTime
import com.evretra.bls.uilib.utils.time.getDailyStartTime
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.AiSignalLastContract2
import com.evretra.bls.vip.ai.common.AiSignalLastPresenter2
import com.evretra.bls.vip.ai.common.AiSignalMainAdapter
import com.evretra.bls.vip.ai.common.FollowMVPContract
import com.evretra.bls.vip.ai.common.FollowMVPPresenter
import com.evretra.bls.vip.ai.common.adapter.EmptyAdapter
import com.evretra.bls.vip.databinding.VipAiSignalAnalystSignalFragmentBinding
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.Calendar

class AnalystSignalFragment : StatisticsBaseFragment(), AiSignalLastContract2.IView, FollowMVPContract.IView {
    companion object {
        /**
         * The strategy id travels in the arguments under "action_data" and is read back in
         * onViewCreated, so a recreated fragment keeps it.
         */
        fun newInstance(id: String?): AnalystSignalFragment {
            val args = Bundle()
            args.putString("action_data", id)
            val fragment = AnalystSignalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: VipAiSignalAnalystSignalFragmentBinding
    /**
     * Built with the fragment as its view when the fragment is constructed; attachPresenter hands
     * this same instance to the base class.
     */
    internal val iPresenter: AiSignalLastContract2.IPresenter = AiSignalLastPresenter2(this)
    private var strategyId: String? = null
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads;
     * the uses shown are in UI and main-thread callbacks.
     */
    private val followPresenter: FollowMVPPresenter by lazy(LazyThreadSafetyMode.NONE) { FollowMVPPresenter(this) }
    private var stateLayout: StateLayout? = null

    override fun attachPresenter(): IBasePresenter = iPresenter
    private val inAdapter = AiSignalMainAdapter(1, 1)
    private val inHeaderAdapter = InHeaderAdapter()
    private val closeAdapter = AiSignalMainAdapter(2, 1)
    private val closeHeaderAdapter = CloseHeaderAdapter()
    private val noMoreAdapter = NoMoreAdapter()
    private val inEmptyAdapter = EmptyAdapter()
    private val closeEmptyAdapter = EmptyAdapter()

    override fun getLayoutId(): Int = R.layout.vip_ai_signal_analyst_signal_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VipAiSignalAnalystSignalFragmentBinding.bind(view)
        // The retry lambda reads strategyId when it is clicked, so assigning it a few lines later
        // is still seen on retry.
        stateLayout = StateLayout.Builder(binding.stickyView).setOnRetryClick { iPresenter.loadData(strategyId) }.create()
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        binding.recycler.adapter =
            ConcatAdapter(inHeaderAdapter, inAdapter, inEmptyAdapter, closeHeaderAdapter, closeAdapter, closeEmptyAdapter, noMoreAdapter)
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        setListener()
        // Read before the first loadData below; that call would pass null if the order were
        // swapped.
        strategyId = arguments?.getString("action_data")

        // onChanged fires only for notifyDataSetChanged, not for range or item notifications, so
        // the open empty view follows full reloads only.
        inAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (inAdapter.itemCount == 0) {
                    inEmptyAdapter.show()
                } else {
                    inEmptyAdapter.hide()
                }
            }
        })

        // 为 recycler 占位
        binding.stickyView.post {
            // Posted so the measure pass has run; the recycler then takes exactly the sticky
            // container's height instead of wrapping its content.
            val height = binding.stickyView.measuredHeight
            val params = binding.recycler.layoutParams
            params.height = height
            binding.recycler.layoutParams = params
        }

        iPresenter.loadData(strategyId)
        // Both header times start as null, so the closed header first shows no date bounds.
        showStartTime(null)
        showEndTime(null)
    }

    fun refresh() {
        iPresenter.loadData(strategyId)
    }

    override fun getSymbolListSuccess(symbolList: ArrayList<String>) {
        super.getSymbolListSuccess(symbolList)
    }

    override fun showData(dataBeans: List<SignalModelBean>) {
        stateLayout?.showContent()
        // A fresh open-list load always empties the closed section first; its rows come back later
        // through showCloseData.
        closeAdapter.datas.clear()
        closeAdapter.notifyDataSetChanged()

        if (dataBeans.isEmpty()) {
            inAdapter.datas.clear()
            inAdapter.notifyDataSetChanged()
            inEmptyAdapter.show()
        } else {
            inEmptyAdapter.hide()
            inAdapter.datas = dataBeans
            inAdapter.notifyDataSetChanged()
        }
    }

    override fun showCloseData(dataBeans: List<SignalModelBean>) {
        binding.smartRefresh.finishLoadMore()
        closeAdapter.datas = dataBeans
        closeAdapter.notifyDataSetChanged()
        if (dataBeans.isEmpty()) {
            closeEmptyAdapter.show()
        } else {
            closeEmptyAdapter.hide()
        }
    }

    override fun showMoreData(dataBeans: List<SignalModelBean>) {
        binding.smartRefresh.finishLoadMore()
        // The old size is the insert index: with 20 closed rows and a page of 10, positions 20 to
        // 29 are announced as inserted.
        val position = closeAdapter.datas.size
        closeAdapter.datas.addAll(dataBeans)
        closeAdapter.notifyItemRangeInserted(position, dataBeans.size)
    }

    /**
     * Assumes the header list still holds its seeded TimeData at index 0.
     */
    override fun showStartTime(time: Long?) {
        closeHeaderAdapter.items[0].startTime = time
        closeHeaderAdapter.notifyItemChanged(0)
    }

    override fun showEndTime(time: Long?) {
        closeHeaderAdapter.items[0].endTime = time
        closeHeaderAdapter.notifyItemChanged(0)
    }

    override fun enableLoadMore(enable: Boolean) {
        binding.smartRefresh.setEnableLoadMore(enable)
        // The no-more footer appears only when paging is off and at least 3 closed rows exist;
        // shorter lists end without it.
        if (!enable && closeAdapter.itemCount >= 3) {
            noMoreAdapter.show()
        } else {
            noMoreAdapter.hide()
        }
    }

    override fun onError(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
    }

    private fun setListener() {
        // A signal whose id is null is followed or unfollowed with an empty id.
        inAdapter.onUnsubscribedListener = onUnsubscribedListener@{
            if (!LoginUtil.isLogin()) {
                // 跳转登录并在登录后默认调用关注
                needFollowId = it.signalId
                // The id is parked in needFollowId and followed after login, by onLoginChangeEvent
                // or the next onResume.
                PageJumpUtil.startLogin(0)
                return@onUnsubscribedListener
            }
            if (it.attention == true) {
                followPresenter.unfollow(it.signalId ?: "")
            } else {
                followPresenter.follow(it.signalId ?: "")
            }
        }
        binding.smartRefresh.setOnLoadMoreListener {
            iPresenter.loadMore()
        }
        // The dialog opens on the presenter's current start time, or now if none is set;
        // checkValid lets the presenter reject a day before the dialog closes.
        closeHeaderAdapter.startTimeOnClickListener = {
            NewsSelectDateDialog(requireActivity()).Builder()
                .setSelect(iPresenter.getStartTime() ?: System.currentTimeMillis())
                .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                    override fun onCalendarDialogDismiss(calendar: Calendar) {
                        // The header is updated, then the presenter gets the bound before
                        // loadClose, so the reload queries with the new start of day.
                        showStartTime(calendar.getDailyStartTime())
                        iPresenter.setStartTime(calendar.getDailyStartTime())
                        iPresenter.loadClose()
                    }

                    override fun checkValid(calendar: Calendar): Boolean {
                        return iPresenter.checkStartTimeValid(calendar.getDailyStartTime())
                    }
                }).show()
        }
        // Same flow as the start picker, using the end of the chosen day and the presenter's
        // end-time check.
        closeHeaderAdapter.endTimeOnClickListener = {
            NewsSelectDateDialog(requireActivity()).Builder()
                .setSelect(iPresenter.getEndTime() ?: System.currentTimeMillis())
                .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                    override fun onCalendarDialogDismiss(calendar: Calendar) {
                        showEndTime(calendar.getDailyEndTime())
                        iPresenter.setEndTime(calendar.getDailyEndTime())
                        iPresenter.loadClose()
                    }

                    override fun checkValid(calendar: Calendar): Boolean {
                        return iPresenter.checkEndTimeValid(calendar.getDailyEndTime())
                    }
                }).show()
        }
    }

    /**
     * 推送的信号同步到持仓列表；非开仓信号在平仓时间范围内时同步到平仓列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverSignalFromPush(event: AiSignalChangeEvent) {
        // Pushes for other strategies are ignored; if both ids are null the push still passes.
        if (event.bean.signalModel?.strategyId != strategyId) return

        // When the open adapter reports a change and the list is scrolled to within the first
        // three positions, it scrolls back to the top so the update is seen.
        if (inAdapter.updateFromPush(event.bean)) {
            val lm = binding.recycler.layoutManager as LinearLayoutManager
            val firstVisibleItem = lm.findFirstVisibleItemPosition()
            if (firstVisibleItem <= 2) {
                binding.recycler.smoothScrollToPosition(0)
            }
        }
        if (event.bean.signalModel?.positionType == 1) {
            //开仓信号不往下邸相关信号
            return
        }

        // A missing publish time becomes -1, so it passes an end-only bound and fails any start
        // bound of zero or later.
        val publishTimeMill = event.bean.signalModel?.publishTime ?: -1
        val positionStartTime = iPresenter.getStartTime()
        val positionEndTime = iPresenter.getEndTime()
        // Each bound is checked only when it is set. For example, start 1000 and end 2000 accept
        // publish times 1000 through 2000 inclusive.
        val isValidTime = if (positionStartTime == null && positionEndTime == null) {
            // 获取所有数据
            true
        } else if (positionStartTime == null) {
            // 最多的时间限制到结束时间
            publishTimeMill <= positionEndTime!!
        } else if (positionEndTime == null) {
            // 最少以开始时间为起点
            publishTimeMill >= positionStartTime
        } else {
            // 限制在时间段内
            publishTimeMill <= positionEndTime && positionStartTime <= publishTimeMill
        }
        // The closed list is touched only when the time check passes, so pushed closes outside the
        // chosen range never enter it.
        if (isValidTime && closeAdapter.updateFromPush(event.bean)) {
            val lm = binding.recycler.layoutManager as LinearLayoutManager
            val firstVisibleItem = lm.findFirstVisibleItemPosition()
            if (firstVisibleItem <= 2) {
                binding.recycler.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Runs on the main thread: bean fields are changed here, and the row refresh is posted to
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(event: NiuStrategyPushEvent) {
        // Walks the open rows and updates every row whose account and symbol match the tick, not
        // just the first.
        if (inAdapter.datas == null) return
        val bean = event.bean
        val size = inAdapter.datas.size
        for (i in 0 until size) {
            val signal = inAdapter.datas[i]
            // Only these signals take this tick; onReceiveMarketRecEvent handles the rest by
            // stockId.
            if (!signal.isNiuSignal) continue
            if (signal.sameSignal(bean.accountId, bean.symbol)) {
                val lm = binding.recycler.layoutManager as LinearLayoutManager
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                val lastVisibleItem = lm.findLastVisibleItemPosition()
                // The open header comes first in the ConcatAdapter, so row i sits at global
                // position header count + i; rows off screen are skipped and keep their old
                // prices.
                if (firstVisibleItem <= inHeaderAdapter.itemCount + i && inHeaderAdapter.itemCount + i <= lastVisibleItem) {
                    // Only positionType 1 rows get a live price and profit.
                    if (signal.positionType == 1) {
                        val returnDecimal =
                            BigDecimal(Math.pow(10.0, signal.digits!!.toDouble()).toInt())
                        // Going through toString builds the decimal from the printed value rather
                        // than the exact binary double.
                        val eBigDecimal = BigDecimal(signal.openPrice.toString())
                        val oldClosePrice = signal.closePrice
                        if (signal.ticketType == 0) {
                            // When the tick has no ask, the row is left as it was and the loop
                            // moves on.
                            signal.closePrice = bean.ask?.toDouble() ?: continue
                            val endPrice = BigDecimal(signal.closePrice.toString())
                            val subM = (endPrice.multiply(returnDecimal))
                                .subtract(eBigDecimal.multiply(returnDecimal))
                            signal.profitLoss = subM.toDouble()
                        } else {
                            signal.closePrice = bean.bid?.toDouble() ?: continue
                            val endPrice = BigDecimal(signal.closePrice.toString())
                            val subM = (eBigDecimal.multiply(returnDecimal))
                                .subtract(endPrice.multiply(returnDecimal))
                            signal.profitLoss = subM.toDouble()
                        }
                        if (signal.closePrice != null && (oldClosePrice != null)) {
                            // diff is the raw change between ticks, for example 1.30 - 1.28 ≈ 0.02
                            // in double arithmetic.
                            signal.diff = signal.closePrice!! - oldClosePrice
                        }
                        SimpleTask.post2MainUIThread {
                            // i is the index inside inAdapter, which is the position that
                            // adapter's own notify expects.
                            syncNotifyItem(i)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMarketRecEvent(bean: MarketRecEvent?) {
        if (null == bean) {
            return
        }
        if (inAdapter.datas == null) return
        val size = inAdapter.datas.size
        for (i in 0 until size) {
            val signal = inAdapter.datas[i]
            if (signal.isNiuSignal) continue
            // Matches by stockId only and, unlike the other tick handler, copies askPrice or
            // bidPrice even when null.
            if (signal.stockId == bean.stockId) {
                val lm = binding.recycler.layoutManager as LinearLayoutManager
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                val lastVisibleItem = lm.findLastVisibleItemPosition()
                if (firstVisibleItem <= inHeaderAdapter.itemCount + i && inHeaderAdapter.itemCount + i <= lastVisibleItem) {
                    if (signal.positionType == 1) {
                        val returnDecimal =
                            BigDecimal(Math.pow(10.0, signal.digits!!.toDouble()).toInt())
                        val eBigDecimal = BigDecimal(signal.openPrice.toString())
                        val oldClosePrice = signal.closePrice
                        if (signal.ticketType == 0) {
                            signal.closePrice = bean.askPrice
                            val endPrice = BigDecimal(signal.closePrice.toString())
                            val subM = (endPrice.multiply(returnDecimal))
                                .subtract(eBigDecimal.multiply(returnDecimal))
                            signal.profitLoss = subM.toDouble()
                        } else {
                            signal.closePrice = bean.bidPrice
                            val endPrice = BigDecimal(signal.closePrice.toString())
                            val subM = (eBigDecimal.multiply(returnDecimal))
                                .subtract(endPrice.multiply(returnDecimal))
                            signal.profitLoss = subM.toDouble()
                        }
                        if (signal.closePrice != null && (oldClosePrice != null)) {
                            signal.diff = signal.closePrice!! - oldClosePrice
                        }
                        SimpleTask.post2MainUIThread {
                            syncNotifyItem(i)
                        }
                    }
                }
            }
        }
    }


    /**
     * Locks on the fragment instance, so concurrent calls to this method run one at a time.
     */
    @Synchronized
    fun syncNotifyItem(position: Int) {
        inAdapter.notifyItemChanged(position)
    }

    /**
     * 关注成功回调
     */
    override fun followSuccess(signalId: String) {
        refreshFollowUI(signalId, true)
        p2vShowMessage(getString(R.string.signal_concerned))
        // Posted so other screens can sync their follow state; this fragment receives it too, in
        // subscribedChange.
        EventBusUtil.post(SignalFollowChangeEvent(signalId, true))
    }

    /**
     * 取消关注成功回调
     */
    override fun unfollowSuccess(signalId: String) {
        refreshFollowUI(signalId, false)
        p2vShowMessage(getString(R.string.signal_un_concerned))
        EventBusUtil.post(SignalFollowChangeEvent(signalId, false))
    }

    /**
     * 关注和取消关注后刷新UI
     */
    private fun refreshFollowUI(signalId: String, isFollow: Boolean) {
        // Updates only the first row with the id, and notifies it only when the flag really
        // changes, so repeated events do not redraw the row.
        if (inAdapter.datas.isNullOrEmpty()) return
        val idx = inAdapter.datas.indexOfFirst { it.signalId == signalId }
        if (idx != -1 && inAdapter.datas[idx].attention != isFollow) {
            inAdapter.datas[idx].attention = isFollow
            inAdapter.notifyItemChanged(idx)
        }
    }

    /**
     * 别处关注和取消关注后的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribedChange(event: SignalFollowChangeEvent) {
        event.signalId.let {
            if (it.isNullOrBlank()) return
            // While this fragment is resumed the event is skipped, including the one it posts
            // itself, since refreshFollowUI already ran for that.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                refreshFollowUI(it, event.isFollow)
            }
        }
    }

    override fun onDestroyView() {
        // Detached before the base teardown so follow callbacks stop reaching this view.
        followPresenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ifNeedFollow()
        // Tick subscription lasts only while resumed and is released in onPause.
        OrderZeroManager.getInstance().subscribeSignalTick()
    }

    override fun onPause() {
        super.onPause()
        OrderZeroManager.getInstance().unsubscribeSignalTick()
    }

    private var needFollowId: String? = null
    private fun ifNeedFollow() {
        needFollowId?.let {
            if (it.isNotBlank() && LoginUtil.isLogin()) {
                followPresenter.follow(it)
            }
        }
        // The pending id is cleared on every call, so if the user comes back without logging in,
        // the follow is dropped.
        needFollowId = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangeEvent(event: LoginChangeEvent) {
        // Logout events are ignored; only a login completes a pending follow.
        if (event.isLogin) {
            ifNeedFollow()
        }
    }
}

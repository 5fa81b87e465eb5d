/*
 * Shows a paged list of AI trading signals with a symbol filter and a pip/point unit switch,
 * driven by a list presenter and a separate follow presenter that call back into this fragment.
 * Live prices arrive over EventBus: market quotes update ordinary signals and strategy pushes
 * update Niu signals, and only rows on screen are recomputed and redrawn. EventBus registration,
 * the SignalLinker connection and the loading animation are started in onResume and stopped in
 * onPause. After layout passes and when scrolling stops, subscribeVisible asks SignalLinker for
 * ticks of the visible Niu signals. A follow tapped while logged out is kept in needFollowId and
 * replayed after login or on resume.
 */
package com.evretra.bls.vip.ai.last.sub

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.event.MarketRecEvent
import com.evretra.bls.uilib.event.PointUnitChangeEvent
import com.evretra.bls.uilib.event.SignalFollowChangeEvent
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.push.signal.SignalLinker
import com.evretra.bls.uilib.push.task.bean.NiuStrategyPushEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.push.event.AiSignalChangeEvent
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.AiSignalLastContract2
import com.evretra.bls.vip.ai.common.AiSignalLastPresenter2
import com.evretra.bls.vip.ai.common.FollowMVPContract
import com.evretra.bls.vip.ai.common.FollowMVPPresenter
import com.evretra.bls.vip.databinding.VipAiSignalLastFragmentBinding
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AI信号最新列表
 */
class AiSignalLastFragment : StatisticsBaseLazyFragment(),
    AiSignalLastContract2.IView, FollowMVPContract.IView {

    /**
     * Built with the fragment as its view when the fragment is constructed, so it exists before
     * onViewCreated.
     */
    val iPresenter: AiSignalLastContract2.IPresenter = AiSignalLastPresenter2(this)
    lateinit var binding: VipAiSignalLastFragmentBinding


    /**
     * Returns the field rather than building a new presenter, so every caller shares one presenter
     * per fragment.
     */
    override fun attachPresenter(): AiSignalLastContract2.IPresenter {
        return iPresenter
    }

    /**
     * Created on first use. It is attached in onViewCreated and detached in onDestroyView.
     */
    private val followPresenter: FollowMVPPresenter by lazy(LazyThreadSafetyMode.NONE) {
        FollowMVPPresenter(this)
    }
    /**
     * Wraps rvData to switch between content, error and no-network states. It stays null until
     * onViewCreated, which is why every use goes through a safe call.
     */
    private var staticLayout: StateLayout? = null
    val aiAdapter = AiSignalRvAdapter()
    /**
     * True once subscribeVisible has run with rows on screen. showData resets it so that the next
     * layout pass subscribes ticks for the new first page.
     */
    var hasFirstPageSubscribe = false

    override fun getLayoutId(): Int {
        return R.layout.vip_ai_signal_last_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VipAiSignalLastFragmentBinding.bind(view)
        followPresenter.attachView(this)
        // Retry reloads both the first page and the symbol list because either request may have
        // failed.
        staticLayout = StateLayout.Builder(binding.rvData).setOnRetryClick {
            iPresenter.loadData(null)
            iPresenter.getSymbolList()
        }.create()
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        binding.smartRefresh.setOnLoadMoreListener {
            iPresenter.loadMore()
        }
        initRecycleView()
        initFilter()
        // The symbol list is requested only here and in retry. Until getSymbolListSuccess stores
        // it, taps on the filter do nothing.
        iPresenter.getSymbolList()
    }

    private var symbolList: List<String>? = null
    private var popup: CommonSpinnerPopup? = null
    private var unitPopup: CommonSpinnerPopup? = null

    private fun initRecycleView() {
        binding.rvData.addItemDecoration(AiSignalRvItemDecoration(requireContext(), aiAdapter))
        binding.rvData.layoutManager =
            object : SmoothLayoutManager(requireContext()) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // onLayoutCompleted runs after every layout. subscribeVisible returns false
                    // while nothing is laid out or the list is empty, so the flag stays false and
                    // the next layout tries again.
                    if (!hasFirstPageSubscribe) {
                        hasFirstPageSubscribe = subscribeVisible()
                    }
                }
            }

        binding.rvData.adapter = aiAdapter
        aiAdapter.onUnsubscribedListener = onUnsubscribedListener@{ signalModelBean ->
            if (!LoginUtil.isLogin()) { //登陆
                // Remembered so ifNeedFollow can follow this signal after a login event or the
                // next onResume.
                needFollowId = signalModelBean.signalId
                PageJumpUtil.startLogin(0)
                return@onUnsubscribedListener
            }

            // attention true means the signal is followed, so the tap unfollows. A null or false
            // attention follows instead. A null signalId does nothing in either branch.
            if (true == signalModelBean.attention) {
                signalModelBean.signalId?.let {
                    followPresenter.unfollow(it)
                }
            } else {
                signalModelBean.signalId?.let {
                    followPresenter.follow(it)
                }
            }
        }
        val defaultItemAnimator = binding.rvData.itemAnimator
        if (defaultItemAnimator is DefaultItemAnimator) {
            // With change animations off, the many notifyItemChanged calls from price ticks redraw
            // rows in place instead of cross-fading.
            defaultItemAnimator.supportsChangeAnimations = false
            defaultItemAnimator.addDuration = 500
        }
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visible rows change when a scroll settles, so tick subscriptions are refreshed
                // at that point.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeVisible()
                }
            }
        })
    }

    private fun initFilter() {
        binding.filter.setOnClickListener {
            val list = symbolList ?: return@setOnClickListener
            // The popup is built on the first tap and reused. Later taps reopen it only when it is
            // dismissed.
            if (popup == null) {
                popup = CommonSpinnerPopup.Builder(binding.tvSignalFilter)
                    .setItems(list)
                    .setSelected(getString(R.string.signal_filter_all))
                    .showDivide()
                    .setWidth(Math.max(ScreenUtil.dp2px(130f), binding.tvSignalFilter.measuredWidth))
                    .setGravity(Gravity.START or Gravity.TOP)
                    .setYOff(ScreenUtil.dp2px(1f))
                    .setOnSelectedListener { _ ->
                        binding.tvSignalFilter.text = this
                        // The chosen item, which is the lambda's receiver, goes to the presenter
                        // as the filter, including the "all" label.
                        iPresenter.setFilterSymbol(this)
                    }
                    .setOnDismissListener { binding.ivSignalFilter.rotation = 0f }
                    .setHeight(if (symbolList!!.size > 7) ScreenUtil.dp2px(350f) else ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build()
                // The arrow points up while the popup is open, and the dismiss listener turns it
                // back to 0.
                binding.ivSignalFilter.rotation = 180f
                popup!!.show()
            } else if (popup!!.isDismiss()) {
                binding.ivSignalFilter.rotation = 180f
                popup!!.show()
            }
        }
        binding.llSignalUnit.setOnClickListener {
            if (unitPopup == null) {
                // The popup is at least 130dp wide. The X offset centres it under the label: for
                // width 390px and label 200px, xOff = -195 + 100 = -95.
                val width = Math.max(ScreenUtil.dp2px(130f), binding.tvSignalUnit.measuredWidth)
                unitPopup = CommonSpinnerPopup.Builder(binding.tvSignalUnit)
                    .setItems(mutableListOf(getString(R.string.signal_pip), getString(R.string.news_for_analyst_points)))
                    .setSelected(AiSignalHelper.signalDataUnit())
                    .showDivide()
                    .setWidth(width)
                    .setGravity(Gravity.START or Gravity.TOP)
                    .setXOff(-width / 2 + binding.tvSignalUnit.measuredWidth / 2)
                    .setYOff(ScreenUtil.dp2px(1f))
                    .setOnSelectedListener { _ ->
                        binding.tvSignalUnit.text = this
                        val isPip = this == getString(R.string.signal_pip)
                        // Only a real change of unit is saved, and only then are all rows rebound
                        // to show values in the new unit.
                        if (isPip != AiSignalHelper.isPip) {
                            AiSignalHelper.saveUnitWithPip(isPip)
                            aiAdapter.notifyDataSetChanged()
                        }
                    }
                    .setOnDismissListener { binding.ivSignalUnit.rotation = 0f }
                    .build()
                binding.ivSignalUnit.rotation = 180f
                unitPopup!!.show()
            } else if (unitPopup!!.isDismiss()) {
                binding.ivSignalUnit.rotation = 180f
                unitPopup!!.show()
            }
        }
    }

    /**
     * Paired with stopAnimation: onResume starts the animation and onPause cancels it.
     */
    private fun startAnimation() {
        binding.rotateIcon.animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.vip_listener_loading)
        binding.rotateIcon.animation.start()
        binding.ellipsis.start()
    }

    private fun stopAnimation() {
        binding.rotateIcon.animation?.cancel()
        binding.ellipsis.cancel()
    }

    fun onRefresh() {
        iPresenter.refresh()
    }

    /**
     * The first load runs lazily with a null argument. The unit label is filled from the saved
     * unit before any rows appear.
     */
    override fun onLazyLoad() {
        binding.tvSignalUnit.text = AiSignalHelper.signalDataUnit()
        iPresenter.loadData(null)
    }

    /**
     * Replaces the whole list. The flag is reset so the next layout pass re-subscribes ticks for
     * the new rows. An empty list switches the adapter to its empty state.
     */
    override fun showData(dataBeans: List<SignalModelBean>) {
        binding.smartRefresh.finishLoadMore()
        staticLayout?.showContent()
        aiAdapter.setDatas(dataBeans)
        hasFirstPageSubscribe = false
        aiAdapter.notifyDataSetChanged()
        if (dataBeans.isEmpty()) {
            aiAdapter.showInEmpty()
        } else {
            aiAdapter.hideInEmpty()
        }
    }

    /**
     * Closed signals are appended below the current rows through showMoreData. An empty result
     * only shows the adapter's close-empty state and leaves the state layout as it is.
     */
    override fun showCloseData(dataBeans: List<SignalModelBean>) {
        binding.smartRefresh.finishLoadMore()
        if (dataBeans.isEmpty()) {
            aiAdapter.showCloseEmpty()
        } else {
            aiAdapter.hideCloseEmpty()
            showMoreData(dataBeans)
            staticLayout?.showContent()
        }
    }

    override fun showMoreData(dataBeans: List<SignalModelBean>) {
        binding.smartRefresh.finishLoadMore()
        // The old size is read before addAll so the inserted range starts there. For example, 20
        // rows plus 10 new ones notify an insert at 20 with count 10.
        val pos = aiAdapter.datas.size
        aiAdapter.datas.addAll(dataBeans)
        aiAdapter.notifyItemRangeInserted(pos, dataBeans.size)
    }

    override fun enableLoadMore(enable: Boolean) {
        binding.smartRefresh.setEnableLoadMore(enable)
        aiAdapter.enableLoadMore(enable)
    }

    override fun onError(isServerError: Boolean) {
        // Shows the no-network state and ends both refresh and load-more as failed, so neither
        // spinner stays open.
        staticLayout?.showNoNetwork(isServerError)
        binding.smartRefresh.finishRefresh(false)
        binding.smartRefresh.finishLoadMore(false)
    }

    override fun getSymbolListSuccess(symbolList: ArrayList<String>) {
        // Puts the "all" label at index 0 of the received list itself, then keeps that list for
        // the filter popup.
        symbolList.add(0, getString(R.string.signal_filter_all))
        this.symbolList = symbolList
    }

    //接收策略推送的交易信号
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverSignalFromPush(signalChangeEvent: AiSignalChangeEvent) {
        // A push is handled only when the filter label reads "all" or matches the pushed signal's
        // symbol.
        val symbol = binding.tvSignalFilter.text
        if (symbol.equals(getString(R.string.signal_filter_all)) || symbol.equals(
                signalChangeEvent.bean.signalModel!!.symbol
            )
        ) {
            // When the adapter reports a change, market subscriptions are renewed for every row.
            // The list scrolls to the top only if the first visible row is at index 2 or above it,
            // so a user reading row 5 is not moved.
            if (aiAdapter.updateFromPush(signalChangeEvent.bean)) {
                iPresenter.subMarket(aiAdapter.datas)
                val lm = binding.rvData.layoutManager as LinearLayoutManager
                val firstItemPosition = lm.findFirstVisibleItemPosition()
                if (firstItemPosition <= 2) {
                    binding.rvData.smoothScrollToPosition(0)
                }
            }
        }

        if (symbol.equals(getString(R.string.signal_filter_all)) || symbol.equals(
                signalChangeEvent.bean.signalModel!!.symbol
            )
        ) {
            // The content state is shown for any matching push, even when updateFromPush reported
            // no change.
            staticLayout?.showContent()
        }

    }

    /**
     * 订阅行情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMarketRecEvent(bean: MarketRecEvent?) {
        // Quotes update only non-Niu rows whose stockId matches. Rows outside the visible range
        // are skipped and keep their old prices.
        bean?.let {
            val datas = aiAdapter.datas ?: return
            val size = datas.size
            for (i in 0 until size) {
                val signalModelBean = datas[i]
                if (!signalModelBean.isNiuSignal && signalModelBean.stockId == bean.stockId) {
                    val findFirstVisibleItemPosition =
                        (binding.rvData.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val findLastVisibleItemPosition =
                        (binding.rvData.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (findFirstVisibleItemPosition <= i && i <= findLastVisibleItemPosition) {
                        // Only rows with positionType 1 take live prices.
                        if (signalModelBean.positionType == 1) {

                            // decimal is 10^digits, so profit is expressed in the smallest price
                            // step. For example, digits 5, open 1.10000 and ask 1.10025 give
                            // 110025 - 110000 = 25. ticketType 0 uses ask minus open, and any
                            // other type uses open minus bid.
                            val decimal = BigDecimal(Math.pow(10.0,signalModelBean.digits!!.toDouble()).toInt())
                            val decimal2 = BigDecimal(signalModelBean.openPrice.toString())
                            val oldPrice = signalModelBean.closePrice
                            if (signalModelBean.ticketType == 0) {
                                signalModelBean.closePrice = bean.askPrice
                                signalModelBean.profitLoss =
                                    BigDecimal(signalModelBean.closePrice.toString()).multiply(decimal)
                                        .subtract(decimal2.multiply(decimal)).toDouble()
                            } else {
                                signalModelBean.closePrice = bean.bidPrice
                                signalModelBean.profitLoss =
                                    decimal2.multiply(decimal)
                                        .subtract(BigDecimal(signalModelBean.closePrice.toString())
                                            .multiply(decimal)).toDouble()
                            }
                            // diff is the new close minus the previous close. It is left unchanged
                            // when there was no earlier close.
                            signalModelBean.closePrice?.let { t->
                                oldPrice?.let {
                                    signalModelBean.diff = t - oldPrice
                                }
                            }
                            // This handler runs on the main thread. The row refresh is also
                            // posted to the main thread because RecyclerView must only be
                            // touched there.
                            SimpleTask.post2MainUIThread {
                                syncNotifyItem(i)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 接收策略推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(event: NiuStrategyPushEvent) {
        // Same profit calculation as the market handler, but rows are matched as Niu signals by
        // account id and symbol through sameSignal.
        val datas = aiAdapter.datas ?: return
        val bean = event.bean
        val size = datas.size
        for (i in 0 until size) {
            val signalModelBean = datas[i]
            if (signalModelBean.isNiuSignal && signalModelBean.sameSignal(
                    bean.accountId,
                    bean.symbol
                )
            ) {
                val findFirstVisibleItemPosition =
                    (binding.rvData.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val findLastVisibleItemPosition =
                    (binding.rvData.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (findFirstVisibleItemPosition <= i && i <= findLastVisibleItemPosition) {
                    if (signalModelBean.positionType == 1) {

                        val decimal = BigDecimal(Math.pow(10.0,signalModelBean.digits!!.toDouble()).toInt())
                        val decimal2 = BigDecimal(signalModelBean.openPrice.toString())
                        val oldPrice = signalModelBean.closePrice
                        if (signalModelBean.ticketType == 0) {
                            // A missing ask or bid skips this row through continue before
                            // closePrice is assigned, so the row keeps its old values and is not
                            // redrawn.
                            signalModelBean.closePrice =
                                bean.ask?.toDouble() ?: continue
                            signalModelBean.profitLoss =
                                BigDecimal(signalModelBean.closePrice.toString()).multiply(decimal)
                                    .subtract(decimal2.multiply(decimal)).toDouble()
                        } else {
                            signalModelBean.closePrice =
                                bean.bid?.toDouble() ?: continue
                            signalModelBean.profitLoss =
                                decimal2.multiply(decimal)
                                    .subtract(BigDecimal(signalModelBean.closePrice.toString())
                                        .multiply(decimal)).toDouble()
                        }

                        signalModelBean.closePrice?.let { t->
                            oldPrice?.let {
                                signalModelBean.diff = t - oldPrice
                            }
                        }
                        // The redraw is queued on the main thread through the same path as in the
                        // market handler.
                        SimpleTask.post2MainUIThread {
                            syncNotifyItem(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Locks on the fragment instance. Every caller shown here reaches it through a main-thread
     * post.
     */
    @Synchronized
    fun syncNotifyItem(i: Int) {
        aiAdapter.notifyItemChanged(i)
    }

    /**
     * The row's follow mark is updated before the confirmation message is shown.
     */
    override fun followSuccess(signalId: String) {
        refreshFollowUI(signalId, true)
        p2vShowMessage(getString(R.string.signal_concerned))
    }

    override fun unfollowSuccess(signalId: String) {
        refreshFollowUI(signalId, false)
        p2vShowMessage(getString(R.string.signal_un_concerned))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the follow presenter's view, which was attached in onViewCreated.
        followPresenter.detachView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketSettingChangeEvent(event: String?) {
        // A market colour change rebinds every row so that price colours are redrawn.
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE")) {
            aiAdapter.notifyDataSetChanged()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribedChange(event: SignalFollowChangeEvent) {
        val signalId = event.signalId
        // Blank ids are ignored, and the row is updated only when the lifecycle state is not
        // RESUMED.
        if (!signalId.isNullOrBlank() && lifecycle.currentState != Lifecycle.State.RESUMED) {
            refreshFollowUI(signalId, event.isFollow)
        }
    }

    private fun refreshFollowUI(signalId: String, isFollow: Boolean) {
        // Finds the first row with this signalId. A missing row gives -1 and returns.
        val index =
            aiAdapter?.datas?.indexOfFirst { it -> it.signalId.equals(signalId) } ?: return
        if (index == -1) return
        // Updates and redraws only when the stored follow state differs, so repeated events cause
        // no extra redraw.
        if (aiAdapter?.datas?.get(index)!!.attention != isFollow) {
            aiAdapter?.datas?.get(index)!!.attention = isFollow
            aiAdapter?.notifyItemChanged(index)
        }
    }

    override fun onResume() {
        super.onResume()
        val unit = AiSignalHelper.signalDataUnit()
        // The unit may have been changed on another screen, so the label, popup and rows are
        // synced when they differ from the saved unit.
        if (binding.tvSignalUnit.text.toString() != unit) {
            applySignalUnit(unit)
        }
        ifNeedFollow()
        // Registration is done here by hand because isAutoRegisterEventBus returns false. It is
        // undone in onPause, so push and quote handlers run only between onResume and onPause.
        EventBusUtil.register(this)
        startAnimation()
        SignalLinker.connect()
        // Subscribes visible Niu signals once the link is connected.
        subscribeVisible()
    }

    override fun onPause() {
        super.onPause()
        // Disconnects the link and stops events before the animation ends, mirroring onResume.
        SignalLinker.disConnect()
        EventBusUtil.unregister(this)
        stopAnimation()
    }

    /**
     * Id of a signal the user tried to follow while logged out.
     */
    private var needFollowId: String? = null
    private fun ifNeedFollow() {
        if (needFollowId != null && !needFollowId!!.isBlank()) {
            if (LoginUtil.isLogin()) {
                followPresenter.follow(needFollowId!!)
            }
        }
        // Cleared in every case, so a pending follow is tried at most once and is dropped if the
        // user is still logged out.
        needFollowId = null
    }

    /**
     * Returning false leaves registration to onResume and onPause.
     */
    override fun isAutoRegisterEventBus(): Boolean {
        return false
    }

    /**
     * 登陆成功的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangeEvent(event: LoginChangeEvent) {
        // A login replays the follow that was tapped while logged out.
        if (event.isLogin) {
            ifNeedFollow()
        }
    }

    /**
     * 获取单位的改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unitChangeChange(pointUnitChange: PointUnitChangeEvent) {
        // Applies the saved unit only when the lifecycle state is not RESUMED.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            applySignalUnit(AiSignalHelper.signalDataUnit())
        }
    }

    /**
     * Shows unit on the unit label, selects it in the unit popup and rebinds every row.
     */
    private fun applySignalUnit(unit: String) {
        binding.tvSignalUnit.text = unit
        // Keeps the unit popup's highlighted item in step with the label when the unit changes
        // elsewhere.
        unitPopup?.setSelected(unit)//设置被选中的item
        aiAdapter.notifyDataSetChanged()
    }

    fun subscribeVisible(): Boolean {
        val datas = aiAdapter.datas
        // Both positions are -1 when nothing is laid out, and that case returns false below.
        val first = (binding.rvData.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val last = (binding.rvData.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (first < 0 || last < 0) {
            return false
        }
        if (datas.isEmpty()) {
            return false
        }
        // Keeps visible Niu rows that have both an accountId and a symbol, and turns each into an
        // "accountId_symbol" key. For example, account 7 and symbol EURUSD give "7_EURUSD".
        val firstVisible =
            datas.subList(first, last + 1).filter { signalModelBean ->
                signalModelBean.accountId != null && signalModelBean.symbol != null && signalModelBean.isNiuSignal
            }
                .map { signalModelBean -> signalModelBean.accountId + "_" + signalModelBean.symbol }
        // The set drops duplicate keys. The method returns true whenever rows are visible, even if
        // no key was built.
        SignalLinker.subscribeTick(firstVisible.toSet())
        return true
    }


    companion object {
        fun newInstance(type: Int): AiSignalLastFragment {
            val fragment = AiSignalLastFragment()
            val bundle = Bundle()
            // Stores type in the arguments bundle under "action_data".
            bundle.putInt("action_data", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}

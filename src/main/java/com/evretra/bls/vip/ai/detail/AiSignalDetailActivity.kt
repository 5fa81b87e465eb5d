/*
 * Shows one AI trading signal, identified by the "action_data" intent extra, with subscribe,
 * follow, share and copy-trading actions plus two recommendation lists. The detail presenter loads
 * the signal and the recommendations, and its callbacks bind the views and store the loaded bean,
 * which every click handler and push handler later reads and changes in place. Separate lazy
 * presenters handle subscribing and following. EventBus events from pushes, market quotes and
 * other screens update prices, profit and subscribe state. The live signal connection is opened in
 * onResume and closed in onPause, and actions tapped while logged out are replayed after login.
 */
package com.evretra.bls.vip.ai.detail

import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.entity.vip.AiSignalDetailBean
import com.evretra.bls.uilib.event.MarketRecEvent
import com.evretra.bls.uilib.event.SignalFollowChangeEvent
import com.evretra.bls.uilib.event.SubscribedChangeEvent
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.push.signal.SignalLinker
import com.evretra.bls.uilib.push.task.bean.NiuStrategyPushEvent
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.push.event.AiSignalChangeEvent
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.ai.common.FollowMVPContract
import com.evretra.bls.vip.ai.common.FollowMVPPresenter
import com.evretra.bls.vip.ai.common.SubscribeMVPContract
import com.evretra.bls.vip.ai.common.SubscribeMVPPresenter
import com.evretra.bls.vip.ai.common.bean.RecommendBestAccountBean
import com.evretra.bls.vip.ai.common.bean.SubscribedBean
import com.evretra.bls.vip.databinding.VipAiSignalDetailActivityBinding
import com.evretra.bls.vip.R
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "AI_SIGNAL_DETAIL_ACTIVITY", type = 0)
class AiSignalDetailActivity : BaseBindingActivity<VipAiSignalDetailActivityBinding>(),
        AiSignalDetailContract.IView, SubscribeMVPContract.IView, FollowMVPContract.IView {
    /**
     * Loads the detail and recommendations, and is handed to the base class through
     * attachPresenter.
     */
    private val presenter = AiSignalDetailPresenter(this)
    private lateinit var toolbar: ActionBar
    /**
     * Taken from the intent in initView. It is the key for loading, retrying, following, matching
     * pushes and the last share fallback.
     */
    private var signalId: String? = null
    private var stateLayout: StateLayout? = null
    /**
     * Set only after a successful non-null load. Until then every click and push handler that
     * reads it does nothing.
     */
    private var aiSignalDetailBean: AiSignalDetailBean? = null
    /**
     * Holds the same object as aiSignalDetailBean. onResume reads this field to re-request Niu
     * ticks.
     */
    private var data: AiSignalDetailBean? = null
    /**
     * Built on first use with no locking, because only main-thread callbacks touch it.
     */
    private val subscribePresenter by lazy(LazyThreadSafetyMode.NONE) { SubscribeMVPPresenter(this) }
    private val followPresenter by lazy(LazyThreadSafetyMode.NONE) { FollowMVPPresenter(this) }
    /**
     * Constructed with false, so this list runs in the adapter's other display mode.
     */
    private val recommendAdapter = RecommendRvAdapter(false)
    private val recommendAccountAdapter = RecommendBestAccountRvAdapter()

    override fun attachPresenter(): AiSignalDetailContract.IPresenter {
        return presenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): VipAiSignalDetailActivityBinding {
        return VipAiSignalDetailActivityBinding.inflate(inflater)
    }

    override fun initView() {

        signalId = intent.getStringExtra("action_data")

        // Wraps the scroll content so the empty, no-network and loaded states can replace it.
        // Retry reloads only when an id came with the intent.
        stateLayout = StateLayout.Builder(binding.scroll)
                .setCustomizeView(LayoutInflater.from(this).inflate(R.layout.layout_state_empty, null))
                .setOnRetryClick {
                    signalId?.let { presenter.getDetail(true, it) }
                }
                .create()

        toolbar = ActionBar.Builder(this, binding.toolbar)
                .setTitle(R.string.vip_strategy_details)
                .setRightImg1(R.drawable.uilib_ic_top_small_share) {
                    aiSignalDetailBean?.let {
                        val title = it.strategyName
                        // The signal code wins, then a non-blank path, then the intent id. For
                        // example, a null code with path "" shares signalId.
                        val shareCode = if (it.signalCode != null) "${it.signalCode}" else if (it.path.isNullOrBlank()) signalId else it.path
                        AndroidShareUtils.Share(1, ShareHelper.createSignalDetailShare(title, shareCode))
                    }
                }
                .create()
        // With no item animator, notifyItemChanged after a subscribe toggle redraws the row
        // without the default change animation.
        binding.recommendRecycler.itemAnimator = null
        binding.recommendRecycler.adapter = recommendAdapter
        recommendAdapter.setOnItemClickListener { _, item ->
            BlsFlutterRouter.openPersonalHome(item?.userId, serialNum = item?.serialNumber)
        }
        // The listener receives the clicked item as receiver
        recommendAdapter.onUnsubscribedListener = { item, _ -> with(item) {
            if (!LoginUtil.isLogin()) {
                needSubscribedId = strategyId
                PageJumpUtil.startLogin(0)
            } else {
                if (subscribe) {
                    subscribePresenter.unsubscribe(strategyId)
                } else {
                    subscribePresenter.subscribe(strategyId)
                }
            }
        } }
        recommendAdapter.onTrackingOrderClickListener = { accountId ->
            accountId?.let { openFollow(it) }
        }

        binding.recommendAccount.itemAnimator = null
        binding.recommendAccount.adapter = recommendAccountAdapter
        recommendAccountAdapter.onTrackingOrderClickListener = { accountId ->
            accountId?.let { openFollow(it) }
        }

        // Chooses unsubscribe or subscribe from the loaded bean's current flag. A missing
        // strategyId is sent as an empty string.
        binding.subscribe.setOnClickListener {
            if (!LoginUtil.isLogin()) {
                needSubscribedId = aiSignalDetailBean?.strategyId
                PageJumpUtil.startLogin(0)
            } else {
                aiSignalDetailBean?.let {
                    if (it.subscribe == true) {
                        subscribePresenter.unsubscribe(it.strategyId ?: "")
                    } else {
                        subscribePresenter.subscribe(it.strategyId ?: "")
                    }
                }
            }
        }
        binding.ivAvatar.setOnClickListener {
            aiSignalDetailBean?.let { BlsFlutterRouter.openPersonalHome(it.userId, serialNum = it.serialNumber) }
        }
        binding.authorName.setOnClickListener {
            aiSignalDetailBean?.let { BlsFlutterRouter.openPersonalHome(it.userId, serialNum = it.serialNumber) }
        }
        // Following is keyed by the intent's signalId, not by the strategy id. A logged-out tap
        // saves it in needFollowId for replay after login.
        binding.stockInfoView.onFollowClickListener = {
            if (!LoginUtil.isLogin()) {
                needFollowId = signalId
                PageJumpUtil.startLogin(0)
            } else {
                aiSignalDetailBean?.let {
                    if (it.attention == true) {
                        followPresenter.unfollow(signalId ?: "")
                    } else {
                        followPresenter.follow(signalId ?: "")
                    }
                }
            }
        }
        binding.trackingOrder.setOnClickListener {
            aiSignalDetailBean?.accountId?.let { id ->
                openFollow(id)
            }
        }
        AdManager.setAdById("320801", binding.viewAd, lifecycleScope)
    }

    /**
     * Runs when the presenter is ready. A missing intent id is passed as an empty string, so the
     * request still goes out and the result picks the state screen.
     */
    override fun onPresenterCreate() {
        presenter.getDetail(true, signalId ?: "")
        presenter.getRecommend()
    }

    /**
     * Success with data binds everything and shows the content. Success with null data shows the
     * custom empty view. Failure shows the no-network view, flagged by whether the server failed.
     * Both error paths hide the share icon so nothing empty gets shared.
     */
    override fun getDetailResult(statusBean: HttpStatusBean, data: AiSignalDetailBean?) {
        if (statusBean.isSuccess) {
            if (data != null) {
                this.data = data
                // Niu signals get their quotes as ticks keyed by "accountId_symbol". Other signals
                // subscribe to market data by stockId, with the order switched below.
                if (data.isNiuSignal()) { //牛牛策略
                    SignalLinker.subscribeTick(setOf(data.accountId + '_' + data.symbol))
                }
                binding.tvVipTag.isVisible = data.needVip()
                ImageLoadUtils.showNetRoundImage(this, data.flagUrl, binding.ivFlag, 2f)
                binding.tvNumber.text = "#${data.serialNumberText}"
                binding.brokerIcon.load(data.brokerIconUrl)
                binding.accountType.setImageResource(data.getAccountTypeIcon())
                ImageLoadUtils.showNetRoundImage(this, data.headImage, binding.ivAvatar, 6f)
                binding.authorName.text = data.strategyName
                aiSignalDetailBean = data
                binding.stockInfoView.bindData(data)
                binding.stockInfoView.refreshFollowUI(data)

                val subscribed = data.subscribe == true
                // The button is hidden, yet its text and background are still set from the
                // subscribe flag so they match if it is shown.
                binding.subscribe.isGone = true
                binding.subscribe.text = getString(if (subscribed) R.string.vip_strategy_unSubscription else R.string.vip_strategy_subscription)
                binding.subscribe.setBackgroundResource(if (subscribed) R.drawable.column_bg_subscribe_grey else R.drawable.column_bg_subscribe_green)

                toolbar.ivRight1.isVisible = true

                stateLayout?.showContent()
                if (!data.isNiuSignal()) {
                    val stockIDArray = ArrayList<String>()
                    stockIDArray.add(data.stockId!!)
                    AiSignalHelper.subMarket(stockIDArray)
                }
            } else {
                toolbar.ivRight1.isVisible = false
                stateLayout?.showCustomizeData()
            }

        } else {
            toolbar.ivRight1.isVisible = false
            stateLayout?.showNoNetwork(statusBean.isServerError)
        }

    }

    /**
     * An empty list hides the whole recommended-strategy group instead of showing an empty list.
     */
    override fun getRecommendStrategyResult(data: List<SubscribedBean>) {
        if (data.isEmpty()) {
            binding.strategyGroup.isGone = true
        } else {
            binding.strategyGroup.isVisible = true
            recommendAdapter.submitData(data)
        }
    }

    /**
     * With no recommended accounts, the strategy list gets a 30dp bottom padding in place of the
     * hidden account section below it.
     */
    override fun getRecommendAccountResult(data: List<RecommendBestAccountBean>) {
        if (data.isEmpty()) {
            binding.accountGroup.isGone = true
            binding.recommendRecycler.setPadding(0, 0, 0, ScreenUtil.dp2px(30.0f))
        } else {
            binding.accountGroup.isVisible = true
            recommendAccountAdapter.submitData(data)
        }
    }

    /**
     * Updates local UI first, then posts the change so other screens can sync. This screen's own
     * subscribedChange skips the echo while resumed.
     */
    override fun unsubscribeSuccess(strategyId: String) {
        refreshSubscribeUI(strategyId, false)
        p2vShowMessage(getString(R.string.common_subscribe_cancelled))
        EventBusUtil.post(SubscribedChangeEvent(strategyId, false))
    }

    override fun subscribeSuccess(strategyId: String) {
        refreshSubscribeUI(strategyId, true)
        p2vShowMessage(getString(R.string.subscribe_strategy_subscribed_succeed))
        EventBusUtil.post(SubscribedChangeEvent(strategyId, true))
    }

    /**
     * Updates the header only when the id matches the loaded strategy. It updates a recommendation
     * row only when its flag actually differs, which avoids redundant redraws when the same change
     * arrives twice.
     */
    private fun refreshSubscribeUI(strategyId: String, isSubscribed: Boolean) {
        if (strategyId == aiSignalDetailBean?.strategyId) {
            aiSignalDetailBean?.subscribe = isSubscribed
            binding.subscribe.text = getString(if (isSubscribed) R.string.vip_strategy_unSubscription else R.string.vip_strategy_subscription)
            binding.subscribe.setBackgroundResource(if (isSubscribed) R.drawable.column_bg_subscribe_grey else R.drawable.column_bg_subscribe_green)
        }
        val i = recommendAdapter.items.indexOfFirst { it.strategyId == strategyId }
        if (i != -1 && recommendAdapter.items[i].subscribe != isSubscribed) {
            recommendAdapter.items[i].subscribe = isSubscribed
            recommendAdapter.notifyItemChanged(i)
        }
    }

    /**
     * Flips the attention flag on the shared bean in place so the follow button shows the new
     * state, then tells other screens.
     */
    override fun followSuccess(signalId: String) {
        aiSignalDetailBean?.let {
            it.attention = true
            binding.stockInfoView.refreshFollowUI(it)
        }
        p2vShowMessage(getString(R.string.signal_concerned))
        EventBusUtil.post(SignalFollowChangeEvent(signalId, true))
    }

    override fun unfollowSuccess(signalId: String) {
        aiSignalDetailBean?.let {
            it.attention = false
            binding.stockInfoView.refreshFollowUI(it)
        }
        p2vShowMessage(getString(R.string.signal_un_concerned))
        EventBusUtil.post(SignalFollowChangeEvent(signalId, false))
    }

    /**
     * Applies changes that come from a push, or any change with an id that arrives while this
     * screen is not resumed. While resumed, its own success callbacks have already refreshed the
     * UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribedChange(event: SubscribedChangeEvent) {
        if (event.isFromPush || (!event.strategyId.isNullOrBlank() && this.lifecycle.currentState != Lifecycle.State.RESUMED)) {
            refreshSubscribeUI(event.strategyId, event.isSubscribe)
        }
    }

    /**
     * Applies a pushed update only when it is for the displayed signal, the detail is loaded, and
     * the push has a model. diff is the new close minus the previous close, so 1.20 to 1.25 gives
     * 0.05.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverSignalFromPush(event: AiSignalChangeEvent) {
        val currentData = aiSignalDetailBean
        if (signalId == event.bean.signalId && currentData != null && event.bean.signalModel != null) {
            val temp = currentData.closePrice
            currentData.positionType = event.bean.signalModel!!.positionType
            currentData.profitLoss = event.bean.signalModel!!.profitLoss //更新 时, 更新#盈亏
            currentData.closePrice = event.bean.signalModel!!.closePrice //更新 时, 更新# 价格
            currentData.closeTime = event.bean.signalModel!!.closeTime //更新 时, 更新# 时间
            currentData.publishTime = event.bean.signalModel!!.publishTime
            if (currentData.closePrice != null && temp != null) {
                currentData.diff = currentData.closePrice!! - temp
            }
            binding.stockInfoView.bindData(currentData)
        }
    }

    /**
     * Replays any action saved before login, reconnects the signal link closed in onPause, and
     * asks again for ticks of a loaded Niu signal.
     */
    override fun onResume() {
        super.onResume()
        ifNeedSubscribe()
        SignalLinker.connect()
        if(data != null && data!!.isNiuSignal()) {
            SignalLinker.subscribeTick(setOf(data!!.accountId + '_' + data!!.symbol))
        }
    }

    override fun onPause() {
        super.onPause()
        SignalLinker.disConnect()
    }

    /**
     * Detaches the lazy presenters before the base teardown. Touching them here creates them if
     * they were never used.
     */
    override fun onDestroy() {
        subscribePresenter.detachView()
        followPresenter.detachView()
        super.onDestroy()
    }

    @CheckLogin
    fun openFollow(accountId: String) {
        //跟单并喊单 打开Flutter页面
        BlsFlutterRouter.preSubscribe(accountId)
    }

    /**
     * Pending ids from taps made while logged out. They live only until the next ifNeedSubscribe.
     */
    private var needFollowId: String? = null
    private var needSubscribedId: String? = null

    /**
     * A pending subscribe takes precedence over a pending follow. Both are cleared even if nothing
     * ran, so a tap is replayed at most once, and never if the user is still logged out.
     */
    private fun ifNeedSubscribe() {
        if (!needSubscribedId.isNullOrBlank() && LoginUtil.isLogin()) {
            subscribePresenter.subscribe(needSubscribedId!!)
        } else if (!needFollowId.isNullOrBlank() && LoginUtil.isLogin()) {
            followPresenter.follow(needFollowId!!)
        }
        needSubscribedId = null
        needFollowId = null
    }

    /**
     * Logging in replays the pending action at once, without waiting for onResume. Because the ids
     * are then cleared, onResume does not send the request again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangeEvent(event: LoginChangeEvent) {
        if (event.isLogin) {
            ifNeedSubscribe()
        }
    }

    /**
     * This runs on the main thread, so the bean is changed on the same thread that binds it and
     * applies push updates to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceive(event: NiuStrategyPushEvent?) {
        // Handles live quotes for Niu signals only. Non-Niu signals are priced by
        // onReceiveMarketRecEvent.
        val detailBean = aiSignalDetailBean
        if (event == null || detailBean == null || !detailBean.isNiuSignal()) {
            return
        }
        val bean = event.bean
        // Reprices only when positionType is 1 and the push matches the signal's account and
        // symbol.
        if (detailBean.positionType == 1 && detailBean.sameSignal(bean.accountId, bean.symbol)) {
            val temp = detailBean.closePrice

            // times is 10^digits, with digits taken as 1 when null, so it counts price points. For
            // example, 5 digits, open 1.10000 and ask 1.10025 give times 100000 and profit 110025
            // - 110000 = 25 points.
            val times = BigDecimal(Math.pow(10.0, (detailBean.digits ?: 1).toDouble()).toInt())
            // Building the BigDecimal from the decimal string keeps the exact written digits, so
            // no binary fraction is scaled up.
            val openPrice = BigDecimal(detailBean.openPrice.toString())
            if(detailBean.ticketType == 0){
                // ticketType 0 values the position at the ask, as close minus open. A missing ask
                // returns before any field changes.
                detailBean.closePrice = bean.ask?.toDouble() ?: return
                detailBean.currentPrice = bean.ask?.toDouble()
                detailBean.profitLoss = BigDecimal(detailBean.closePrice.toString()).multiply(times).toDouble()-openPrice.multiply(times).toDouble()
            }else{
                // Any other ticketType values it at the bid, as open minus close, so a falling
                // price gives a profit.
                detailBean.closePrice = bean.bid?.toDouble() ?: return
                detailBean.currentPrice = bean.bid?.toDouble()
                val closePrice = BigDecimal(detailBean.closePrice.toString())
                detailBean.profitLoss = openPrice.multiply(times).toDouble()-closePrice.multiply(times).toDouble()
            }
            if (detailBean.closePrice != null && temp != null) {
                detailBean.diff = detailBean.closePrice!! - temp
            }
            binding.stockInfoView.bindData(detailBean)
        }
    }

    /**
     * Does the same repricing as onReceive for non-Niu signals, matched by stockId. Quotes come
     * from market events, not Niu pushes, and the prices are assigned straight from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMarketRecEvent(event: MarketRecEvent?){
        val detailBean = aiSignalDetailBean
        if (event == null || detailBean == null || detailBean.isNiuSignal()) {
            return
        }
        if (detailBean.positionType == 1 && detailBean.stockId.equals(event.stockId)) {
            val temp = detailBean.closePrice

            // Uses the same scale as the Niu path: 10^digits, with digits taken as 1 when null.
            val times = BigDecimal(Math.pow(10.0, (detailBean.digits ?: 1).toDouble()).toInt())
            val openPrice = BigDecimal(detailBean.openPrice.toString())
            if(detailBean.ticketType == 0){
                detailBean.closePrice = event.askPrice
                detailBean.currentPrice = event.askPrice
                detailBean.profitLoss = BigDecimal(detailBean.closePrice.toString()).multiply(times).toDouble()-openPrice.multiply(times).toDouble()
            }else{
                detailBean.closePrice = event.bidPrice
                detailBean.currentPrice = event.bidPrice
                val closePrice = BigDecimal(detailBean.closePrice.toString())
                detailBean.profitLoss = openPrice.multiply(times).toDouble()-closePrice.multiply(times).toDouble()
            }
            if (detailBean.closePrice != null && temp != null) {
                detailBean.diff = detailBean.closePrice!! - temp
            }
            binding.stockInfoView.bindData(detailBean)
        }
    }
}

/*
 * Shows a trading strategy's detail page: a collapsing header with the strategy's base info, and a
 * two-tab pager with a signal list and a performance page. initView binds the header, wires
 * refresh, retry, share and subscribe clicks, builds the pager and asks StrategyDetailPresenter
 * for the detail by the "action_data" extra. The presenter answers through strategySuccess or
 * onError, which switch the state layout and fill the header. The loaded bean is cached in
 * strategyDetailBean, which share, follow and the subscription event handlers read later.
 * Subscribe results come back through SubscribeMVPPresenter and are broadcast over EventBus.
 */
package com.evretra.bls.vip.ai.strategy

import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.SubscribedChangeEvent
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.indicatoradapter.VipStrategyNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.SubscribeMVPContract
import com.evretra.bls.vip.ai.common.SubscribeMVPPresenter
import com.evretra.bls.vip.databinding.VipActivityStrategyDetailBinding
import com.evretra.bls.vip.databinding.VipIncludeStrategyBaseInfoBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

import kotlin.math.abs

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for two presenters: the detail presenter, created eagerly and returned from
 * attachPresenter, and a lazily built subscribe presenter that is only detached here in onDestroy.
 */
@SimpleRouterClassRegister(key = "AI_STRATEGY_DETAIL_ACTIVITY", type = 0)
class StrategyDetailActivity : BaseBindingActivity<VipActivityStrategyDetailBinding>(),
    StrategyDetailMVPContract.IView, SubscribeMVPContract.IView {

    private val presenter = StrategyDetailPresenter(this)
    /**
     * Lazy without locking, so it must only be touched on the main thread. Reading it in onDestroy
     * creates it there if nothing used it before.
     */
    private val subscribePresenter by lazy(LazyThreadSafetyMode.NONE) { SubscribeMVPPresenter(this) }

    /**
     * Null until the first successful load. Share, follow and the subscription handlers do nothing
     * while it is null.
     */
    private var strategyDetailBean: StrategyDetailBean? = null
    private lateinit var baseInfoBinding: VipIncludeStrategyBaseInfoBinding
    private var stateLayout: StateLayout? = null
    /**
     * Holds the page-0 fragment. initViewPager sets it before any refresh or retry click can run,
     * and createFragment replaces it when the pager builds page 0.
     */
    lateinit var analystSignalFragment: AnalystSignalFragment
    // Reuses the page the pager restored after recreation (tag "f1"), else builds a new one.
    val performanceFragment: PerformanceFragment by lazy(LazyThreadSafetyMode.NONE) {
        supportFragmentManager.findFragmentByTag("f1") as? PerformanceFragment ?: PerformanceFragment()
    }
    /**
     * Whether the long introduction is shown in full. It persists across refreshes, so
     * calcLineCount re-renders in the same state.
     */
    private var isExpand = false
    /**
     * Number of introduction characters kept in the collapsed form. calcLineCount sets it and
     * collapse reads it.
     */
    private var endIndex = 0

    // 登录前选择“订阅按钮”的策略Id，登录后自动订阅时需要
    private var needSubscribeStrategyId: String? = null

    override fun inflateViewBinding(inflater: LayoutInflater): VipActivityStrategyDetailBinding =
        VipActivityStrategyDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // Binds the included header layout. This must come first, because the lateinit
        // baseInfoBinding is used by everything below.
        baseInfoBinding = VipIncludeStrategyBaseInfoBinding.bind(binding.clHeadRoot)
        val context = this
        stateLayout = StateLayout.Builder(binding.srlRoot)
            .setCustomizeView(LayoutInflater.from(context).inflate(R.layout.layout_state_empty, null))
            .setOnRetryClick {
                // Retry reloads both the header detail and the signal page, with an empty id when
                // the extra is missing.
                presenter.getStrategyDetail(intent?.getStringExtra("action_data") ?: "")
                analystSignalFragment.refresh()
            }.create()

        binding.srlRoot.setRefreshHeader(BlsRefreshHeader(context))
        binding.srlRoot.setEnableLoadMore(false)
        // Pull-to-refresh also reloads both halves. strategySuccess and onError call finishRefresh
        // to end the spinner.
        binding.srlRoot.setOnRefreshListener {
            presenter.refresh(intent?.getStringExtra("action_data") ?: "")
            analystSignalFragment.refresh()
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBackEmpty.setOnClickListener { finish() }
        binding.ivShare.setOnClickListener {
            // Sharing is ignored until a detail has loaded. It passes the bean's path, or the
            // strategyId when the path is null or blank.
            strategyDetailBean?.let {
                AndroidShareUtils.Share(
                    1,
                    ShareHelper.createPloyDetailShare(
                        it.strategyName, it.path?.takeIf { str -> str.isNotBlank() } ?: it.strategyId
                    )
                )
            }
        }
        // The labels get a ": " suffix here. strategySuccess may replace the subscribe label with
        // an English plural.
        baseInfoBinding.tvSubscribeText.text = getString(R.string.vip_strategy_subscribe_account) + ": "
        baseInfoBinding.tvSignalText.text = getString(R.string.vip_strategy_trading_strategies) + ": "
        initViewPager()

        baseInfoBinding.tvFocus.setOnClickListener { openFollow() }
        binding.tvTopFocus.setOnClickListener { openFollow() }

        // The loading overlay shows until strategySuccess, onError or show404 hides it.
        showLoadingView()
        presenter.getStrategyDetail(intent?.getStringExtra("action_data") ?: "")

        setAdView()
    }

    private fun setAdView() {
        // The line below is anchored to the ad only if the ad view is already visible at this
        // moment. Otherwise it sits below the ranking row.
        AdManager.setAdById("320501", baseInfoBinding.viewAd, lifecycleScope)
        val layoutParams = baseInfoBinding.vLine.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom =
            if (baseInfoBinding.viewAd.visibility == View.VISIBLE) baseInfoBinding.viewAd.id
            else baseInfoBinding.vRanking.id
    }

    @CheckLogin
    fun openFollow() {
        // Only an account id that is non-null and non-empty reaches the router. In every other
        // case the click does nothing.
        strategyDetailBean?.accountId?.takeIf { it.isNotEmpty() }?.let { accountId ->
            // 跳転Flutter
            BlsFlutterRouter.preSubscribe(accountId)
        }
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun onPresenterCreate() {
    }

    private fun initViewPager() {
        // The header is padded by the status bar height, and the collapsed minimum height grows by
        // the same amount, so the pinned bar sits below the status bar.
        binding.clHead.setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0)
        binding.collBar.minimumHeight = binding.collBar.minimumHeight + ScreenUtil.getStatusBarHeight()

        // Once the app bar has scrolled more than 125dp, the header gets a solid background, the
        // status bar turns white and the top subscribe button appears. Scrolling back restores the
        // transparent look and hides that button.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (abs(verticalOffset) > ScreenUtil.dp2px(125f)) {
                binding.clHead.setBackgroundColor(getColor(R.color.main_c5))

                with(ImmersionBar.with(this)) {
                    statusBarColor(R.color.white)
                    fitsSystemWindows(false)
                    fullScreen(true)
                    statusBarDarkFont(true, 0.8f)
                    init()
                }

                binding.tvTopFocus.visibility = View.VISIBLE
            } else {
                binding.clHead.setBackgroundColor(Color.TRANSPARENT)
                with(ImmersionBar.with(this)) {
                    statusBarColor(R.color.transparent)
                    fitsSystemWindows(false)
                    fullScreen(true)
                    statusBarDarkFont(true, 0.8f)
                    init()
                }
                binding.tvTopFocus.visibility = View.GONE
            }
        })

        // Gives the lateinit field a value before the adapter creates page 0, so an early refresh
        // or retry click does not throw. After recreation it is the page the pager restored.
        analystSignalFragment = supportFragmentManager.findFragmentByTag("f0") as? AnalystSignalFragment
            ?: AnalystSignalFragment.newInstance(intent?.getStringExtra("action_data"))
        // Two tabs, so the pager has two pages: 0 is the signal list and 1 is performance. The
        // "f0" and "f1" lookups depend on this order.
        val indicatorList: MutableList<IndicatorTypeBean> = mutableListOf(
            IndicatorTypeBean(getString(R.string.vip_strategy_ploy)),
            IndicatorTypeBean(getString(R.string.vip_performance))
        )
        // 指示器
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        // A tab click moves the pager. The page callback below then feeds the selection back to
        // the indicator.
        val navigatorAdapter = VipStrategyNavigationAdapter(indicatorList) { position ->
            binding.viewpager2.currentItem = position
        }
        commonNavigator.adapter = navigatorAdapter
        binding.indicator.navigator = commonNavigator
        // ViewPager2
        binding.viewpager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return indicatorList.size
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    // Rebinds the field to the fragment the pager will actually show, so later
                    // refresh calls reach the attached page.
                    analystSignalFragment =
                        AnalystSignalFragment.newInstance(intent?.getStringExtra("action_data"))
                    analystSignalFragment
                } else {
                    performanceFragment
                }
            }
        }
        // The limit equals the page count, so once built neither page is destroyed when it is off
        // screen.
        binding.viewpager2.offscreenPageLimit = indicatorList.size
        // With swiping off, a tab click is the only way to change pages.
        binding.viewpager2.isUserInputEnabled = false // 设置禁止左右滑动
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    /**
     * A null bean counts as "not found" and shows the custom empty view instead of the error view.
     */
    override fun strategySuccess(bean: StrategyDetailBean?) {
        binding.srlRoot.finishRefresh()
        if (bean == null) {
            show404()
            return
        }
        strategyDetailBean = bean
        showContent()
        val context = this
        ImageLoadUtils.showNetRoundImage(context, bean.headImage, baseInfoBinding.ivHead, 8f)
        ImageLoadUtils.showNetRoundImage(
            context, bean.coverImage,
            baseInfoBinding.ivBackground, 0f,
            R.drawable.vip_strategy_detail_bg
        )
        baseInfoBinding.tvName.text = bean.strategyName
        baseInfoBinding.tvSignalCount.text = bean.signalCount
        baseInfoBinding.tvSubscribeData.text = bean.subscribeCount.toString()
        if (LanguageUtil.isEn()) {
            // For English only, a count above 1 pluralises the label. For example, 2 gives
            // "...accounts: " and 1 or null keeps the singular.
            if (bean.subscribeCount ?: 0 > 1) {
                baseInfoBinding.tvSubscribeText.text = getString(R.string.vip_strategy_subscribe_account) + "s: "
            }
        }
        bindFocusButton(bean.subscribe == true)

        // A null ranking shows "- -" instead of "null".
        baseInfoBinding.tvRanking.text = bean.totalRanking?.toString() ?: "- -"
        if (bean.totalProfitLoss == null) {
            baseInfoBinding.tvTotalPl.text = "- -"
            baseInfoBinding.tvProfitAndLossRatioText.text =
                getString(R.string.vip_strategy_total_profit_loss) + "(" + AiSignalHelper.pointSingularAndPlural(0) + ")"
        } else {
            val num = bean.totalProfitLoss
            // A positive total gets an explicit "+", for example 12 shows as "+" followed by
            // pointValue(12). Zero and negatives are shown as pointValue formats them.
            if (num!! > 0) {
                baseInfoBinding.tvTotalPl.text = "+" + AiSignalHelper.pointValue(num)
            } else {
                baseInfoBinding.tvTotalPl.text = AiSignalHelper.pointValue(num)
            }
            baseInfoBinding.tvProfitAndLossRatioText.text =
                getString(R.string.vip_strategy_total_profit_loss) + "(" + AiSignalHelper.pointSingularAndPlural(num ?: 0) + ")"
        }
        // Passes the same bean to the performance page. With the lazy lookup this reaches the
        // restored fragment after recreation.
        performanceFragment.setDetails(bean)
        calcLineCount(bean.strategyIntroduce)
        //刷新完成失败也切换黑色字体
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.transparent)
            fitsSystemWindows(false)
            fullScreen(true)
            statusBarDarkFont(true, 0.8f)
            init()
        }
        // The guide appears only when subscribe is exactly false. A null flag shows nothing.
        if (bean.subscribe == false) NoviceGuideHelper.showStrategyGuide(baseInfoBinding.tvFocus, this)
    }

    /**
     * On failure the status bar is set to white, not transparent as after a success, because the
     * header is replaced by the error view.
     */
    override fun onError(isServerError: Boolean, strErrMsg: String?) {
        binding.srlRoot.finishRefresh()
        showErrorView(isServerError)
        //刷新完成失败也切换黑色字体
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.white)
            fitsSystemWindows(false)
            fullScreen(true)
            statusBarDarkFont(true, 0.8f)
            init()
        }
    }

    /**
     * Updates the cached bean and the button, then broadcasts the change with the loaded
     * strategy's id, which is null if no detail has loaded.
     */
    override fun subscribeSuccess(strategyId: String) {
        refreshSubscribeUI(true)
        p2vShowMessage(getString(R.string.subscribe_strategy_subscribed_succeed))
        EventBusUtil.post(SubscribedChangeEvent(strategyDetailBean?.strategyId, true))
    }

    override fun unsubscribeSuccess(strategyId: String) {
        refreshSubscribeUI(false)
        p2vShowMessage(getString(R.string.common_subscribe_cancelled))
        EventBusUtil.post(SubscribedChangeEvent(strategyDetailBean?.strategyId, false))
    }

    /**
     * The four view-state helpers toggle the shared back button and the loading overlay together
     * with the state layout. The back button is only hidden in the content state.
     */
    private fun showContent() {
        stateLayout?.showContent()
        binding.ivBackEmpty.isVisible = false
        binding.vLoading.isVisible = false
    }

    private fun showLoadingView() {
        binding.vLoading.isVisible = true
        binding.ivBackEmpty.isVisible = true
    }

    private fun showErrorView(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
        binding.ivBackEmpty.isVisible = true
        binding.vLoading.isVisible = false
    }

    private fun show404() {
        stateLayout?.showCustomizeData()
        binding.ivBackEmpty.isVisible = true
        binding.vLoading.isVisible = false
    }

    /**
     * Runs on every resume, so a subscription that was pending before login is attempted when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        ifNeedSubscribe()
    }

    override fun onDestroy() {
        subscribePresenter.detachView()
        super.onDestroy()
    }

    /**
     * Subscribes only when a pending id is non-blank and the user is logged in. The id is cleared
     * in every case, so each pending request is tried at most once.
     */
    private fun ifNeedSubscribe() {
        needSubscribeStrategyId.let {
            if (!it.isNullOrBlank() && LoginUtil.isLogin()) subscribePresenter.subscribe(it)
        }
        needSubscribeStrategyId = null
    }

    /**
     * Keeps the cached bean's flag and the button text in step.
     */
    private fun refreshSubscribeUI(isSubscribe: Boolean) {
        strategyDetailBean?.subscribe = isSubscribe
        bindFocusButton(isSubscribe)
    }

    /**
     * Sets only the subscribe button's text and background. The cached bean is left as it is.
     */
    private fun bindFocusButton(isSubscribe: Boolean) {
        baseInfoBinding.tvFocus.text = getString(
            when {
                isSubscribe -> R.string.vip_strategy_unSubscription
                else -> R.string.vip_strategy_subscription
            }
        )
        baseInfoBinding.tvFocus.setBackgroundResource(
            when {
                isSubscribe -> R.drawable.column_bg_subscribe_grey
                else -> R.drawable.column_bg_subscribe_green
            }
        )
    }

    /**
     * Only events flagged isFromPush that match the loaded strategy change the button. Everything
     * else is ignored, and nothing matches before a detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribedChangeEvent(event: SubscribedChangeEvent) {
        if (!event.isFromPush) return
        if (event.strategyId == strategyDetailBean?.strategyId) {
            refreshSubscribeUI(event.isSubscribe)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangeEvent(event: LoginChangeEvent) {
        // A login event retries the pending subscription, in addition to the onResume path.
        if (event.isLogin) ifNeedSubscribe()
    }

    private fun calcLineCount(strategyIntroduce: String?) {
        // Null or short text (under 60 characters) is shown as is, with no measuring and no toggle
        // tag.
        if (strategyIntroduce == null || strategyIntroduce.length < 60) {
            baseInfoBinding.tvIntroduction.text = strategyIntroduce
            return
        }

        // Measures the text at the screen width minus 40dp, using the view's own paint, to find
        // where the third line ends.
        val textWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(40f)
        val sl = StaticLayout(
            strategyIntroduce,
            0,
            strategyIntroduce.length,
            baseInfoBinding.tvIntroduction.paint,
            textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1f, 0f, false
        )
        // Three lines or fewer fit, so the full text is shown with no tag.
        if (sl.lineCount <= 3) {
            baseInfoBinding.tvIntroduction.text = strategyIntroduce
            return
        }
        // getLineEnd(2) is the exclusive end of the third line. For example, an end of 130 with a
        // seven-character "label..." gives 123 kept characters, leaving room for the appended
        // text.
        endIndex = sl.getLineEnd(2)
        endIndex = (endIndex - ("${getString(R.string.common_load_more)}...").length).coerceAtLeast(0)

        // Renders in the current state, so a refresh does not reset a user's expansion.
        if (isExpand) expand(strategyIntroduce) else collapse(strategyIntroduce)
    }

    private fun expand(strategyIntroduce: String) {
        baseInfoBinding.tvIntroduction.text = strategyIntroduce
        // Appends a fold tag after the full text. Tapping it flips isExpand and redraws the
        // collapsed form.
        baseInfoBinding.tvIntroduction.addTag(TagConfig(Type.TEXT).also {
            it.position = if (baseInfoBinding.tvIntroduction.text.isNotEmpty()) baseInfoBinding.tvIntroduction.text.length else 0
            it.text = getString(R.string.news_fold)
            it.padding = 0
            it.marginBottom = ScreenUtil.dp2px(0.9f)
            it.marginLeft = ScreenUtil.dp2px(4f)
            it.backgroundColor = ContextCompat.getColor(this, R.color.transparent)
            it.textColor = ContextCompat.getColor(this, R.color.color_01E0AF)
            it.textSize = baseInfoBinding.tvIntroduction.textSize
        }) {
            isExpand = false
            collapse(strategyIntroduce)
        }
    }

    private fun collapse(strategyIntroduce: String) {
        // Shows the first endIndex characters plus "...". endIndex was bounded at 0 or more, and
        // it never exceeds the text length.
        baseInfoBinding.tvIntroduction.text = "${strategyIntroduce.substring(0, endIndex)}..."
        // Appends a load-more tag. Tapping it flips isExpand and redraws the full text.
        baseInfoBinding.tvIntroduction.addTag(TagConfig(Type.TEXT).also {
            it.position = if (baseInfoBinding.tvIntroduction.text.isNotEmpty()) baseInfoBinding.tvIntroduction.text.length else 0
            it.text = getString(R.string.common_load_more)
            it.padding = 0
            it.marginBottom = ScreenUtil.dp2px(0.9f)
            it.marginLeft = ScreenUtil.dp2px(4f)
            it.backgroundColor = ContextCompat.getColor(this, R.color.transparent)
            it.textColor = ContextCompat.getColor(this, R.color.color_01E0AF)
            it.textSize = baseInfoBinding.tvIntroduction.textSize
        }) {
            isExpand = true
            expand(strategyIntroduce)
        }
    }
}

/*
 * Shows one strategy's detail page as a single recycler list of seven rows: analyst info, the
 * detail bean itself, overview, return set, risk assessment, win rate and disclaimer. The strategy
 * id comes from the "action_tag" extra, and an optional serialized StrategyList prefills the bean
 * so rows have content before the network answers. The presenter is asked for detail, kline, yield
 * curve, yield distribution and statistics data, and its p2v callbacks push the results into the
 * binders. Those callbacks then either reset the whole list or redraw just the yield row by its
 * stored position. A tab strip scrolls the list and follows its scroll position, and EventBus
 * events for login changes and payments trigger a refetch.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.hubert.guide.NewbieGuide
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.entity.VipStatisticsBean
import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.evretra.bls.uilib.entity.vip.AnalystInfo
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean
import com.evretra.bls.uilib.entity.vip.RateOfReturnSet
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.event.SubscribeUnBindEmailEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.FragmentUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.UiHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.push.event.RefreshSubscribeRedPointEvent
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyDetailBinding
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean
import com.evretra.bls.vip.signal.main_subscribe.event.SubscribePaySuccessEvent
import com.evretra.bls.vip.utils.PloyCommonApiUtils
import com.evretra.bls.vip.utils.VipPeriodUtils.VipCursePeriodId
import com.evretra.bls.vip.utils.VipPeriodUtils.VipDistributionPeriodId
import com.evretra.bls.vip.vipmain_ploy_ask.VipPloyDetailAskFragment
import com.evretra.bls.vip.vipmain_ploy_detail.binder.DisclaimerBinder
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipPloyHeaderBinder
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipPloyOverviewBinder
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipPloySignalBinder
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipPloyWinRateBinder
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipRiskAssessmentBinder
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipYieldRateBinder
import com.evretra.bls.vip.vipmain_ploy_detail.entity.DisclaimerModel
import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate
import com.evretra.bls.vip.vipmain_ploy_suggest.VipPloySuggestFragment
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import java.util.Calendar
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
 * @describe 策略详情
 */
@SimpleRouterClassRegister(key = "VIP_ACTIVITY_PLOY_DETAIL", type = 0)
class VipPloyDetailActivity : BaseBindingActivity<VipActivityPloyDetailBinding>(),
    VipPloyDetailContract.View {

    /**
     * The entry point for this screen; the id is stored under "action_tag", the same key that
     * initIntentData reads back.
     */
    companion object {

        @BLFastClickLimit
        @JvmStatic
        fun start(context: Context, strategyId: String) {
            LogUtil.d("策略ID", strategyId)
            val intent = Intent(context, VipPloyDetailActivity::class.java)
            intent.putExtra("action_tag", strategyId)
            context.startActivity(intent)
        }
    }

    /**
     * Built together with the activity and bound to this view, so attachPresenter hands the base
     * class this same instance.
     */
    private val presenter = VipPloyDetailPresenter(this)

    /**
     * Starts empty and is replaced by the intent extra; every presenter request, the share payload
     * and the ask and suggest fragments use it.
     */
    private var strategyId = ""

    /**
     * Assigned in initView before vInitTab; the scroll listener added in initListener calls it, so
     * initView must run before any scroll event, or the lateinit access throws.
     */
    private lateinit var tabHelper: FragmentContainerHelper

    private var isFirst = true

    private var scrollY = 0

    private val vipPloyHeaderBinder: VipPloyHeaderBinder = VipPloyHeaderBinder()
    /**
     * Renders the VipPloyDetailBean row itself, which is the second item in the list.
     */
    private val vipPloyRecentBinder: VipPloySignalBinder = VipPloySignalBinder(1)
    private val vipPloyOverviewBinder: VipPloyOverviewBinder = VipPloyOverviewBinder()
    /**
     * The callbacks are positional. The first receives a new curve period id, the second a new
     * distribution period id, the third and fourth do nothing, and the fifth and sixth open the
     * start and end date dialogs through the presenter.
     */
    private val vipYieldRateBinder: VipYieldRateBinder = VipYieldRateBinder(
        {
            // Stored so that later refetches in onPayResult and the date dialogs reuse the period
            // the user picked.
            periodId = it
            presenter.v2pGetYieldCurveList(it, strategyId)
        },
        {
            // Kept for the same reason as periodId, here for the distribution request that
            // onPayResult reissues.
            periodDistributionId = it
            presenter.v2pGetYieldDistributionList(it, strategyId)
        },
        {  }, {  },
        {
            presenter.v2pOnClickStartTime()
        }, {
            presenter.v2pOnClickEndTime()
        }
    )
    private val vipRiskAssessmentBinder: VipRiskAssessmentBinder = VipRiskAssessmentBinder()
    private val vipPloyWinRateBinder: VipPloyWinRateBinder = VipPloyWinRateBinder()
    private val disclaimerBinder: DisclaimerBinder = DisclaimerBinder()

    /**
     * The same instance is placed in every rebuilt list, so the disclaimer row keeps a stable
     * item.
     */
    private var disclaimerModel = DisclaimerModel("")


    /**
     * A default instance until p2vShowStrategyDetail swaps it; initIntentData may prefill its
     * fields before that.
     */
    private var vipPloyDetailBean = VipPloyDetailBean()
    /**
     * Initial periods for the curve and distribution requests; onRefresh resets both values to
     * these defaults.
     */
    private var periodId: Int = VipCursePeriodId.PERIOD_1M
    private var periodDistributionId: Int = VipDistributionPeriodId.PERIOD_1W
    /**
     * Set after the first successful detail load; a later detail failure then shows a toast
     * instead of replacing the list with the error view.
     */
    private var hasData = false
    /**
     * Becomes true once the overview anchor is reported, so the guide is assembled at most once
     * per activity.
     */
    private var isShowGuide: Boolean = false

    override fun attachPresenter(): VipPloyDetailPresenter {
        return presenter
    }

    /**
     * Falls back to the current id when the extra is missing. When a StrategyList is passed, only
     * its non-null signal, analyst and overview parts overwrite the bean's defaults, while
     * subscribe status and name are copied as they are.
     */
    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        strategyId = intent.getStringExtra("action_tag") ?: strategyId
        strategyList = intent.getSerializableExtra("strategyList") as MainSubscribeBean.StrategyList?
        if (strategyList != null) {
            if (strategyList!!.signal != null) {
                vipPloyDetailBean.overview.signal = strategyList!!.signal
            }
            if (strategyList!!.analystInfo != null) {
                vipPloyDetailBean.analystInfo = strategyList!!.analystInfo
            }
            if (strategyList!!.overviewModel != null) {
                vipPloyDetailBean.overview.overviewModel = strategyList!!.overviewModel
            }
            vipPloyDetailBean.subscribeStatus = strategyList!!.subscribeStatus
            vipPloyDetailBean.strategyName = strategyList!!.strategyName
            // Gives the signal row the prefilled bean so it can bind before the detail request
            // returns.
            vipPloyRecentBinder.vipDetailRootBean = vipPloyDetailBean
        }
        hideSoftInput()
    }

    /**
     * Filled only from the "strategyList" extra; a null value means the page waits for network
     * data alone.
     */
    var strategyList: MainSubscribeBean.StrategyList? = null

    /**
     * This dark color is also restored whenever the ask or suggest panel closes.
     */
    override fun initStatusBar() {
        initStatusBarWithColor(BLResUtils.getColor(R.color.black_2a))
    }

    private fun initStatusBarWithColor(color: Int) {
        ImmersionBar.with(this)
            .statusBarColorInt(color)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): VipActivityPloyDetailBinding {
        return VipActivityPloyDetailBinding.inflate(inflater, null, false)
    }

    /**
     * The first list is built from the bean as it stands right after initIntentData, so rows show
     * prefilled or default content until data arrives.
     */
    override fun initView() {
        binding.rvData.showContentView()
        binding.rvData.canLoadMore = false
        binding.rvData.header.apply {
            this.setHeaderStyle(R.color.black_2a, R.color.font_10)
        }
        binding.rvData.footer.apply {
            this.setFooterStyle(R.color.black_2a, R.color.font_10)
        }
        (binding.rvData.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Binders are chosen by item class, so each class may appear in only one row; the detail
        // bean itself is the row for the signal binder.
        binding.rvData.addItemBinder(AnalystInfo::class.java, vipPloyHeaderBinder)
        binding.rvData.addItemBinder(VipPloyDetailBean::class.java, vipPloyRecentBinder)
        binding.rvData.addItemBinder(VipPloyDetailBean.Overview::class.java, vipPloyOverviewBinder)
        binding.rvData.addItemBinder(WinRate::class.java, vipPloyWinRateBinder)
        binding.rvData.addItemBinder(RateOfReturnSet::class.java, vipYieldRateBinder)
        binding.rvData.addItemBinder(VipPloyDetailBean.RiskAssessment::class.java, vipRiskAssessmentBinder)
        binding.rvData.addItemBinder(DisclaimerModel::class.java, disclaimerBinder)
        // The order is relied on elsewhere: tab clicks scroll to position index+1, the scroll
        // listener maps positions 0 to 4 back to tabs, and the guide scrolls to position 2 for the
        // overview row.
        val list = arrayListOf(
            vipPloyDetailBean.analystInfo,
            vipPloyDetailBean,
            vipPloyDetailBean.overview,
            RateOfReturnSet(vipPloyDetailBean.returnList.toMutableList()),
            vipPloyDetailBean.riskAssessment,
            winRate,
            disclaimerModel
        )
        // The cache size equals the row count (7), so every row's view can stay cached off screen
        // instead of being rebound on scroll back.
        slidingOptimization(list.size)
        binding.rvData.setList(list)
        // Positions are recorded once and keyed by each binder's toString(). Later lists use the
        // same seven-slot order, so the stored yield row index (3) stays valid after setList.
        binderIndexMap[vipPloyHeaderBinder.toString()] = binding.rvData.adapter.getItemPosition(vipPloyDetailBean.analystInfo)
        binderIndexMap[vipPloyRecentBinder.toString()] = binding.rvData.adapter.getItemPosition(vipPloyDetailBean)
        binderIndexMap[vipPloyOverviewBinder.toString()] = binding.rvData.adapter.getItemPosition(vipPloyDetailBean.overview)
        binderIndexMap[vipPloyWinRateBinder.toString()] = binding.rvData.adapter.getItemPosition(winRate)
        // The RateOfReturnSet is created inline above and has no other reference, so it is looked
        // up through list[3].
        binderIndexMap[vipYieldRateBinder.toString()] = binding.rvData.adapter.getItemPosition(list[3])
        binderIndexMap[vipRiskAssessmentBinder.toString()] = binding.rvData.adapter.getItemPosition(vipPloyDetailBean.riskAssessment)
        binderIndexMap[disclaimerBinder.toString()] = binding.rvData.adapter.getItemPosition(disclaimerModel)
        tabHelper = FragmentContainerHelper(binding.tabLayout)
        vInitTab()

        // EventBus throws if the same subscriber registers twice, so the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Hands the current bean's id and name to the presenter, which may call back
        // p2vShowSubscribeDialog.
        binding.tvSubscribe.setOnClickListener {
            presenter.v2pSubscribe(vipPloyDetailBean.id, vipPloyDetailBean.strategyName)
        }

        // Does nothing until the presenter has a status. Status "101C101" shows the presenter's
        // message, if one exists, instead of sharing; any other status shares with the id suffixed
        // "_1".
        binding.ivShare.setOnClickListener {
            if (presenter.ployStatus != null) {
                val status = presenter.ployStatus
                if (status.equals("101C101")) {
                    if (presenter.ployStatusMsg != null){
                        ToastUtil.show(presenter.ployStatusMsg)
                    }
                } else {
                    AndroidShareUtils.Share(1, ShareHelper.createPloyDetailShare(vipPloyDetailBean.strategyName, "${strategyId}_1"))
                }
            }
        }
        //复投
        vipYieldRateBinder.onAmountChangeListener = { amount ->
            vipPloyWinRateBinder.multiple = amount
        }
        //复投点击确认
        vipYieldRateBinder.onClickInputOkListener = {
            hideSoftInput()
        }
        // Shown at once, hidden again by p2vShowStrategyDetailError, and re-shown on each detail
        // success.
        binding.unsubscribeGroup.visibility = View.VISIBLE
    }
    /**
     * Maps a binder's toString() to its list position; it is filled in initView and read when the
     * yield row is redrawn.
     */
    var binderIndexMap = mutableMapOf<String, Int>()

    /**
     * setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
     * saves a layout pass on each update.
     */
    private fun slidingOptimization(cacheCount: Int) {
        binding.rvData.recyclerView.setHasFixedSize(true)
        binding.rvData.recyclerView.setItemViewCacheSize(cacheCount)
        (binding.rvData.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Three titles; a title's index decides its scroll target in vInitTab.
     */
    private val chartType = mutableListOf<String>(
        BLStringUtils.getString(R.string.vip_strategy_recent),
        BLStringUtils.getString(R.string.vip_strategy_sum),
        BLStringUtils.getString(R.string.vip_strategy_detail_date_title)
    )

    /**
     * isAdjustMode false keeps titles at their natural width. Tapping index 0 scrolls to the top,
     * and index i scrolls to position i+1 with a 40dp offset, so tab 1 goes to position 2
     * (overview) and tab 2 to position 3 (yield row).
     */
    override fun vInitTab() {
        val commonNavigator = binding.tabLayout
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return chartType.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = SimplePagerTitleView(context)
                view.text = chartType[index]
                view.textSize = 14f
                view.selectedColor = BLResUtils.getColor(R.color.color_d4b583)
                view.normalColor = BLResUtils.getColor(R.color.font_1)
                view.setOnClickListener {
                    val tempManager = binding.rvData.getManagerBy<LinearLayoutManager>()
                    if (index == 0) {
                        tempManager.scrollToPositionWithOffset(0, 0)
                    } else {
                        tempManager.scrollToPositionWithOffset(index + 1, ScreenUtil.dp2px(40f))
                    }
                }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the indicator at the fixed 16dp lineWidth set below, whatever
                // the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = dp(1).toFloat()
                indicator.lineHeight = dp(2).toFloat()
                indicator.lineWidth = dp(16).toFloat()
                indicator.yOffset = dp(11).toFloat()
                indicator.setColors(BLResUtils.getColor(R.color.color_d4b583))
                return indicator
            }
        }
        commonNavigator.setNavigator(navigator)
    }

    /**
     * Wires back, refresh, scroll and binder callbacks; these run after initView has created
     * tabHelper.
     */
    override fun initListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Pull to refresh clears the load-more end state and reuses onRefresh(null), which also
        // resets both periods to their defaults.
        binding.rvData.binding.refreshLayout.setOnRefreshListener {
            binding.rvData.cancelLoadMoreEnd()
            onRefresh(null)
        }
        binding.rvData.binding.refreshLayout.setOnLoadMoreListener {

        }
        // Hides the floating tab while row 0 is first visible. Position 1 selects tab 1, positions
        // 2 to 4 select tab 2, and positions 5 and 6 leave the selection unchanged.
        binding.rvData.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                val position = (binding.rvData.getManagerBy<LinearLayoutManager>()).findFirstVisibleItemPosition()
                binding.flFloatTab.visibility = if (position == 0) View.GONE else View.VISIBLE
                when (position) {
                    0 -> {
                        tabHelper.handlePageSelected(0)//切换tab
                    }
                    1 -> {
                        tabHelper.handlePageSelected(1)//切换tab
                    }
                    2 -> {
                        tabHelper.handlePageSelected(2)//切换tab
                    }
                    3 -> {
                        tabHelper.handlePageSelected(2)//切换tab
                    }
                    4 -> {
                        tabHelper.handlePageSelected(2)//切换tab
                    }
                }
            }

        })
        // Lets the yield row show the floating tab even while row 0 is first visible.
        vipYieldRateBinder.showTopTabCallback = {
            binding.flFloatTab.visibility = View.VISIBLE
        }
        // Subscribing falls back to the page's strategy id when no target is given. Unsubscribing
        // needs a target, and without one it answers the callback at once with null and 0.
        vipPloyRecentBinder.subOrUnSubListener = { subOrUnsub, subStrategyId,resultCallback ->
            if (subOrUnsub){
                val id = subStrategyId?.id ?: strategyId
                presenter.v2pSubscribeStrategy(id, resultCallback)
            }else{
                if (subStrategyId != null) {
                    presenter.v2pUnsubscribeStrategy(subStrategyId.id, resultCallback)
                }else{
                    resultCallback(null, 0)
                }
            }
        }

        // Retry shows the loader and refetches only detail and kline data, not the yield curve,
        // distribution or statistics.
        binding.rvData.onRetryListener = {
            binding.rvData.showLoadingView()
            presenter.v2pGetStrategyDetailById(strategyId)
            presenter.v2pGetStrategyKlineById(strategyId)
        }
        vipPloyHeaderBinder.onShowAskListListener = {
            vShowAskListFragment()
        }
        // Builds the past-signal request from the bean currently shown, so it reflects the latest
        // detail load.
        vipPloyRecentBinder.onShowSuggestionListener = {
            val historySingleBean = HistorySingleBean()
            historySingleBean.setStrategyName(vipPloyDetailBean.strategyName)
            historySingleBean.strategyId = vipPloyDetailBean.id
            historySingleBean.setSubscribe(vipPloyDetailBean.subscribe)
            PloyCommonApiUtils.toSignalPast(historySingleBean)
        }
        vipPloyRecentBinder.onToSubscribeListener = {
            presenter.v2pSubscribe(vipPloyDetailBean.id, vipPloyDetailBean.strategyName)
        }
    }

    /**
     * The first load issues all five requests; onPayResult repeats the same set.
     */
    override fun onPresenterCreate() {
        presenter.v2pGetStrategyDetailById(strategyId)
        presenter.v2pGetStrategyKlineById(strategyId)
        presenter.v2pGetYieldCurveList(periodId, strategyId)
        presenter.v2pGetYieldDistributionList(periodDistributionId, strategyId)
        presenter.v2pGetStatisticsDistributionList(strategyId)
    }

    /**
     * Replaced on each open; closing hides the fragment but does not remove it.
     */
    private var askFragment: VipPloyDetailAskFragment? = null

    /**
     * The question window times come from analystInfo, formatted as HH:mm and placed in the two %s
     * slots after the resource prefix. A new fragment is added into flAskContainer each time, the
     * panel slides up over a fading shadow, and the status bar darkens until the panel is closed.
     */
    @CheckLogin
    override fun vShowAskListFragment() {
        val startTime = DateUtils.date2Str(vipPloyDetailBean.analystInfo.startTime, "HH:mm")
        val endTime = DateUtils.date2Str(vipPloyDetailBean.analystInfo.endTime, "HH:mm")
        val timeText = String.format("${BLResUtils.getString(R.string.vip_strategy_question_time)} %s-%s", startTime, endTime)
        askFragment = VipPloyDetailAskFragment.newInstance(strategyId, timeText, vipPloyDetailBean.analystInfo.online)
        askFragment?.onCloseClickListener = {
            vCloseAskListFragment()
        }
        askFragment?.let { FragmentUtils.add(supportFragmentManager, it, binding.flAskContainer.id, false) }
        binding.flAskRoot.visibility = View.VISIBLE
        UiHelper.showFromBottom(binding.flAskContainer)
        UiHelper.showFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.color_0a0e19))
    }

    /**
     * flAskRoot is hidden and the fragment is hidden only in the hide animation's end callback, so
     * the panel stays visible while it animates out.
     */
    override fun vCloseAskListFragment() {
        UiHelper.hideFromTop(binding.flAskContainer) {
            binding.flAskRoot.visibility = View.GONE
            askFragment?.let { FragmentUtils.hide(it) }
        }
        UiHelper.hideFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.black_2a))
    }

    private var suggestFragment: VipPloySuggestFragment? = null
    /**
     * Follows the same pattern as the ask panel but uses flSuggestContainer, while sharing
     * flAskRoot and vShadow with it.
     */
    override fun vShowSuggestListFragment() {
        suggestFragment = VipPloySuggestFragment.newInstance(strategyId)
        suggestFragment?.onCloseClickListener = {
            vCloseSuggestListFragment()
        }
        suggestFragment?.let { FragmentUtils.add(supportFragmentManager, it, binding.flSuggestContainer.id, false) }
        binding.flAskRoot.visibility = View.VISIBLE
        UiHelper.showFromBottom(binding.flSuggestContainer)
        UiHelper.showFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.color_0a0e19))
    }

    /**
     * Hides flAskRoot, the root shared with the ask panel, when the slide-out animation ends.
     */
    override fun vCloseSuggestListFragment() {
        UiHelper.hideFromTop(binding.flSuggestContainer) {
            binding.flAskRoot.visibility = View.GONE
            suggestFragment?.let { FragmentUtils.hide(it) }
        }
        UiHelper.hideFromAlphaZero(binding.vShadow)
        initStatusBarWithColor(BLResUtils.getColor(R.color.black_2a))
    }

    /**
     * 绘制收益曲线
     */
    override fun p2vGetYieldCurveListSuccess(vipYieldCurveList: List<VipYieldCurveBean>, index: Int) {
        // Index 1 carries curve data, and any other index is treated as distribution data; either
        // way only the yield row at its stored position is redrawn.
        if (index == 1){//收益曲线数据
            vipYieldRateBinder.vipYieldCurveList = vipYieldCurveList
        }else{//收益分布数据
            vipYieldRateBinder.vipYieldDistributionList = vipYieldCurveList
        }
        binding.rvData.adapter.notifyItemRangeChanged(binderIndexMap[vipYieldRateBinder.toString()]!!, 1)
    }

    /**
     * Statistics go into the same yield row, so the same single-row redraw is used.
     */
    override fun p2vGetStatisticsListSuccess(vipStatisticsList: List<VipStatisticsBean>) {
        vipYieldRateBinder.vipStatisticsDistributionList = vipStatisticsList
        binding.rvData.adapter.notifyItemRangeChanged(binderIndexMap[vipYieldRateBinder.toString()]!!, 1)
    }

    /**
     * A server error shows the generic message; otherwise the presenter's failure text is shown.
     */
    override fun p2vGetYieldCurveListError(serverErr: Boolean, failMsg: String?) {
        ToastUtil.show(if (serverErr)BLStringUtils.getString(R.string.commonlib_server_err) else failMsg)
    }

    /**
     * An empty WinRate fills the slot until kline data arrives, so the list always has seven rows.
     */
    private var winRate = WinRate()
    /**
     * The new WinRate is a different object from the one in the current list, so the whole list is
     * rebuilt rather than one row notified; the positions in binderIndexMap stay the same.
     */
    override fun p2vGetStrategyKlineByIdSuccess(winRate: WinRate) {
        this.winRate = winRate
        vipPloyWinRateBinder.winRate = winRate
        val list = arrayListOf(
            vipPloyDetailBean.analystInfo,
            vipPloyDetailBean,
            vipPloyDetailBean.overview,
            RateOfReturnSet(vipPloyDetailBean.returnList.toMutableList()),
            vipPloyDetailBean.riskAssessment,
            winRate,
            disclaimerModel
        )
        binding.rvData.setList(list)
    }

    override fun p2vGetStrategyKlineByIdError(serverErr: Boolean, failMsg: String?) {
        ToastUtil.show(if (serverErr)BLStringUtils.getString(R.string.commonlib_server_err) else failMsg)
    }

    /**
     * Preselects the given time. checkValid lets the presenter reject each candidate date, and on
     * dismiss the chosen millis go back with the current curve periodId.
     */
    override fun p2vOpenStartTimeDialog(startTime: Long) {
        val calendarDialog = NewsSelectDateDialog(this)
        calendarDialog.Builder()
            .setSelect(startTime)
            .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                override fun onCalendarDialogDismiss(calendar: Calendar) {
                    presenter.v2pSetStartDate(calendar.timeInMillis, strategyId, periodId)
                }

                override fun checkValid(calendar: Calendar): Boolean {
                    return presenter.v2pStartTimeValid(calendar.timeInMillis)
                }
            }).show()
    }

    /**
     * Mirrors the start dialog, using the presenter's end-date check and setter.
     */
    override fun p2vOpenEndTimeDialog(endTime: Long) {
        val calendarDialog = NewsSelectDateDialog(this)
        calendarDialog.Builder()
            .setSelect(endTime)
            .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                override fun onCalendarDialogDismiss(calendar: Calendar) {
                    presenter.v2pSetEndDate(calendar.timeInMillis, strategyId, periodId)
                }

                override fun checkValid(calendar: Calendar): Boolean {
                    return presenter.v2pEndTimeValid(calendar.timeInMillis)
                }
            }).show()
    }

    /**
     * Only stores the text on the binder; nothing here triggers a redraw, so it appears when the
     * yield row is next bound.
     */
    override fun p2vShowStartDate(time: String) {
        vipYieldRateBinder.startTime = time
    }

    override fun p2vShowEndDate(time: String) {
        vipYieldRateBinder.endTime = time
    }

    /**
     * PloyCommonApiUtils handles the subscribe flow for this strategy name and id.
     */
    override fun p2vShowSubscribeDialog(id: String, strategyName: String) {
        PloyCommonApiUtils.subscribe(this, strategyName, id)
    }

    //显示详情
    override fun p2vShowStrategyDetail(vipPloyDetailBean: VipPloyDetailBean) {
        binding.unsubscribeGroup.visibility = View.VISIBLE
        hasData = true
        this.vipPloyDetailBean = vipPloyDetailBean

        // Fills the subscribe message and button text from status, subscriber count and expiry
        // time.
        CommonApi.getSubscribeStatusShowText(true, binding.subscribeMsg, binding.tvSubscribe, vipPloyDetailBean.subscribeStatus, vipPloyDetailBean.subscribeCount, vipPloyDetailBean.expireTime)

        // Seeds the yield row's reinvestment amount from the server value; later edits reach the
        // win-rate binder through onAmountChangeListener.
        vipYieldRateBinder.amount = vipPloyDetailBean.amount

        vipPloyOverviewBinder.strategyId = strategyId
        vipPloyHeaderBinder.vipDetailRootBean = vipPloyDetailBean
        vipPloyOverviewBinder.vipDetailRootBean = vipPloyDetailBean
        vipPloyRecentBinder.vipDetailRootBean = vipPloyDetailBean
        vipYieldRateBinder.vipDetailRootBean = vipPloyDetailBean
        vipRiskAssessmentBinder.vipDetailRootBean = vipPloyDetailBean
        val list = arrayListOf(
            vipPloyDetailBean.analystInfo,
            vipPloyDetailBean,
            vipPloyDetailBean.overview,
            RateOfReturnSet(vipPloyDetailBean.returnList.toMutableList()),
            vipPloyDetailBean.riskAssessment,
            winRate,
            disclaimerModel
        )
        binding.rvData.setList(list)
        binding.rvData.showContentView()

        showGuide()
    }

    /**
     * With data already shown, the error becomes a toast and finishAll ends any refresh in
     * progress. Otherwise the error view replaces the list and offers retry. The subscribe bar is
     * hidden either way.
     */
    override fun p2vShowStrategyDetailError(serverErr: Boolean, failMsg: String?) {
        p2vHideLoading()
        if (hasData) {
            p2vShowMessage(failMsg)
            binding.rvData.finishAll()
        } else {
            binding.rvData.showErrorView(serverErr, failMsg)
        }
        binding.unsubscribeGroup.visibility = View.GONE
    }

    override fun p2vShowSubscribeStrategySuccess(message: String?) {
        ToastUtil.show(message)
    }

    override fun p2vShowSubscribeStrategyError(serverErr: Boolean, failMsg: String?) {
        ToastUtil.show(if (serverErr)BLStringUtils.getString(R.string.commonlib_server_err) else failMsg)
    }

    override fun p2vShowUnsubscribeStrategySuccess() {
        ToastUtil.show(BLStringUtils.getString(R.string.vip_subscription_cancel_success))
    }

    override fun p2vShowUnsubscribeStrategyError(serverErr: Boolean, failMsg: String?) {
        ToastUtil.show(if (serverErr)BLStringUtils.getString(R.string.commonlib_server_err) else failMsg)
    }
    /**
     * Runs only when the logged-in user has no email. The dialog cannot be dismissed by tapping
     * outside it, and its positive button opens the email-linking page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeSuccessBindEmail(event: SubscribeUnBindEmailEvent) {
        if (StringUtil.isEmpty(LoginUtil.getUserEmail())) {
            BlsAlertDialog(this, 1).builder()
                .setMsg(event.content)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(BLResUtils.getString(R.string.main_bind_email_dialog_link)) {
                    PageJumpUtil.startLinkEmail()
                }
                .setNegativeButton(BLResUtils.getString(R.string.main_bind_email_dialog_cancel), null)
                .show()
        }
    }

    /**
     * Unregisters before releasing binder resources so no event is delivered to a torn-down page.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        vipPloyRecentBinder.onDestroy()
        vipYieldRateBinder.onDestroy()
        super.onDestroy()
    }

    /**
     * When the shared panel root is visible, both panels are closed and back is consumed.
     * Otherwise default back handling runs and a sticky red-point refresh is posted so a
     * subscriber registering later still receives it.
     */
    override fun onBackPressed() {
        if (binding.flAskRoot.isShown){
            vCloseAskListFragment()
            vCloseSuggestListFragment()
            return
        }
        super.onBackPressed()
        EventBusUtil.postSticky(RefreshSubscribeRedPointEvent())
    }

    /*********************** 新手引导 ***********************/
    private fun showGuide() {
        // Returns only after the overview anchor has been reported. Before that, each detail
        // success builds a new guide and replaces the anchor callback with it.
        if (isShowGuide) return
        val builder =
                NewbieGuide.with(this)
                        .setLabel("ployBullGuide1")//设置引导层标示区分不同引导层，必传！否则报错
                        .setLabel("ployBullGuide2")//设置引导层标示区分不同引导层，必传！否则报错
                        .setShowCounts(1)//设置引导显示次数
                        .anchor(window.decorView)
        // The first page points at the subscribe button, which exists in the activity layout, so
        // it can be added at once.
        builder.addGuidePage(
                NoviceGuideHelper.getVipPloyDetailGuide(1, binding.tvSubscribe, BLResUtils.getString(R.string.vip_strategy_guide_tip_subscribe))
        )
        // The overview row reports its anchor view when it inflates. This may happen repeatedly on
        // rebinding, and isShowGuide lets only the first report add page 2.
        vipPloyOverviewBinder.onAnchorViewInflated = onAnchorViewInflated@{
            if (isShowGuide) return@onAnchorViewInflated
            isShowGuide = true
            builder.addGuidePage(
                NoviceGuideHelper.getVipPloyDetailGuide(2, it, BLResUtils.getString(R.string.vip_strategy_guide_tip_introduction))
            )
            // The stored flag is checked again inside post because another guide may have saved it
            // in the meantime. Scrolling to position 2 brings the overview anchor on screen before
            // the guide shows, and saving the flag keeps it from showing again.
            if (!NoviceGuideSpUtils.getSignalDetailGuide()) {
                binding.rvData.post {
                    if (!NoviceGuideSpUtils.getSignalDetailGuide()) {
                        binding.rvData.layoutManager.scrollToPosition(2)
                        builder.show()
                        NoviceGuideSpUtils.saveSignalDetailGuide(true)
                    }
                }
            }
        }
    }
    /*********************** 新手引导结束 ***********************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: SubscribePaySuccessEvent) {
        // After payment all five requests run again with the periods the user already picked,
        // unlike onRefresh, which resets them.
        presenter.v2pGetStrategyDetailById(strategyId)
        presenter.v2pGetStrategyKlineById(strategyId)
        presenter.v2pGetYieldCurveList(periodId, strategyId)
        presenter.v2pGetYieldDistributionList(periodDistributionId, strategyId)
        presenter.v2pGetStatisticsDistributionList(strategyId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: LoginChangeEvent?){
        // Handles login changes from EventBus and pull to refresh (called with null). The periods
        // are reset before the curve and distribution requests so those requests use the defaults.
        presenter.v2pGetStrategyDetailById(strategyId)
        presenter.v2pGetStrategyKlineById(strategyId)
        periodId = VipCursePeriodId.PERIOD_1M
        periodDistributionId = VipDistributionPeriodId.PERIOD_1W
        presenter.v2pGetYieldCurveList(periodId, strategyId)
        presenter.v2pGetYieldDistributionList(periodDistributionId, strategyId)
        presenter.v2pGetStatisticsDistributionList(strategyId)
    }
}

/*
 * Shows one stock's market detail screen. A two-button toggle switches between chart mode and
 * non-chart mode, and a ViewPager2 holds the indicator tabs; page 0 is shown in chart mode and the
 * other pages in non-chart mode. MarketMainPresenter owns the stock bean and handles watchlist,
 * alarm and share actions. MarketViewModel carries tab jumps, full-screen changes, stock changes
 * and replay toggles into this activity through LiveData. bindView must build the binding, the
 * view model and presenter.init(intent) before anything reads mBean; the rest of the file manages
 * edge-to-edge insets, status-bar hiding in landscape, and display-cutout mode.
 */
package com.evretra.bls.market.detail.chart_h5

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.market.databinding.MarketActivityDetailV3Binding
import com.evretra.bls.market.detail.chart_h5.chart.H5ChartFragment
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.detail.main.v2.MarketTabShiftEvent
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.marketmocktrading.symbolinfo.SymbolDetailActivity
import com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity
import com.evretra.bls.market.utils.asyncSnapshot
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.core.interfaces.IAd
import com.evretra.bls.uilib.ad.widget.AdModel
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.MarketStockBaseBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.SystemBarUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ManufacturerInfoUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.evretra.bls.uilib.base.freeform.FreeFormHelp

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.evretra.bls.market.R

/**
 * 通用模式的行情详情界面
 */
@SimpleRouterClassRegister(key = "MARKET_DETAIL_ACTIVITY_V3", type = 0)
open class MarketDetailV3Activity : BaseActivity(), MarketContract.IView {
    protected lateinit var binding: MarketActivityDetailV3Binding
    /** The activity binding, for the chart fragment that wires the shared top bar. */
    val aBinding: MarketActivityDetailV3Binding
        /**
         * JvmName is needed because this getter would otherwise compile to getABinding(), which
         * clashes on the JVM with the getABinding() function below; both return the same binding.
         */
        @JvmName("aBindingOf") get() = binding
    /** Built on first use: bindView uses it before the tree's BaseActivity attaches what attachPresenter returns. */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE adds no locking, so the first access must not race across
        // threads; here it first happens on the main thread in bindView or attachPresenter.
        MarketMainPresenter(this)
    }
    /**
     * Reads presenter.stockBean on every access, so after presenter.changeStock it already
     * reflects the new stock; it is only meaningful after presenter.init(intent).
     */
    protected val mBean: MarketStockBaseBean
        get() = presenter.stockBean
    /**
     * Created through ViewModelProvider(this), so it is scoped to this activity and outlives
     * configuration changes like any ViewModel.
     */
    internal lateinit var viewModel: MarketViewModel
    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId() = R.layout.market_activity_detail_v3

    /**
     * Replaced by initTab and changeStock; its size sets offscreenPageLimit, and the indicator
     * shows only with more than one entry in non-chart mode.
     */
    protected var mIndicatorList: List<IndicatorTypeBean> = mutableListOf()
    /**
     * True when tabOne is the chart button; read from PageStructureSettingDialog at start and
     * changed by the page-structure dialog in showMenu.
     */
    private var defaultIsChart: Boolean = true
    /**
     * Overwritten with defaultIsChart in bindView before clickTab runs, so the startup
     * clickTab(defaultIsChart) returns at once and sends no tab change.
     */
    protected var currentIsChart = true;
    /**
     * Pager page remembered when chart mode is entered and restored, clamped to the list size,
     * when non-chart mode returns.
     */
    private var currentItem = 0;
    /**
     * Flags captured at bindView and written back by showStatusBar on API 30 and lower.
     */
    private var systemUiVisibility: Int = 0
    /**
     * Largest status-bar inset seen by the insets listener; onConfigurationChanged restores
     * vStatusTop to it in portrait.
     */
    private var top = 0
    /**
     * Set from toggleTabsLiveData; the full-type observer also hides the top separator while it is
     * true.
     */
    private var switchReplay = false
    override fun bindView(savedInstanceState: Any, rootView: View) {
        systemUiVisibility = window.decorView.systemUiVisibility
        binding = MarketActivityDetailV3Binding.bind(rootView)
        // Swiping starts off; the second page callback turns it on only while a page other than 0
        // is selected.
        binding.viewpager2.isUserInputEnabled = false
        viewModel = ViewModelProvider(this)[MarketViewModel::class.java]
        presenter.init(intent)
        defaultIsChart = PageStructureSettingDialog.defaultIsChart()
        currentIsChart = defaultIsChart
        binding.bottomMenu.initView()
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivMenu.setOnClickListener {
            showMenu();
        }


        // tabOne always carries the default mode's label and tabTwo the other, which tabOneClick
        // and tabTwoClick rely on.
        if (defaultIsChart) {
            binding.tabOne.text = BLResUtils.getString(R.string.forex_signal_chart) //图表
            binding.tabTwo.text = BLResUtils.getString(R.string.market_tab_info)
        } else {
            binding.tabOne.text = BLResUtils.getString(R.string.market_tab_info) //非图表
            binding.tabTwo.text = BLResUtils.getString(R.string.forex_signal_chart)
        }
        // Index 0 highlights tabOne, which matches the current mode because currentIsChart equals
        // defaultIsChart at this point.
        changeTab(0);
        lazyInit()
        clickTab(defaultIsChart)
        //分享
        if (mBean.stockId.isNullOrBlank() && !mBean.shareId.isNullOrBlank()) {
            // With only a share id, the stock is fetched first and initView is left to
            // initStockResult instead of running here.
            presenter.getUserShareContent(mBean.shareId);
        } else {
            initView();
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Passes the "on_restart" tag on to the view model.
        viewModel.lifecycle("on_restart")
    }

    override fun initStockResult() {
        initView()
    }

    /**
     * initIndicator registers the pager callbacks before initTab sets the adapter, so the first
     * page selection already drives the indicator and bottom menu.
     */
    private fun initView() {
        presenter.getMyStockInfo(mBean.stockId)
        asyncSnapshot(mutableListOf(mBean.stockId))
        initIndicator()
        initTab()
    }

    fun getABinding() = binding

    /**
     * 点击了图表
     */
    fun tabOneClick() {
        // tabOne always shows the default mode, so a click asks for defaultIsChart; isClick true
        // marks the change as user-initiated for marketMainTabChange.
        clickTab(defaultIsChart, true)
    }

    /**
     * 点击了非图表
     */
    fun tabTwoClick() {
        // tabTwo always shows the non-default mode, hence the negation.
        clickTab(!defaultIsChart, true)
    }


    /**
     * Assigned in initTabIndicator; changeStock uses it, so a stock change before initTab would
     * throw UninitializedPropertyAccessException.
     */
    protected lateinit var navigationAdapter: CollectNavigationAdapter
    fun setWatchlistAdded(added: Boolean) {
        presenter.setWatchlistAdded(added)
    }

    /**
     * Null until initTab; the indicator's select handler switches pages directly while it or its
     * chart fragment is null.
     */
    protected var pageAdapter: MarketPageAdapter? = null
    protected open fun initTab() {
        mIndicatorList = Helper.getIndicatorTab(mBean)
        initTabIndicator(mIndicatorList)
        // Each indicator becomes a route bean whose labelId and tabId are both the tab id as text;
        // tabId 72 gives "72" and "72".
        val list = mIndicatorList.map { MarketF10RouteBean(labelId = it.tabId.toString(), tabId = it.tabId.toString()) }
        // Keeps every page alive; ViewPager2 rejects a limit of 0, so the tab list is expected to
        // be non-empty.
        binding.viewpager2.offscreenPageLimit = mIndicatorList.size
        // Uses the per-stock default from defaultIsChart(mBean), not the activity-wide
        // defaultIsChart field.
        pageAdapter = MarketPageAdapter(
            this,
            list, mBean,
            PageStructureSettingDialog.defaultIsChart(mBean)
        )
        binding.viewpager2.adapter = pageAdapter
    }

    private fun initIndicator() {
        // Arabic layouts get 20 dp of padding at both ends of the tab strip.
        if (LanguageUtil.isAr()) {
            binding.tabIndicator.setPaddingRelative(
                ScreenUtil.dp2px(20f),
                0,
                ScreenUtil.dp2px(20f),
                0
            )
        }
        // Posting defers the hide until the view is attached and laid out; the menu stays hidden
        // until a page other than 0 is selected.
        binding.bottomMenu.post {
            binding.bottomMenu.visibility = View.GONE;//默认不显示
        }
        // First callback: the bottom menu is hidden on page 0 and shown on every other page.
        binding.viewpager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomMenu.visibility = if (position == 0) View.GONE else View.VISIBLE
            }
        })


        // Second callback forwards pager events to the MagicIndicator so the tab highlight follows
        // the pager.
        binding.viewpager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabIndicator.onPageSelected(position)
                // Swiping is disabled while page 0 is shown, so the user cannot swipe off page 0.
                binding.viewpager2.isUserInputEnabled = (position != 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.tabIndicator.onPageScrollStateChanged(state)
            }
        })


    }

    private fun initAd() {
        // Called only from the delayed block in lazyInit; ads are bound to lifecycleScope, and the
        // second slot has no view of its own.
        AdManager.setAds(
            mutableListOf(
                //图表顶部广告
                AdModel("320401", binding.viewAd as IAd),
                //行情右上角订阅按钮
                AdModel("300401", null),
                //浮窗广告
                AdModel("300402", binding.viewAdFloat as IAd),
            ), this, lifecycleScope
        )
    }

    private fun lazyInit() {
        // Codes from the view model are mapped to tab ids by h5ShitTab.
        viewModel.navigateToLiveData.observe(this) {
            h5ShitTab(it)
        }
        // Both full-screen types force chart mode; clickTab does nothing if chart mode is already
        // shown.
        viewModel.fullTypeLiveData.observe(this) {
            if (it == MarketViewModel.FULL_TYPE_PORTRAIT) {
                clickTab(true)
            } else if (it == MarketViewModel.FULL_TYPE_LANDSCAPE) {
                clickTab(true)
            }
            // 横屏时或进入复盘时隐藏顶部分隔符
            binding.top.visibility = if ((it == MarketViewModel.FULL_TYPE_LANDSCAPE || switchReplay)) View.GONE else View.VISIBLE
        }
        viewModel.changeStockLiveData.observe(this) {
            changeStockCheck(it)
        }
        // True hides the top bar and the indicator; false restores the indicator under the same
        // rule initTabIndicator uses.
        viewModel.toggleTabsLiveData.observe(this) {
            switchReplay = it
            binding.top.isVisible = !it
            if (it) {
                binding.tabIndicator.isVisible = false
            } else {
                binding.tabIndicator.isVisible = mIndicatorList.size > 1 && !currentIsChart
            }
        }

        // Runs 200 ms after bindView; the isDestroyed check skips ad setup and menu wiring if the
        // activity has finished in the meantime.
        mHandler.postDelayed({
            if (isDestroyed) {
                return@postDelayed
            }
            initAd()
            // One object serves both the menu and web-view callback interfaces.
            binding.bottomMenu.onClickCallback = (object : MarketBottomMenu.Callback,
                MarketBottomWebView.Callback {
                override fun question() {
                    // runOnUiThread keeps the page jump on the main thread whichever thread calls
                    // the callback.
                    runOnUiThread {
                        PageJumpUtil.startAskTheExpertActivity()
                    }
                }

                override fun clickAlarm() {
                    runOnUiThread {
                        // Alarms are offered only for stocks where isPlatformFB() is true; other
                        // stocks only get a message.
                        if (!mBean.isPlatformFB()) {
                            p2vShowMessage(getString(R.string.market_no_support_alarm_tips))
                            return@runOnUiThread
                        }
                        // The qualified call reaches the activity's @CheckLogin clickAlarm, not
                        // this callback's own method.
                        this@MarketDetailV3Activity.clickAlarm()
                    }
                }

                override fun mockTrade() {
                    // The three trade actions are handed to the view model without a thread
                    // switch.
                    viewModel.mockTrade()
                }

                override fun trading() {
                    viewModel.realTrade()
                }

                override fun orderList() {
                    viewModel.orderList()
                }
            })
        }, 200)

    }


    /**
     * 初始化Indicator
     */
    protected fun initTabIndicator(mIndicatorList: List<IndicatorTypeBean>) {
        //导航器
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        // Picks a page from the indicator. If the chart fragment exists, it asks asynchronously
        // whether a dialog is open and switches only when none is; without the fragment it
        // switches at once. The indicator is then set by hand to the selected tab with zero scroll
        // offset, because setCurrentItem(..., false) skips the animation.
        val select = CommonNavigationAdapter.ISelect { position ->
            //如果图表页有打开的dialog，则不切换viewpager2的item
            val page: Fragment? = pageAdapter?.h5ChartFragment
            if (page == null) {
                binding.viewpager2.setCurrentItem(position, false)
                binding.tabIndicator.onPageSelected(position)
                binding.tabIndicator.onPageScrolled(position, 0f, 0)
                return@ISelect Unit
            }
            (page as H5ChartFragment).getHasDialog() {
                //开了dialog
                if (!it) {
                    binding.viewpager2.setCurrentItem(position, false)
                    binding.tabIndicator.onPageSelected(position)
                    binding.tabIndicator.onPageScrolled(position, 0f, 0)
                }
            }
            Unit
        }
        navigationAdapter = object : CollectNavigationAdapter(select, mIndicatorList) {
            // Dimensions are read once when the adapter object is created.
            val dp10 = resources.getDimensionPixelSize(R.dimen.ui_space_10)
            val dp16 = resources.getDimensionPixelSize(R.dimen.ui_space_16)

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = super.getTitleView(context, index) as BlsNavigationTitleView
                // Every title gets 16 dp end padding; only the first tab in Arabic also gets a 10
                // dp start padding and 6 dp of extra width.
                titleView.setPaddingRelative(
                    if (LanguageUtil.isAr() && index == 0) dp10 else 0,
                    titleView.paddingTop,
                    dp16,
                    titleView.paddingBottom
                )
                if (LanguageUtil.isAr() && index == 0) {
                    titleView.setAdditionalWidth(ScreenUtil.dp2px(6f))
                }

                return titleView
            }
        }
        commonNavigator.adapter = navigationAdapter
        binding.tabIndicator.setNavigator(commonNavigator)
        // Same visibility rule as clickTab and changeStock: more than one tab and non-chart mode.
        binding.tabIndicator.isVisible = mIndicatorList.size > 1 && !currentIsChart
    }


    fun mockTrade() {
        // Mock trading is started through the presenter with this activity as context.
        presenter.v2pGotoMockTrade(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 refreshes the alarm data; other results pass through without action.
        if (requestCode == 1) {
            presenter.v2pRefreshAlarm()
        }
    }

    /**
     * 切换图表
     */
    private fun clickTab(isChart: Boolean, isClick: Boolean = false) {
        // Trace with defaultIsChart true, non-chart mode and page 3 shown: clickTab(true) hides
        // the indicator, highlights tabOne, stores 3 and shows page 0. A later clickTab(false)
        // shows page min(3, size − 1), which is page 1 if the list shrank to two tabs.
        if (currentIsChart == isChart) {
            return
        }
        currentIsChart = isChart
        viewModel.marketMainTabChange(isChart, isClick)
        if (isChart) {
            binding.tabIndicator.visibility = View.GONE
            // Highlights whichever button is labelled as the chart: tabOne when chart is the
            // default, tabTwo otherwise.
            changeTab(if (!defaultIsChart) 1 else 0)
            currentItem = binding.viewpager2.currentItem
            // Saved before the jump to page 0 so that non-chart mode can return to the same tab.
            binding.viewpager2.setCurrentItem(0, false)
        } else {
            binding.tabIndicator.visibility =
                if (mIndicatorList.size > 1) View.VISIBLE else View.GONE
            changeTab(if (defaultIsChart) 1 else 0)
            binding.viewpager2.setCurrentItem(Math.min(currentItem, mIndicatorList.size - 1), false)
        }

    }

    /**
     * 切换UI
     */
    private fun changeTab(index: Int) {
        // Purely visual: 0 highlights tabOne, and any other value highlights tabTwo.
        if (index == 0) {
            binding.tabOne.setBackgroundResource(R.drawable.shape_market_tab_white_r6)
            binding.tabOne.setTextResColor(R.color.main_c1_1)
            binding.tabOne.setBold(true)
            binding.tabTwo.setBold(false)
            binding.tabTwo.setTextResColor(R.color.main_c1)
            binding.tabTwo.setBackgroundResource(0)
        } else {
            binding.tabOne.setTextResColor(R.color.main_c1)
            binding.tabTwo.setTextResColor(R.color.main_c1_1)
            binding.tabOne.setBackgroundResource(0)
            binding.tabOne.setBold(false)
            binding.tabTwo.setBold(true)
            binding.tabTwo.setBackgroundResource(R.drawable.shape_market_tab_white_r6)
        }
    }

    /**
     * 右上角的点击
     */
    fun showMenu() {
        // Item order must match the when branches below; the first label shows the watchlist state
        // as it was when the menu opened.
        MarketDetailSpinnerPopup.Builder(binding.ivMenu)
            .setItems(
                mutableListOf(
                    //自选
                    BLResUtils.getString(if (presenter.isWatchlistAdded()) R.string.remove_from_watchlist else R.string.add_to_watchlist),
                    //定制页面
                    BLResUtils.getString(R.string.page_structure),
                    //合约说明
                    BLResUtils.getString(R.string.market_stock_about, mBean.symbol),
                    //分享App
                    BLResUtils.getString(R.string.mine_main_share_app),
                )
            )
            .showDivide()
            .widthAdaptive(dp(130))
            .setGravity(Gravity.TOP or Gravity.START)
            .setXOff(dp(-100))
            .setYOff(ScreenUtil.dp2px(3f))
            .setUnlockAdvancedChartsListener {
                // Logged-out users go to the login page, and logged-in users go to the free-use
                // share page.
                if (!LoginUtil.isLogin()) {
                    PageJumpUtil.startLogin(0)
                } else {
                    PageJumpUtil.startShareFreeUseActivity()
                }
            }
            .setOnSelectedListener { _, position ->
                when (position) {
                    0 -> presenter.v2pOnClickMyStock()
                    1 -> {
                        // Choice 0 makes chart the default. The labels swap, and the highlight
                        // moves so the current mode stays highlighted: with chart shown and the
                        // new default non-chart, changeTab(1) highlights tabTwo, which now reads
                        // as the chart.
                        PageStructureSettingDialog(this@MarketDetailV3Activity, defaultIsChart) {
                            if (it == 0) {
                                binding.tabOne.text =
                                    BLResUtils.getString(R.string.forex_signal_chart) //图表
                                binding.tabTwo.text =
                                    BLResUtils.getString(R.string.market_tab_info)
                                changeTab(if (!currentIsChart) 1 else 0)
                                // Updated after relabelling; tabOneClick and tabTwoClick read the
                                // new value from then on.
                                defaultIsChart = true
                            } else {
                                binding.tabOne.text =
                                    BLResUtils.getString(R.string.market_tab_info) //非图表
                                binding.tabTwo.text =
                                    BLResUtils.getString(R.string.forex_signal_chart)
                                changeTab(if (currentIsChart) 1 else 0)
                                defaultIsChart = false
                            }
                            Unit
                        }.show()
                    }

                    2 -> {
                        // A JSON round trip copies the same-named fields of the bean into the
                        // mock-trading TradeSymbol type.
                        SymbolDetailActivity.startActivity(this@MarketDetailV3Activity, BLJsonUtils.fromJson(BLJsonUtils.toJson(mBean), com.evretra.bls.market.marketmocktrading.bean.TradeSymbol::class.java));
                    }

                    3 -> {
                        // Sharing happens only if MarketHelper has a value bean for this stock;
                        // otherwise the choice does nothing.
                        val value =
                            MarketHelper.getInstance().getValueBean(mBean.stockId);
                        value?.let {
                            Helper.share(BLJsonUtils.fromJson(BLJsonUtils.toJson(mBean), com.evretra.bls.market.entity.MarketStockBaseBean::class.java),
                                BLJsonUtils.fromJson(BLJsonUtils.toJson(it), com.evretra.bls.market.entity.MarketStockValueBean::class.java))
                        }
                    }
                }

            }
            .build()
            .show()
    }

    @CheckLogin
    fun clickAlarm() {
        // Reached from the menu or bottom-bar callback; the presenter opens the alarm flow via
        // p2vOpenAlarm.
        presenter.v2pOnClickAlarm()
    }


    override fun p2vShowAlarmNum(alarmNum: Int) {
    }

    override fun p2vOpenAlarm(stock: com.evretra.bls.market.entity.MarketStockBaseBean, indexStrategy: Int) {
        // Opens the reminder screen for this stock with the presenter's index strategy.
        MarketNewRemindActivity.openSelfFromDetail(this, stock, indexStrategy, 1)
    }

    override fun p2vOpenShare(stock: com.evretra.bls.market.entity.MarketStockBaseBean?, value: com.evretra.bls.market.entity.MarketStockValueBean?) {
        Helper.share(stock, value)
    }

    override fun p2vShowEmptyAlarm() {
    }

    fun p2vOpenReview(reviewId: String) {
        // Stored on the shared view model for whatever observes it.
        viewModel.reviewId = reviewId
    }

    override fun p2vShowMyStock(showMyStock: Boolean) {
        // Watchlist state goes to the view model rather than to a view on this screen.
        viewModel.setWatchStatus(showMyStock)
    }

    /**
     * H5跳转后原生使用的跳转
     */
    open fun h5ShitTab(to: Int) {
        // Codes 1, 2 and 3 map to tab ids 72, 82 and 73; any other code is ignored.
        when (to) {
            1 -> {
                shiftTab(72)
            }

            2 -> {
                shiftTab(82) //信号
            }

            3 -> {
                shiftTab(73) //风险
            }

            else -> {

            }

        }
    }

    /**
     * Tab跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shiftTabEvent(event: MarketTabShiftEvent) {
        // Delivered on the main thread, and only while this activity is registered with EventBus.
        shiftTab(event.tab)
    }

    private fun shiftTab(tab: Int) {
        // Trace: if tab 72 is missing and 84 sits at index 2, page 2 is shown; a missing 82 or 73
        // has no fallback and changes nothing.
        var index = findTabIndex(tabId = tab)
        //如果没有该Tab，直接找概览、要闻，找到就用这个tab
        if (index == -1) {
            if (72 == tab) {
                index = findTabIndex(84)
            } else if (84 == tab) {
                index = findTabIndex(72)
            }
        }
        // When no tab matches, the pager and indicator are left unchanged.
        if (index != -1) {
            binding.viewpager2.setCurrentItem(index, false)
            binding.tabIndicator.onPageSelected(index)
            binding.tabIndicator.onPageScrolled(index, 0f, 0)
        }
    }

    /**
     * 找到Tab的Index
     */
    private fun findTabIndex(tabId: Int): Int {
        // Linear scan that returns the first matching index, so a duplicate id resolves to its
        // first position; it returns -1 when nothing matches.
        val length = mIndicatorList.size
        for (index in 0..<length) {
            val bean = mIndicatorList[index]
            if (bean.tabId == tabId) {
                return index
            }
        }
        return -1
    }

    override fun changeStock(stock: MarketStockBaseBean?) {
        // A null stock gives a fixed two-tab list with ids 71 and 72; otherwise the tabs come from
        // mBean, the presenter's current bean, not from the argument.
        mIndicatorList =
            if (stock == null) mutableListOf(
                IndicatorTypeBean(
                    BLResUtils.getString(R.string.market_view_overview),
                    71
                ), IndicatorTypeBean(BLResUtils.getString(R.string.news_news), 72)
            ) else Helper.getIndicatorTab(
                mBean
            )
        // The indicator shows only with at least two tabs and non-chart mode.
        binding.tabIndicator.visibility =
            if (mIndicatorList.size <= 1 || currentIsChart) View.GONE else View.VISIBLE
        navigationAdapter.updateData(mIndicatorList)
        binding.viewpager2.offscreenPageLimit = mIndicatorList.size
        // The page adapter gets the same route-bean mapping as initTab, so pages and tabs stay
        // aligned by index.
        pageAdapter?.changeStock(mIndicatorList.map {
            MarketF10RouteBean(
                labelId = it.tabId.toString(),
                tabId = it.tabId.toString()
            )
        }, mBean)

        // Watchlist state is fetched again for the new stock.
        presenter.getMyStockInfo(mBean.stockId)
    }

    private fun changeStockCheck(stock: BaseStockBean) {
        // The stock from the view model goes to the presenter, which owns the bean that mBean
        // reads.
        presenter.changeStock(stock)
    }

    /**
     * Left empty; system-bar styling is set up in beforeSetContentView instead.
     */
    override fun initStatusBar() {
    }

    override fun beforeSetContentView() {
        // Transparent status bar whose icon style follows the theme; the navigation bar uses the
        // light style with black_1a as scrim.
        enableEdgeToEdge(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.light(
                getColor(R.color.black_1a),
                Color.TRANSPARENT
            )
        )
    }

    override fun afterSetContentView() {
        // Skipped entirely in free-form state. The root gets bottom padding equal to the
        // navigation-bar inset, and vStatusTop stands in for the status bar. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.m_root)) { v, insets ->
            if (!isShowFreeFormState()) {
                val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

                //横屏返回时
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // After returning to landscape, a non-zero status-bar inset means the bar came
                    // back and must be hidden again.
                    if (statusBarsInsets.top != 0) {
                        SystemBarUtils.hideStatusBar(this)//横屏下隐藏顶部的信号栏
                    }
                }

                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                v.setPaddingRelative(0, 0, 0, navigationBars.bottom)
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The height only grows in portrait: insets of 0 and then 24 px set it to 24,
                    // and a later 0 leaves it at 24.
                    if (top < statusBarsInsets.top) {
                        val layoutParams = binding.vStatusTop.layoutParams
                        layoutParams.height = statusBarsInsets.top
                        binding.vStatusTop.layoutParams = layoutParams
                    }
                } else {
                    val layoutParams = binding.vStatusTop.layoutParams
                    layoutParams.height = 0
                    binding.vStatusTop.layoutParams = layoutParams
                }
                // Updated in every orientation, so a landscape inset can also raise the stored
                // height.
                top = Math.max(statusBarsInsets.top, top)
            }
            insets
        }

        cutoutAdapter();
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape collapses vStatusTop to 0; portrait restores the largest inset seen so far.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时，隐藏自身的状态条
            val layoutParams = binding.vStatusTop.layoutParams
            layoutParams.height = 0
            binding.vStatusTop.layoutParams = layoutParams
        } else {
            val layoutParams = binding.vStatusTop.layoutParams
            layoutParams.height = top
            binding.vStatusTop.layoutParams = layoutParams
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Runs 150 ms later. In free-form state a small window goes through
            // changeFreeFromState first (the tree's BaseActivity has no lock on its operate button).
            Handler(Looper.getMainLooper()).postDelayed({
                SystemBarUtils.hideStatusBar(this)//横屏下隐藏顶部的信号栏
                if (isShowFreeFormState()) {
                    if (FreeFormHelp.getFreeFormSize().isSmallWindow) {
                        changeFreeFromState()
                    }
                }
            }, 150)
        } else {
            // Portrait restores the status bar through the path that matches the API level.
            showStatusBar()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the legacy full-screen flags are applied as soon as focus returns, and
            // the bar is hidden again 150 ms later.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            binding.root.postDelayed({
                SystemBarUtils.hideStatusBar(this)//横屏下隐藏顶部的信号栏
            }, 150)

        } else if (hasFocus && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            showStatusBar()
        }

    }


    override fun canShowSmallWindow(): Boolean {
        // Always allows the small-window mode handled by the free-form code.
        return true
    }

    private fun showStatusBar() {
        // API 30 and lower write back the flags saved in bindView; newer versions show the status
        // bar through WindowInsetsControllerCompat.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility = systemUiVisibility
            actionBar?.show()
        } else {
            WindowInsetsControllerCompat(window, window.decorView)
                .show(WindowInsetsCompat.Type.statusBars())
        }
    }

    /**
     * 判断是否需要适配刘海
     */
    private fun ifNeedCutoutAdapter(): Boolean {
        // Only Samsung devices get the short-edges cutout mode.
        return ManufacturerInfoUtils.isSamsung();
    }

    /**
     * 刘海屏适配
     */
    private fun cutoutAdapter() {
        // Cutout modes exist from API 28; SHORT_EDGES lets the window extend into a cutout on the
        // short edges, and DEFAULT leaves it to the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // 根据情况判断是否需要适配刘海
            lp.layoutInDisplayCutoutMode =
                if (ifNeedCutoutAdapter()) WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES else WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            window.attributes = lp
        }
    }
}

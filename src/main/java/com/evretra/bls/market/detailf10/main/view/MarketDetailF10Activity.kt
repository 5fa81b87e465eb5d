/*
 * Shows one stock's F10 detail screen as a row of tabs over a paged view. On bind, the presenter
 * reads the stock from the intent and requests route data. Its p2v callbacks then switch the state
 * layout, the tab indicator and the pager. p2vShowRouteData builds the indicator first, then, 10
 * ms later on the UI thread, builds one fragment per route entry and fills tabIds in the same
 * order, and changeTab relies on that order. Action bar and bottom bar clicks go to the presenter,
 * which answers through p2vShowMyStock, p2vOpenAlarm, p2vOpenShare and the alarm icon callbacks.
 */
package com.evretra.bls.market.detailf10.main.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityDetailV2Binding
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.detail.main.v2.MarketDetailV2Activity
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.market.detailf10.main.presenter.MarketDetailF10MVP
import com.evretra.bls.market.detailf10.main.presenter.MarketDetailF10Presenter
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.widget.AdModel
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLThreadUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SimpleRouterClassRegister(key = "MARKET_DETAIL_F10_ACTIVITY", type = 0)
class MarketDetailF10Activity : MarketDetailV2Activity(), MarketDetailF10MVP.IView {

    /**
     * Created with the activity as its view and handed to the base class through attachPresenter.
     */
    private val presenter = MarketDetailF10Presenter(this)
    private lateinit var binding: MarketActivityDetailV2Binding
    /**
     * Wraps the pager and stays null until bindView runs, so the route callbacks reach it with
     * safe calls.
     */
    private var stateLayout: StateLayout? = null
    /**
     * Runs parallel to the pager's fragments, with entry i holding the label id of page i. It
     * stays empty until initViewPage2 runs, so changeTab finds no match before then.
     */
    private var tabIds: MutableList<String> = mutableListOf()
    /**
     * Set from the intent in bindView and may be null, in which case generic F10 fragments receive
     * an empty stock id.
     */
    private var stockBean: MarketStockBaseBean? = null

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_detail_v2
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityDetailV2Binding.bind(rootView)
        // The binding has to exist first, because the state layout, the listeners and every p2v
        // callback read views from it.
        stateLayout = StateLayout.Builder(binding.viewpager2).create()
        // Read before any route request, because initViewPage2 builds its fragments from this
        // bean.
        stockBean = presenter.init(intent)
        initListener()
        // Each AdModel pairs a slot id with the view that hosts it, and the second slot has no
        // host view.
        val listAd = mutableListOf<AdModel>()
        listAd.add(AdModel("320401", binding.viewAd))
        listAd.add(AdModel("300401", null))
        listAd.add(AdModel("300402", binding.viewAdFloat))
        AdManager.setAds(listAd, this, lifecycleScope)
        // Issued last, so the state layout and listeners are ready when the route callbacks
        // arrive.
        presenter.v2pGetRouteData()
    }

    private fun initListener() {
        binding.flActionbar.setBackClickListener {
            finish()
        }
        binding.flActionbar.setOnStarClickListener {
            clickMySelect()
        }
        binding.clBottom.ivAlarm.setOnClickListener {
            clickAlarm()
        }
        binding.flActionbar.setOnShareClickListener {
            clickShare()
        }
        binding.clBottom.ivExpert.setOnClickListener {
            PageJumpUtil.startAskTheExpertActivity()
        }
        binding.clBottom.ivMockTrading.setOnClickListener {
            presenter.v2pGotoMockTrade(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one that p2vOpenAlarm passes to the remind screen, so returning
        // from it refreshes the alarm icon.
        if (requestCode == 1) {
            presenter.v2pRefreshAlarm()
        }
    }

    /**
     * Finds the page whose label id matches, without animation. For example, with tabIds ["1",
     * "2", "4"], changeTab("4") selects page 2, while an unknown id gives -1 and does nothing.
     */
    fun changeTab(labelId: String) {
        val index = tabIds.indexOfFirst {
            it == labelId
        }
        if (index != -1) {
            binding.viewpager2.setCurrentItem(index, false)
            // Moves the indicator to the same index with zero scroll offset, the same three steps
            // the tab click lambda uses.
            binding.tabIndicator.onPageSelected(index)
            binding.tabIndicator.onPageScrolled(index, 0F, 0)
        }
    }

    @BLFastClickLimit
    private fun clickMySelect() {
        presenter.v2pOnClickMyStock()
    }

    @CheckLogin
    @BLFastClickLimit
    private fun clickAlarm() {
        presenter.v2pOnClickAlarm()
    }

    @BLFastClickLimit
    private fun clickShare() {
        presenter.v2pOnClickShare()
    }

    override fun p2vShowMyStock(isSelect: Boolean) {
        binding.flActionbar.setSelect(isSelect)
    }

    /**
     * The final argument, 1, is the request code that onActivityResult checks for.
     */
    override fun p2vOpenAlarm(stockBean: MarketStockBaseBean, source: Int) {
        MarketNewRemindActivity.openSelfFromDetail(
            this,
            stockBean,
            source,
            1
        )
    }

    override fun p2vOpenShare(stockBean: MarketStockBaseBean, data: MarketStockValueBean?) {
        Helper.share(stockBean, data)
    }

    override fun p2vShowEmptyAlarm() {
        binding.clBottom.ivAlarm.setImageResource(R.drawable.market_ic_remind)
    }

    override fun p2vShowAlarmNum(num: Int) {
        // Any count switches to the selected icon, and p2vShowEmptyAlarm switches back to the
        // plain one.
        binding.clBottom.ivAlarm.setImageResource(R.drawable.market_ic_remind_sel)
    }

    private fun initIndicator(dataList: List<MarketF10RouteBean>) {
        val list = dataList.map {
            // Entries with no label name show "- -" so the tab list stays the same length as
            // dataList.
            IndicatorTypeBean(it.labelName ?: "- -")
        }
        val adapter = object : CollectNavigationAdapter(
            {
                binding.viewpager2.setCurrentItem(it, false)
                binding.tabIndicator.onPageSelected(it)
                binding.tabIndicator.onPageScrolled(it, 0F, 0)
            }, list
        ) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The cast requires the base adapter to return a BlsNavigationTitleView, which
                // gets 8 dp of padding on the left and right.
                val titleView = super.getTitleView(context, index)
                (titleView as BlsNavigationTitleView).setPadding(
                    ScreenUtil.dp2px(8F),
                    0,
                    ScreenUtil.dp2px(8F),
                    0
                )
                return titleView
            }
        }
        binding.tabIndicator.navigator = CommonNavigator(this).apply {
            isSkimOver = true
            this.adapter = adapter
        }
        // The pager is built 10 ms after the navigator is attached, on the UI thread.
        BLThreadUtils.runOnUiThreadDelayed({
            initViewPage2(dataList)
        }, 10)
    }

    private fun initViewPage2(dataList: List<MarketF10RouteBean>) {
        val list = mutableListOf<Fragment>()
        // Reset here so that a second route result replaces the ids instead of appending to them.
        tabIds = mutableListOf()
        dataList.forEach {
            // Label "2" gets the chart fragment and "4" the technical fragment. Every other label
            // gets a generic F10 fragment keyed by stock id.
            when (it.labelId) {
                "2" -> {
                    list.add(Helper.getChartFragmentF10(stockBean, it))
                }
                "4" -> {
                    list.add(Helper.getTechnicalFragment(stockBean))
                }
                else -> {
                    list.add(MarketF10Helper.getFragment(stockBean?.stockId ?: "", it))
                }
            }

            // A null label id is stored as an empty string, so indexes still line up with the
            // fragments.
            tabIds.add(it.labelId ?: "")
        }
        // Forwards every pager scroll and selection event to the tab indicator so the two stay in
        // step.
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
                // Page 0 shows the title only if the chart flag set through fromChartShowTitle
                // allows it, and every other page always shows it.
                if (position == 0) {
                    binding.flActionbar.showTitle(binding.flActionbar.isFromChartShowTitle)
                } else {
                    binding.flActionbar.showTitle(true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.tabIndicator.onPageScrollStateChanged(state)
            }
        })

        val adapter = Viewpager2Adapter(this, list)
        binding.viewpager2.adapter = adapter
        // Swiping is turned off, so pages change only through tab clicks or changeTab.
        binding.viewpager2.isUserInputEnabled = false
        // Keeps every page alive off screen. coerceAtLeast(1) is there because ViewPager2 rejects
        // 0, so an empty list gives 1 and five tabs give 5.
        binding.viewpager2.offscreenPageLimit = list.size.coerceAtLeast(1)
        binding.viewpager2.currentItem = 0
    }

    override fun fromChartShowTitle(isShowTitle: Boolean) {
        // Stores the flag in the action bar, where onPageSelected reads it back for page 0.
        binding.flActionbar.fromChartShowTitle(isShowTitle)
    }

    override fun updateTitleValue(tickInterval: Int, stockValueBean: MarketStockValueBean?) {
        // A null value leaves the title showing its previous data.
        if (stockValueBean != null) {
            binding.flActionbar.updateData(tickInterval, stockValueBean)
        }
    }

    override fun p2vShowRouteData(dataList: List<MarketF10RouteBean>) {
        // Content is shown before the tabs are built, so the pager is visible when it gets its
        // adapter.
        stateLayout?.showContent()
        initIndicator(dataList)
    }

    override fun p2vShowRouteError(isServerError: Boolean, msg: String?) {
        // The server-error flag is passed to the no-network state as it stands.
        stateLayout?.showNoNetwork(isServerError)
    }

    override fun p2vShowRouteEmpty() {
        stateLayout?.showEmptyData()
    }

}

/*
 * Builds the market screen's tab strip and its paged content. Tabs (indicators) and per-tab
 * fragments come from the presenter's product list and live in a ViewPager2, whose page events are
 * forwarded to a MagicIndicator navigator. The first p2vShowProducts builds the pager, navigator
 * and fragment cache once. Later results either swap bean data in place or post a ChangeTabEvent,
 * which changeTabsEvent consumes to reorder tabs and pages while keeping the selected tab. A
 * StateLayout switches the content between loading, empty and error states, and NetUnableHelper
 * with a notice view reacts to connectivity.
 */
package com.evretra.bls.market.marketmain.main.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentMainBinding
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.marketmain.main.HasMyStockEvent
import com.evretra.bls.market.marketmain.main.interfaces.MarketMainMVP
import com.evretra.bls.market.marketmain.main.model.ChangeTabEvent
import com.evretra.bls.market.marketmain.main.presenter.ImpMarketMainPresenter
import com.evretra.bls.market.marketmain.other.view.MarketStockListFragment
import com.evretra.bls.market.marketmain.sort.TabSortEditDialog
import com.evretra.bls.market.marketmain.sort.TabSortManager
import com.evretra.bls.market.marketmain.watchlist.view.MarketMyStockListFragment
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.utils.net.NetUnableHelper
import com.evretra.bls.uilib.utils.net.NetworkChangeEvent
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述: 行情一级界面
 */
@SimpleRouterClassRegister(key = "MARKET_MAIN_FRAGMENT_KEY", type = 1)
open class MarketMainFragment : StatisticsBaseLazyFragment(), MarketMainMVP.IView {

    protected lateinit var binding: MarketFragmentMainBinding

    /**
     * p2vShowProducts checks and sets this before posting work to the UI thread, so only the first
     * result builds the pager and later results take the update path.
     */
    @Volatile
    private var isInit = false

    /**
     * 用户数据展示状态
     */
    private var stateLayout: StateLayout? = null

    private var navAdapter: MarketTabNavigationAdapter? = null
    private var vpAdapter: MarketViewpagerAdapter? = null

    private val iPresenter: MarketMainMVP.IPresenter = ImpMarketMainPresenter(this)

    /**
     * 这里维护独立二级界面
     */
    private val fragmentCache: MutableMap<String, Fragment> = LinkedHashMap()
    /**
     * Tab list passed to both adapters; it is refilled in place with clear/addAll instead of being
     * reassigned.
     */
    private var indicators: MutableList<MarketStockBean> = mutableListOf()

    /**
     * Latest list from the presenter, before syncTabList; the sort dialog re-sorts from it.
     */
    var products: List<MarketStockBean> = emptyList()

    private val netUnableHelper = NetUnableHelper()


    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentMainBinding.bind(rootView)
        binding.nestedScroll.needAdapter(false)
    }

    override fun attachPresenter(): IBasePresenter? = iPresenter


    override fun getLayoutId(): Int = R.layout.market_fragment_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retry switches to the loading view and re-requests the list, whose result comes back
        // through p2vShowProducts, p2vShowNetError or p2vShowEmpty.
        stateLayout =
            StateLayout.Builder(binding.vContent).setLoadingLayout(R.layout.uilib_layout_state_loading).setOnRetryClick {
                stateLayout?.showLoadingData()
                iPresenter.v2pGetAllProduct()
            }.create()
        stateLayout?.showContent()

        netUnableHelper.init(activity, view)
        initVpListener()

        binding.ivMenu.setOnClickListener {
            TabSortEditDialog(
                requireContext(),
                {
                    // The dialog's first callback re-sorts products and goes through the
                    // ChangeTabEvent path; the second jumps to the chosen tab's mainType.
                    sortFragment(TabSortManager.sort(products))
                },
                {
                    toMarketPage(it.mainType)
                }).show()
        }

        iPresenter.v2pGetAllProduct()


        AdManager.setAdById(
            "311101",
            binding.viewAdTrade,
            lifecycleScope
        )

        binding.vNotice.init(viewLifecycleOwner.lifecycleScope, "1000002")

        netUnableHelper.setChangeListener {
            // The notice arrow gets the inverse of the flag passed to the listener.
            binding.vNotice.setArrowShowNotice(!it) // 目前只判断有网络无网络状态
        }
    }

    private fun initVpListener() {
        // Swiping is off, so pages change only through tab clicks, toMarketPage and p2vShiftTab.
        binding.vp.isUserInputEnabled = false
        // ViewPager 滑动事件，因为 Indicator 和 ViewPager 关联在了一起
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.vIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.vIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.vIndicator.onPageScrollStateChanged(state)
            }

        })
    }

    /**
     * 初始化导航栏
     */
    private fun initIndicator() {
        // A tab click jumps without animation and also pushes onPageScrolled with zero offset so
        // the indicator lands on that tab directly.
        navAdapter = MarketTabNavigationAdapter(indicators) { position ->
            binding.vp.setCurrentItem(position, false)
            binding.vIndicator.onPageScrolled(position, 0f, 0)
        }
        val commonNavigator = CommonNavigator(requireContext()).apply {
            isSkimOver = true
            adapter = navAdapter
        }
        binding.vIndicator.navigator = commonNavigator
    }

    /**
     * 因为 ViewPager 里面是 Fragment，第一次初始化后不在重置
     */
    private fun initViewPage(products: List<MarketStockBean>) {
        indicators.clear()
        indicators.addAll(products)

        initIndicator()

        // Keys are itemId strings in insertion order, so two products with the same itemId leave
        // one cached fragment for that key.
        fragmentCache.clear()
        products.indices.forEach {
            fragmentCache.put(products[it].itemId.toString(), MarketViewpagerAdapter.createFragment(products[it]))
        }
        vpAdapter = MarketViewpagerAdapter(this, indicators, fragmentCache)
        binding.vp.adapter = vpAdapter
        // Keeps every tab page alive offscreen; coerceAtLeast(1) matters for an empty list, since
        // ViewPager2 rejects 0.
        binding.vp.offscreenPageLimit = products.size.coerceAtLeast(1)
        // Opens the tab whose mainType is "4131025", or index 0 when no tab has it.
        toMarketPage("4131025")
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        toMarketPage("4131025")
    }
    override fun onDestroyView() {
        netUnableHelper.release()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        netUnableHelper.onStart()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Tells each page fragment whether this screen is visible; pages that are not
        // MarketMyStockListFragment are cast to MarketStockListFragment.
        vpAdapter?.fragments?.values?.forEach {
            if (it is MarketMyStockListFragment) {
                it.setMarketMainVisible(!hidden)
            } else {
                (it as MarketStockListFragment).setMarketMainVisible(!hidden)
            }
        }
    }

    ///////////////////////////////////////////////
    //  MVP 回调
    ///////////////////////////////////////////////

    override fun p2vShowProducts(productBeans: List<MarketStockBean>) {
        // Stored on every call so the sort dialog always works from the newest data.
        products = productBeans
        if (!isInit) {
            isInit = true
            requireActivity().runOnUiThread {
                p2vChangeNetErrorStatus(false)

                initViewPage(TabSortManager.syncTabList(productBeans))
                stateLayout?.showContent()
                // The menu button is hidden while there are no tabs.
                binding.ivMenu.isVisible = !indicators.isEmpty()
            }
        } else {
            val tabs = TabSortManager.syncTabList(productBeans)
            // This compares tab order by the list of mainType values. For example, tabs "A","B" and
            // "A","B" give equal lists, so only the bean data is swapped in place. Any other order
            // or count goes through sortFragment and changeTabsEvent.
            if (indicators.map { it.mainType } == tabs.map { it.mainType }) {
                indicators.clear()
                indicators.addAll(tabs)
            } else {
                // The posted event is handled in changeTabsEvent on the main thread, which also
                // notifies both adapters.
                sortFragment(tabs)
            }
            stateLayout?.showContent()
            binding.ivMenu.isVisible = !indicators.isEmpty()
        }
    }

    override fun p2vShowNetError(isServerError: Boolean) {
        mActivity.runOnUiThread {
            p2vChangeNetErrorStatus(true)
            // stateLayout is set in onViewCreated, so the non-null assertion relies on this
            // callback arriving after that.
            stateLayout!!.showNoNetwork(isServerError)
        }
    }

    override fun p2vShowEmpty(message: String) {
        p2vChangeNetErrorStatus(false)
        stateLayout?.showEmptyData()
        p2vShowMessage(message)
    }

    override fun p2vChangeNetErrorStatus(showError: Boolean) {
        netUnableHelper.setCanShow(!showError)
    }

    override fun p2vShiftTab(tab: String) {
        // Unlike toMarketPage, an unknown tab is ignored and the current page is kept.
        val index = indicators.indexOfFirst { it.mainType == tab }
        if (index != -1) {
            binding.vp.setCurrentItem(index, false)
        }
    }

    fun toMarketPage(mainType: String) {
        // Example: tabs with mainTypes "A","B" and a request for "C" give -1, so the pager falls
        // back to index 0.
        var index = indicators.indexOfFirst { it.mainType == mainType }
        if (index == -1) {
            index = 0
        }
        binding.vp.setCurrentItem(index, false)
        binding.vIndicator.onPageScrolled(index, 0f, 0)
    }

    fun sortFragment(tabs: List<MarketStockBean>) {
        EventBusUtil.post(ChangeTabEvent(tabs))
    }

    /**
     * False before initViewPage has created the pager adapter.
     */
    fun isValidFragment(fragment: Fragment) = vpAdapter?.fragments?.containsValue(fragment) ?: false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hasMyStockEvent(event: HasMyStockEvent) {
        // Renames the tab with mainType "4131025" using one of two strings, based on event.isHas,
        // then redraws the navigator.
        val tab = indicators.find { it.mainType == "4131025" }
        tab?.mainName = getString(if (event.isHas) R.string.market_add_selection else R.string.home_tab_recommend)
        navAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(even: NetworkChangeEvent) {
        // 无网络后,有网络后事件改变后再处理
        netUnableHelper.onStart()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTabsEvent(event: ChangeTabEvent) {
        val newTabs = event.newTabs
        // Read before the list is cleared so the selection can be restored by mainType. Example:
        // tabs A,B,C with B selected (index 1) reordered to C,A,B reselect index 2; a removed tab
        // falls back to index 0.
        val oldTab = indicators[binding.vp.currentItem]
        indicators.clear()
        indicators.addAll(newTabs)
        navAdapter?.notifyDataSetChanged()
        vpAdapter?.sort(newTabs)
        // Kept equal to the new tab count so every page stays alive, as in initViewPage.
        binding.vp.offscreenPageLimit = newTabs.size.coerceAtLeast(1)
        toMarketPage(oldTab.mainType)
    }
}

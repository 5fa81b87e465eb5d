/*
 * Stock "opportunity" page that stacks four section adapters in one ConcatAdapter and fills them
 * from three presenter requests. loadCount counts outstanding replies so that a pull-to-refresh
 * ends only after all of them have reported. The heat map also refreshes itself: each successful
 * heat-map reply schedules the next request five seconds later while the view is resumed, and
 * onResume, onPause and onDestroyView start or cancel that chain. initialized keeps the one-time
 * setup from running twice on the same view.
 */
package com.evretra.bls.market.marketmain.stock.possibility

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentStockBinding
import com.evretra.bls.market.marketmain.stock.adapter.HeatMapAdapter
import com.evretra.bls.market.marketmain.stock.adapter.MarketIndexListAdapter
import com.evretra.bls.market.marketmain.stock.adapter.MarketOverviewAdapter
import com.evretra.bls.market.marketmain.stock.adapter.MarketShortcutAdapter
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.marketmain.stock.bean.TopShortcutMenuBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.galvenia.common.json.BLJsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 股票「机会」页：快捷入口、推荐指数、市场概况、板块热力图；下拉刷新全部，热力图在前台时每 5 秒刷新。
 */
class StockPossibilityFragment : StatisticsBaseLazyFragment(), StockHomeContract.IView {

    companion object {
        fun newInstance(marketId: String, marketName: String, topMenuList: MutableList<TopShortcutMenuBean>): StockPossibilityFragment {
            val fragment = StockPossibilityFragment()
            // The menu list is stored on the instance rather than in the bundle and is shown once
            // onLazyLoad runs.
            fragment.topMenuList = topMenuList
            val bundle = Bundle()
            bundle.putString("action_id", marketId)
            bundle.putString("action_data", marketName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val presenter = StockPossibilityPresenter(this)
    private lateinit var binding: MarketFragmentStockBinding
    private val shortcutAdapter = MarketShortcutAdapter()
    private val recommendAdapter = MarketIndexListAdapter()
    private val marketOverviewAdapter = MarketOverviewAdapter()
    private val heatMapAdapter = HeatMapAdapter()
    private var topMenuList: MutableList<TopShortcutMenuBean> = mutableListOf()
    private var marketId = ""
    /**
     * Replies still expected before the refresh header is closed.
     */
    private var loadCount = 0
    /**
     * Set on the first lazy load and reset when the view is destroyed, so a recreated view is set
     * up again.
     */
    private var initialized = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable, so removeCallbacks can cancel whatever refresh is pending.
     */
    private val heatMapRefreshTask = Runnable { presenter.v2pGetHeatMapDetail(marketId) }

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_fragment_stock

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentStockBinding.bind(rootView)
        marketId = arguments?.getString("action_id") ?: ""
        heatMapAdapter.marketId = marketId
        heatMapAdapter.marketName = arguments?.getString("action_data") ?: ""
        shortcutAdapter.setMarketId(marketId)
    }

    override fun onLazyLoad() {
        // Later lazy-load calls on the same view do nothing, which avoids attaching the adapters
        // twice.
        if (initialized) {
            return
        }
        initialized = true
        // With no item animator, frequent heat-map rebinds change rows without animation.
        binding.recycleView.itemAnimator = null
        // The adapter order sets the section order from top to bottom.
        binding.recycleView.adapter = ConcatAdapter(shortcutAdapter, recommendAdapter, marketOverviewAdapter, heatMapAdapter)
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.smartRefresh.setOnRefreshListener { loadData() }
        // Menus passed at creation, or delivered by an earlier reply, show before any request
        // returns.
        shortcutAdapter.submitShortcutData(topMenuList)
        loadData()
    }

    private fun loadData() {
        // For example, overview success takes it to 2, heat-map failure to 1 and recommend success
        // to 0, which closes the header. A later timed heat-map reply takes it to -1, and the <= 0
        // check still holds.
        loadCount = 3
        presenter.v2pGetHomeTopRecommendApp(marketId)
        presenter.v2pGetMarketOverview(marketId)
        presenter.v2pGetHeatMapDetail(marketId)
    }

    override fun onResume() {
        super.onResume()
        if (initialized) {
            // After a resume, the first timed heat-map refresh runs two seconds later.
            handler.postDelayed(heatMapRefreshTask, 2000)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels the pending refresh, so nothing is fetched while the page is hidden.
        handler.removeCallbacks(heatMapRefreshTask)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(heatMapRefreshTask)
        // Cleared so the next lazy load on a new view runs the full setup again.
        initialized = false
        super.onDestroyView()
    }

    private fun finishRefresh() {
        loadCount--
        if (loadCount <= 0) {
            binding.smartRefresh.finishRefresh()
        }
    }

    override fun p2vGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>) {
        finishRefresh()
        // 推荐列表的适配器用行情模块自己的行情 bean，两者是同一接口的 JSON
        val list = BLJsonUtils.fromJsonToList(
            BLJsonUtils.toJson(dataList),
            com.evretra.bls.market.entity.MarketStockValueBean::class.java
        ) ?: emptyList()
        recommendAdapter.submitStockListData(list)
    }

    override fun p2vShowTopShortcutMenu(dataList: MutableList<TopShortcutMenuBean>) {
        // Stored as well as shown, so a rebuilt view submits the latest menus.
        topMenuList = dataList
        shortcutAdapter.submitShortcutData(dataList)
    }

    override fun p2vMarketOverviewError(isServerError: Boolean) {
        finishRefresh()
        // Null is submitted on error, so the overview section shows no stale data.
        marketOverviewAdapter.submitData(null)
    }

    override fun p2vMarketOverviewSuccess(bean: MarketOverviewBean) {
        finishRefresh()
        marketOverviewAdapter.submitData(bean)
    }

    override fun p2vGetHeatmapDetailFail() {
        finishRefresh()
        // An empty list is submitted on failure, and no next refresh is scheduled, so the timed
        // chain stops until the next onResume.
        heatMapAdapter.submitStockSectorData(ArrayList())
    }

    override fun p2vGetHeatmapDetailSuccess(data: List<StockSectorBean>) {
        finishRefresh()
        heatMapAdapter.submitStockSectorData(data.toMutableList())
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Any pending task is removed before posting, so only one refresh is ever queued; the
            // next one runs after 5000 ms.
            handler.removeCallbacks(heatMapRefreshTask)
            handler.postDelayed(heatMapRefreshTask, 5000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun colorChangeEvent(event: MarketColorEvent) {
        // The overview and heat-map sections are redrawn with the new up/down colours.
        marketOverviewAdapter.upDownColorChange()
        heatMapAdapter.upDownColorChange()
    }
}

/*
 * Builds a market home screen as one list stacked from seven adapters, and fills each adapter from
 * presenter callbacks. A market id drives everything: loadData hands it to the adapters and starts
 * five presenter requests. The matching callbacks fill the adapters, and four of the response
 * kinds count down loadCount so pull-to-refresh stops once they have arrived. Picking another
 * market on the selection screen stores it, updates the header and heat map, and reloads with the
 * new id. While the fragment is resumed, heat map data is requested again on a timer, and color
 * events repaint the up/down colors.
 */
package com.evretra.bls.market.marketmain.stock

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentStockBinding
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.entity.MarketStockCountryBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.stock.adapter.AllStockAdapter
import com.evretra.bls.market.marketmain.stock.adapter.HeatMapAdapter
import com.evretra.bls.market.marketmain.stock.adapter.HotStockAdapter
import com.evretra.bls.market.marketmain.stock.adapter.MarketIndexListAdapter
import com.evretra.bls.market.marketmain.stock.adapter.MarketOverviewAdapter
import com.evretra.bls.market.marketmain.stock.adapter.MarketShortcutAdapter
import com.evretra.bls.market.marketmain.stock.adapter.TopMarketSelectAdapter
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.TopShortcutMenuBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.ktx.setViewTreeLifecycleOwnerX
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StockMarketHelper
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.bls.uilib.utils.net.NetUnableHelper
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.task.SimpleTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Acts as the view side of StockHomeContract, with StockHomePresenter sending results back through
 * the p2v and show methods.
 */
class StockHomePageFragment : StatisticsBaseLazyFragment(), StockHomeContract.IView {

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_stock
    }

    private lateinit var binding: MarketFragmentStockBinding

    /**
     * The adapters are lateinit and are created only in initView, which runs 50 ms after bindView,
     * so loadData and the callbacks must not run before that.
     */
    private lateinit var topAdapter: TopMarketSelectAdapter

    private lateinit var shortcutAdapter: MarketShortcutAdapter

    private lateinit var recommendAdapter: MarketIndexListAdapter

    private lateinit var marketOverviewAdapter: MarketOverviewAdapter

    private lateinit var heatMapAdapter: HeatMapAdapter

    private lateinit var hotStockAdapter: HotStockAdapter

    private lateinit var allStockAdapter: AllStockAdapter

    /**
     * Read from the "action_tag" argument; its localMarket is replaced when the user picks a
     * market and is passed on to the selection screen.
     */
    private var marketStockBean: MarketStockBean? = null

    /**
     * The launcher is registered while the fragment is being constructed, as the Activity Result
     * API requires.
     */
    private val marketSelectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val dataIntent: Intent = result.data ?: return@registerForActivityResult
                val marketBean =
                    dataIntent.getSerializableExtra("action_flag") as? MarketStockCountryBean
                // A missing "action_flag" extra, or one of another type, leaves the current market
                // as it is.
                marketBean?.let {
                    marketStockBean?.localMarket = it
                    topAdapter.setCurMarketData(it)
                    heatMapAdapter.setMainTypeName(it.marketName)
                    // A null marketId is sent to loadData as an empty string.
                    loadData(it.marketId ?: "")
                    StockMarketHelper.saveMarketId(it.marketId)
                }
            }
        }

    /**
     * Counts the counted requests still awaiting a response; finishRefresh decrements it.
     */
    @Volatile
    private var loadCount = 0

    private val presenter: StockHomePresenter = StockHomePresenter(this)

    private val handler = Handler(Looper.getMainLooper())
    private val heatMapRefreshTask = object : Runnable {
        override fun run() {
            // Reads the adapter's marketId, which loadData keeps set to the market last loaded.
            presenter.v2pGetHeatMapDetail(heatMapAdapter.marketId)
        }
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentStockBinding.bind(rootView)
        binding.recycleView.setViewTreeLifecycleOwnerX(viewLifecycleOwner)
        marketStockBean = this.arguments?.getSerializable("action_tag") as? MarketStockBean
        // context is checked after the delay, so nothing is set up if the fragment is no longer
        // attached by then.
        SimpleTask.postDelayed2MainUIThread({
            context?.apply {
                initView()
                loadData(marketStockBean?.localMarket?.marketId ?: "")
            }
        }, 50)
    }

    private fun initView() {
        // Without an item animator, adapter updates redraw in place with no change animations.
        binding.recycleView.itemAnimator = null
        topAdapter = TopMarketSelectAdapter(marketStockBean?.localMarket)
        marketStockBean?.localMarket?.apply { StockMarketHelper.saveMarketId(marketId) }
        shortcutAdapter = MarketShortcutAdapter()
        recommendAdapter = MarketIndexListAdapter()
        marketOverviewAdapter = MarketOverviewAdapter()
        heatMapAdapter = HeatMapAdapter()
        heatMapAdapter.marketName = marketStockBean?.localMarket?.marketName ?: ""
        hotStockAdapter = HotStockAdapter(this)
        allStockAdapter = AllStockAdapter(presenter)
        // The order of the adapters here is the top-to-bottom order on screen.
        binding.recycleView.adapter = ConcatAdapter(
            topAdapter,
            shortcutAdapter, recommendAdapter, marketOverviewAdapter, heatMapAdapter,
            hotStockAdapter, allStockAdapter
        )

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.smartRefresh.setOnRefreshListener {
            // Refresh reloads the market last passed to loadData, through the id stored in the
            // heat map adapter.
            loadData(heatMapAdapter.marketId)
        }

        topAdapter.marketSelectClickListener = View.OnClickListener {
            marketSelectLauncher.launch(PageJumpUtil.getMarketSelectIntent(marketStockBean))
        }
    }

    private fun loadData(marketId: String) {
        shortcutAdapter.setMarketId(marketId)
        heatMapAdapter.marketId = marketId
        hotStockAdapter.marketId = marketId
        allStockAdapter.marketId = marketId
        // After the four increments, loadCount is 4, one for each of recommend, overview, heat map
        // and stock types. getBourseByMarketId is not counted, and its answer arrives in
        // showBourseByMarketId.
        loadCount = 0
        presenter.v2pGetHomeTopRecommendApp(marketId)
        loadCount++
        presenter.v2pGetMarketOverview(marketId)
        loadCount++
        presenter.v2pGetHeatMapDetail(marketId)
        loadCount++
        presenter.getHomeStocksType(marketId)
        loadCount++
        presenter.getBourseByMarketId(marketId)
    }

    override fun onResume() {
        super.onResume()
        // The first timed heat map request goes out 2 s after resume. Each success then schedules
        // the next one.
        handler.postDelayed(heatMapRefreshTask, 2000)
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending task stops the refresh loop while the fragment is paused.
        handler.removeCallbacks(heatMapRefreshTask)
    }

    override fun p2vGetHeatmapDetailSuccess(data: List<StockSectorBean>) {
        finishRefresh()
        heatMapAdapter.submitStockSectorData(data)
        // 检查页面/Fragment是否仍在前台
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            handler.removeCallbacks(heatMapRefreshTask)
            handler.postDelayed(heatMapRefreshTask, 5000)
        }
    }

    override fun p2vGetHeatmapDetailFail() {
        finishRefresh()
        // On failure, the heat map is cleared with an empty list.
        heatMapAdapter.submitStockSectorData(ArrayList())
    }

    override fun p2vShowTopShortcutMenu(dataList: List<TopShortcutMenuBean>) {
        shortcutAdapter.submitShortcutData(dataList)
    }

    override fun p2vGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>) {
        finishRefresh()
        recommendAdapter.submitStockListData(dataList)
    }

    override fun p2vMarketOverviewSuccess(bean: MarketOverviewBean) {
        finishRefresh()
        marketOverviewAdapter.submitData(bean)
    }

    /**
     * The error kind is not used; submitting null clears the overview section.
     */
    override fun p2vMarketOverviewError(isServerError: Boolean) {
        finishRefresh()
        marketOverviewAdapter.submitData(null)
    }

    override fun showHomeStocksTypes(dataList: List<StockTypeBean>) {
        finishRefresh()
        hotStockAdapter.bindData(dataList)
    }

    override fun showBourseByMarketId(dataList: List<StockTypeBean>) {
        allStockAdapter.setStockTypes(dataList)
        // With no exchange types, the stock list is emptied and no stock request is made.
        if (dataList.isEmpty()) {
            allStockAdapter.submitStockData(ArrayList())
        } else {
            presenter.getStocksByType(
                allStockAdapter.marketId, allStockAdapter.type.ifBlank {
                    dataList.first().code
                }
            )
        }
    }

    override fun showStocksByType(dataList: List<StockBean>) {
        allStockAdapter.submitStockData(dataList)
    }

    /**
     * Example: after loadData, loadCount is 4, and the fourth counted response brings it to 0,
     * which checks the network and stops the spinner. Outside a load the count is at or below
     * zero, so each timed heat map response also runs this branch.
     */
    private fun finishRefresh() {
        loadCount--
        if (loadCount <= 0) {
            NetUnableHelper.checkNet()
            binding.smartRefresh.finishRefresh()
        }
    }

    /**
     * Called through EventBus on the main thread. Only the overview and heat map sections recolor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun colorChangeEvent(event: MarketColorEvent) {
        marketOverviewAdapter.upDownColorChange()
        heatMapAdapter.upDownColorChange()
    }
}

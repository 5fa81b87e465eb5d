/*
 * Shows one ranked list of stocks for a given market id and ranking type, as the view half of an
 * MVP pair with StockRankingPresenter. newInstance stores both values in the arguments. Setup runs
 * once, 500 ms after bindView or on lazy load, whichever comes first. It wires pull-to-refresh,
 * load-more, column sorting and live-quote subscription to the presenter, then asks it to init.
 * The presenter answers through the IView callbacks, which fill or clear the list and switch the
 * state layout. Pushed quotes and colour changes arrive as EventBus events on the main thread and
 * go straight to the list view.
 */
package com.evretra.bls.market.marketmain.stock.rankings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.databinding.MarketFragmentStockRankingBinding
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.helper.LoadMoreHelper
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.ktx.removeIfx
import com.evretra.bls.uilib.module.market.KLineCacheManager
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.task.SimpleTask
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StockRankingFragment : BaseLazyBindingFragment<MarketFragmentStockRankingBinding>(),
    StockRankingContract.IView {
    private val presenter: StockRankingPresenter = StockRankingPresenter(this)
    /**
     * Resolved on first use, so it must not be read before the binding is inflated.
     */
    private val smartRefresh by lazy(LazyThreadSafetyMode.NONE) { binding.dataListView.refreshView }
    private var type: String = ""
    /**
     * The values -1 and 0 hold only until quoteFields is first read. That read overwrites both
     * with the column and direction the list starts sorted by.
     */
    private var defaultField = -1
    private var defaultSortType = 0
    /**
     * Makes lazyInitView run its setup only once, even though both the delayed post from bindView
     * and onLazyLoad call it.
     */
    private var isInit = false
    /**
     * Builds the column list for the current type and, as a side effect, sets defaultField and
     * defaultSortType. It reads type, so it must first be read only after bindView has assigned
     * type.
     */
    private val quoteFields by lazy(LazyThreadSafetyMode.NONE) {
        val marketId = arguments?.getString("action_id") ?: ""

        val field = if (type == "5") {
            defaultField = 74
            defaultSortType = 1
            //股息
            QuoteFieldsHelper.getDividend(marketId, defaultField, defaultSortType)
        } else if (type == "8") {
            defaultField = 99
            defaultSortType = 1
            //新股
            QuoteFieldsHelper.newStock
        } else if (type == "11") {
            defaultField = 72
            defaultSortType = 1
            QuoteFieldsHelper.getField(marketId, defaultField, defaultSortType)
        } else if (type == "12") {
            defaultField = 34
            defaultSortType = 1
            QuoteFieldsHelper.getField(marketId, defaultField, defaultSortType)
        } else {
            defaultField = QuoteFieldsHelper.getDefaultSortField(type)
            defaultSortType = QuoteFieldsHelper.getDefaultSortType(type)
            QuoteFieldsHelper.getDefault(marketId, defaultField, defaultSortType)
        }
        // For Chinese and Hong Kong market ids, columns with id 82 or 74 are dropped from
        // whichever list was built. For example, type 11 on an HK market keeps every column except
        // those two.
        if (MarketConstants.isZHStock(marketId) || MarketConstants.isHKStock(marketId)) {
            field.removeIfx { it.id == 82 || it.id == 74 }
        }
        field
    }
    private lateinit var subscribeHelper: MarketZMQSubscribeHelper
    private lateinit var loadMoreHelper: LoadMoreHelper
    /**
     * Ensures the column headers are set only on the first non-empty result; later refreshes and
     * sorts reuse them.
     */
    private var first = true

    companion object {
        fun newInstance(marketId: String, type: String): StockRankingFragment {
            val fragment = StockRankingFragment()
            val bundle = Bundle()
            bundle.putString("action_id", marketId)
            bundle.putString("action_flag", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun bindView(o: Any, rootView: View) {
        type = arguments?.getString("action_flag") ?: ""
        // Skips setup if the fragment has lost its context by the time the delay ends.
        SimpleTask.postDelayed2MainUIThread({
            if (context != null) {
                lazyInitView()
            }
        }, 500)
    }

    private fun lazyInitView() {
        if (isInit) {
            return
        }
        isInit = true
        binding.stateLayout.setRetryListener { presenter.onRefresh() }
        smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        smartRefresh.setOnRefreshListener {
            presenter.onRefresh()
        }
        smartRefresh.setOnLoadMoreListener {
            presenter.onLoadMore()
        }
        // When the new direction is 0 and the tapped column is not the default one, the default
        // column's header is set back to defaultSortType. The presenter is then asked to sort by
        // the tapped column's number either way. For example, on type 11, tapping column 34 with
        // direction 0 restores column 72 with direction 1.
        binding.dataListView.setSortEventListener { quoteFieldBean, sortType ->
            val sortt = sortType.toInt()
            if (sortt == 0) {
                // 先把之前的排序按钮恢复为默认
                if (quoteFieldBean.id != defaultField) {
                    binding.dataListView.updateSortField(defaultField, defaultSortType)
                }
            }
            presenter.sort(quoteFieldBean.number, sortt)
        }
        // Asks the helper which of the currently laid-out items still need subscribing, and
        // fetches snapshots for just those ids.
        subscribeHelper = MarketZMQSubscribeHelper {
            val data = binding.dataListView.adapter.items
            val lm = binding.dataListView.recycleView.layoutManager as LinearLayoutManager
            val needSubscribe = subscribeHelper.smartSubscribe(data, lm)
            // 请求补充数据
            if (needSubscribe.isNotEmpty()) {
                presenter.postSnapshotByIds(needSubscribe)
            }
        }
        subscribeHelper.init(this)
        subscribeHelper.onAttachedToRecyclerView(binding.dataListView.recycleView)
        // Scrolling near the end also triggers presenter.onLoadMore, alongside the footer's own
        // load-more listener.
        loadMoreHelper =
            LoadMoreHelper(10) { presenter.onLoadMore() }
        loadMoreHelper.onAttachedToRecyclerView(
            binding.dataListView.recycleView,
            binding.dataListView.adapter
        )
        // The loading state stays until the first result or error replaces it.
        binding.stateLayout.showLoading()
        presenter.init(
            arguments?.getString("action_id") ?: "",
            arguments?.getString("action_flag") ?: ""
        )
    }

    override fun onLazyLoad() {
        lazyInitView()
    }

    override fun showStocksByType(dataList: List<StockBean>) {
        // Both loaders are finished whatever came back, so a refresh spinner does not stay up on
        // an empty result.
        loadMoreHelper.finishLoad()
        smartRefresh.finishRefresh()
        // An empty result clears the old rows instead of leaving them under the empty view.
        if (dataList.isEmpty()) {
            binding.stateLayout.showEmpty()
            binding.dataListView.setData(ArrayList())
            return
        }
        binding.stateLayout.showContent()
        // Reading quoteFields here also fixes defaultField and defaultSortType for the sort
        // listener.
        if (first) {
            first = false
            binding.dataListView.setQuoteFieldData(quoteFields)
        }
        binding.dataListView.setData(dataList)
        // Subscription waits for the next layout pass via post, so the layout manager reports the
        // rows just bound. It is skipped while the fragment is not resumed.
        if (isResumed) {
            binding.dataListView.recycleView.post {
                val data = binding.dataListView.adapter.items
                val lm = binding.dataListView.recycleView.layoutManager as LinearLayoutManager
                subscribeHelper.smartSubscribe(data, lm)
            }
        }
        KLineCacheManager.checkAndPreload(dataList, isResumed)
    }

    override fun showStocksByTypeMore(dataList: List<StockBean>) {
        loadMoreHelper.finishLoad()
        smartRefresh.finishLoadMore()
        // An empty later page leaves the list unchanged; whether more pages exist comes separately
        // through hasMore.
        if (dataList.isNotEmpty()) {
            binding.dataListView.addData(dataList)
            KLineCacheManager.checkAndPreload(dataList, isResumed)
        }
    }

    override fun showError(isServerError: Boolean, isFirst: Boolean) {
        loadMoreHelper.finishLoad()
        smartRefresh.finishRefresh()
        smartRefresh.finishLoadMore()
        // Only a failure on the first page shows the error state and clears the list. A failed
        // later page keeps the rows already shown.
        if (isFirst) {
            binding.stateLayout.showNetError(isServerError)
            binding.dataListView.setData(ArrayList())
            return
        }
    }

    override fun hasMore(has: Boolean) {
        smartRefresh.setEnableLoadMore(has)
        if (has) {
            binding.dataListView.hideNoMoreTips()
        } else {
            // The no-more tip appears only when the list holds more than 8 items, so 5 items with
            // no further pages show no tip.
            if (binding.dataListView.itemCount() > 8) {
                binding.dataListView.showNoMoreTips()
            } else {
                binding.dataListView.hideNoMoreTips()
            }
        }
    }

    override fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        binding.dataListView.updateSnapshot(dataList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        binding.dataListView.fromPushUpdate(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun colorChangeEvent(event: MarketColorEvent) {
        binding.dataListView.upDownColorChange()
    }
}

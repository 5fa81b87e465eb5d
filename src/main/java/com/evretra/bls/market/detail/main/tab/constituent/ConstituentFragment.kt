/*
 * Shows a refreshable, pageable list of stocks for one stock id and main type, lets the user sort
 * it locally, and keeps the visible rows live through market subscriptions. Work starts on the
 * first lazy load: initView wires up the list, refresh layout and sort bar and reads the
 * arguments, and then the presenter is asked for data. Presenter callbacks hand rows to the
 * adapter and call subscribe, which registers the visible rows plus one row on each side. Snapshot
 * replies and EventBus pushes then update rows inside the adapter.
 */
package com.evretra.bls.market.detail.main.tab.constituent

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentConstituentBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

import kotlin.math.max
import kotlin.math.min

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "MARKET_DETAIL_CONSTITUENT_FRAGMENT", type = 1)
class ConstituentFragment :
    StatisticsBaseLazyFragment(), ConstituentMVP.IView {

    private lateinit var binding: MarketFragmentConstituentBinding
    private var stockId = ""
    /**
     * This default holds only until initView overwrites it from the arguments. Both values are
     * passed unchanged to every presenter request.
     */
    private var mainType = "107"
    /**
     * The presenter is built when the fragment is constructed and gets this view, so it exists
     * before any listener can call it.
     */
    private val presenter = ConstituentPresenter(this)
    private val mAdapter = StockListAdapter()
    /**
     * Created in initView. Its callback re-reads the visible ids, subscribes them, and asks the
     * presenter for snapshots only when the returned id list is not empty.
     */
    private lateinit var subscribeHelper: MarketZMQSubscribeHelper

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId() = R.layout.market_fragment_constituent

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = MarketFragmentConstituentBinding.bind(rootView)
    }

    private fun initView() {
        binding.dataListView.adapter = mAdapter
        // 去掉刷新动画
        binding.dataListView.itemAnimator = null
        binding.dataListView.layoutManager = LinearLayoutManager(requireContext())
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        // Pull-to-refresh resets the sort title bar before it reloads from the first request.
        binding.smartRefresh.setOnRefreshListener {
            binding.sortTitleBar.reset()
            presenter.v2pInitData(stockId, mainType)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.loadMore(stockId, mainType)
        }

        // The arguments are read here, not at creation, so this must run before onLazyLoad calls
        // v2pInitData. A missing argument becomes the text "null", not an empty string.
        stockId = arguments?.getString("stockId").toString()
        mainType = arguments?.getString("mainType").toString()

        // The lambda refers to subscribeHelper itself. That works because the helper only calls it
        // after the assignment has finished.
        subscribeHelper = MarketZMQSubscribeHelper {
            val ids = subscribeHelper.smartSubscribe(getSubscribes())
            if (ids.isNotEmpty()) {
                presenter.postSnapshotByIds(ids)
            }
        }
        subscribeHelper.init(this)
        subscribeHelper.onAttachedToRecyclerView(binding.dataListView)


        // Mode 1 sorts descending and mode 2 sorts ascending, both in place on the adapter's own
        // list. Column 47 compares close, and any other column compares changeRate parsed as a
        // double. Lists with fewer than two rows are left as they are. Mode 0 resubmits the
        // presenter's source list. Every handled mode re-subscribes afterwards, because row
        // positions have changed.
        binding.sortTitleBar.setSortClickListener { columnIndex, sortMode ->
            when (sortMode) {
                1 -> {
                    if (columnIndex == 47) {
                        (mAdapter.items as MutableList<MarketStockValueBean>).apply {
                            if (size > 1) {
                                sortByDescending { it.close }
                            }
                        }
                    } else {
                        (mAdapter.items as MutableList<MarketStockValueBean>).apply {
                            if (size > 1) {
                                // An unparsable rate becomes null, which Kotlin orders below every
                                // number. Such rows therefore end up last here and first in the
                                // ascending branch.
                                sortByDescending { it.changeRate.toDoubleOrNull() }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    subscribe()
                }
                2 -> {
                    if (columnIndex == 47) {
                        (mAdapter.items as MutableList<MarketStockValueBean>).apply {
                            if (size > 1) {
                                sortBy { it.close }
                            }
                        }
                    } else {
                        (mAdapter.items as MutableList<MarketStockValueBean>).apply {
                            if (size > 1) {
                                sortBy { it.changeRate.toDoubleOrNull() }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    subscribe()
                }
                0 -> {
                    mAdapter.submitData(presenter.getSources())
                    subscribe()
                }
                else -> {

                }
            }
        }

        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            presenter.v2pInitData(stockId, mainType)
        }
        // The loading state stays until the presenter reports data or an error.
        binding.stateLayout.showLoading()
    }

    // 可见区域上下各多取一条的股票 id
    private fun getSubscribes(): List<String> {
        if (mAdapter.itemCount <= 0) {
            return ArrayList()
        }
        val linearLayoutManager = binding.dataListView.layoutManager as LinearLayoutManager
        // Example: with 10 rows and rows 3 to 7 visible, the range widens to 2..8 and seven ids
        // are returned. When nothing is visible, both finders return -1, so the range becomes 0..0
        // and only the first row's id is returned.
        val firstVisiblePosition = max(0, (linearLayoutManager.findFirstVisibleItemPosition() - 1))
        val lastVisiblePosition = min(
            (linearLayoutManager.findLastVisibleItemPosition() + 1),
            (mAdapter.itemCount - 1)
        )
        if (firstVisiblePosition > lastVisiblePosition) {
            return ArrayList()
        }
        return if (firstVisiblePosition == lastVisiblePosition) {
            val before = mAdapter.items[firstVisiblePosition]
            listOf(before.stockId)
        } else {
            val visibleList =
                mAdapter.items.subList(firstVisiblePosition, min(
                    mAdapter.items.size,
                    lastVisiblePosition + 1
                )
                )
            visibleList.map {
                it.stockId
            }
        }
    }

    private fun subscribe() {
        // Posting delays the read of visible positions until a later main-thread turn. The RESUMED
        // check skips subscribing if the view is no longer in the foreground by then.
        binding.dataListView.post {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                subscribeHelper.smartSubscribe(getSubscribes())
            }
        }
    }

    override fun p2vShowData(beans: List<MarketStockValueBean>) {
        // An empty result shows the empty state, but it is still handed to the adapter.
        if (beans.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
        mAdapter.submitData(beans)
        subscribe()
    }

    override fun p2vShowError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    /**
     * Called after a load finishes. It stops both the refresh indicator and the load-more
     * indicator, whichever one was running, and then allows or blocks further paging.
     */
    override fun enableMore(enable: Boolean) {
        binding.smartRefresh.apply {
            finishRefresh()
            finishLoadMore()
            setEnableLoadMore(enable)
        }
    }

    override fun showComponentStocks(list: List<MarketStockValueBean>) {
        if (list.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
        mAdapter.submitData(list)
        subscribe()
    }

    override fun showMoreComponentStocks(list: List<MarketStockValueBean>) {
        // Appends a further page to the adapter's current rows.
        mAdapter.addAll(list)
    }

    /**
     * View setup must come first, because it loads stockId and mainType before the initial
     * request.
     */
    override fun onLazyLoad() {
        initView()
        presenter.v2pInitData(stockId, mainType)
    }

    /**
     * Hands the snapshot rows, requested through the subscribe helper callback, to the adapter.
     */
    override fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        mAdapter.updateSnapshot(dataList)
    }

    /**
     * EventBus delivers these pushes on the main thread. Only the event's first bean is applied,
     * and an event without one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        event.firstBean?.let { entity ->
            mAdapter.fromPushUpdate(entity)
        }
    }

}

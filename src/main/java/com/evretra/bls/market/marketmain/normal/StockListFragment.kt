/*
 * Shows a paged, sortable list of stocks for one market, with category tabs above it. newInstance
 * puts a MarketStockBean in the arguments, and initView reads it to build the tabs and request the
 * first page. bindView must run before onLazyLoad, because it sets binding, and initView must run
 * before onLazyLoad's own setup, because that setup uses subscribeHelper. The presenter reports
 * results back through the show*, updateSnapshot and enableLoadMore callbacks. Rows that are on
 * screen are subscribed through subscribeHelper, and one main-thread handler holds every delayed
 * task, so those tasks are cancelled together on pause, view destruction and lazy load.
 */
package com.evretra.bls.market.marketmain.normal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentStockListNormalBinding
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.market.entity.MarketCategoryBean
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.widget.QuoteField
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.event.MarketSwitchQuoteFieldEvent
import com.evretra.bls.uilib.helper.LoadMoreHelper
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.net.NetUnableHelper
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StockListFragment : StatisticsBaseLazyFragment(), StockListMVP.IView {

    companion object {
        fun newInstance(param: MarketStockBean): StockListFragment {
            val fragment = StockListFragment()
            val bundle = Bundle()
            // initView reads this key back, so both places must use the same string.
            bundle.putSerializable("action_tag", param)
            fragment.arguments = bundle
            return fragment
        }
    }


    private lateinit var binding : MarketFragmentStockListNormalBinding

    private val presenter = StockListPresenter(this)

    override fun attachPresenter(): IBasePresenter = presenter

    /**
     * The adapter is built when the fragment is constructed, with the quote field that is current
     * at that moment; later changes go through updateQuoteField or notifyQuoteFieldChanged.
     */
    private val adapter = StockListAdapter(presenter, QuoteHeaderTitleWidget.getQuoteField())
    private val noMoreAdapter = NoMoreAdapter()
    private lateinit var loadMoreHelper: LoadMoreHelper
    /**
     * Stays empty until initView reads the argument, and is then passed to every getStocksByType
     * call, including tab changes.
     */
    private var marketId = ""
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var subscribeHelper: MarketZMQSubscribeHelper
    /**
     * Lets initView run once, even though both the delayed task in bindView and onLazyLoad call
     * it.
     */
    private var isInit = false

    /**
     * Snapshot requests from the subscribe callback are skipped within 3000 ms of the last pause.
     */
    private var pauseTime : Long =0L

    override fun getLayoutId(): Int =
        R.layout.market_fragment_stock_list_normal

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentStockListNormalBinding.bind(rootView)
        // The 500 ms delay defers the heavy setup; the null-context check skips it if the fragment
        // was detached meanwhile.
        handler.postDelayed({
            if (context!=null) {
                initView()
            }
        },500)
    }

    private fun initView() {
        if (isInit) return
        isInit = true
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            presenter.onRefresh()
        }
        binding.recyclerView.adapter = ConcatAdapter(adapter, noMoreAdapter)
        binding.recyclerView.setHasFixedSize(true)
        binding.tabCategory.addItemDecoration(TabSelectView.SimpleItemDecoration())


        // The callback re-subscribes the rows that are on screen now. For example, a callback 2 s
        // after resuming posts no snapshot request, while one 5 s after resuming, with a non-empty
        // id list, requests snapshots 500 ms later.
        subscribeHelper = MarketZMQSubscribeHelper {
            val list = subscribeHelper.smartSubscribe(getSubscribes())
            if (System.currentTimeMillis()-pauseTime>3000 && list.isNotEmpty()){
                handler.postDelayed({
                    presenter.postSnapshotByIds(list)
                },500)
            }
        }
        // The helper is tied to the view lifecycle, not the fragment lifecycle.
        subscribeHelper.init(viewLifecycleOwner)
        arguments?.getSerializable("action_tag")?.let { obj ->
            if (obj is MarketStockBean) {
                //设置菜单
                this.marketId = obj.mainType
                val categorys = obj.categorys
                //默认选中的类目，找不到时取第一个
                val defaultTabIndex = maxOf(0, categorys.indexOfFirst { it.code == obj.defaultCategoryCode })
                binding.tabCategory.setData(categorys.mapIndexed { i, b ->
                    TabSelectView.SelectTab(b.name, i == defaultTabIndex, b)
                })
                //获取股票列表
                if (categorys.isNotEmpty()) {
                    presenter.getStocksByType(marketId, obj.categorys[defaultTabIndex].code)
                } else {
                    // With no categories, the list is requested with an empty category code.
                    presenter.getStocksByType(marketId, "")
                }
                if(!obj.isStock){
                    // For markets that are not stock markets, the title bar skips its total-cap
                    // column.
                    binding.sortTitleBar.skipTotalCap = true
                }
                // Returning here skips showEmpty, which is reached only when the argument is
                // missing or has another type.
                return
            }
        }

        showEmpty()
    }

    override fun onPause() {
        super.onPause()
        pauseTime = System.currentTimeMillis()
        // Passing null removes every pending delayed init and snapshot request on this handler.
        handler.removeCallbacksAndMessages(null)
    }



    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onLazyLoad() {
        // Cancels the delayed init from bindView so setup runs now; isInit stops a second run.
        handler.removeCallbacksAndMessages(null)
        initView()
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))

        //下拉刷新
        binding.smartRefresh.setOnRefreshListener {
            presenter.onRefresh()
        }
        //加载更多
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.onLoadMore()
        }

        //选择类目
        binding.tabCategory.setOnSelectedListener {
            val data = it.data
            if (data is MarketCategoryBean) {
                p2vShowLoading()
                presenter.getStocksByType(marketId, data.code)
            }
        }

        //排序
        binding.sortTitleBar.setSortClickListener { field, type ->
            if (adapter.itemCount > 0)
                // Sorting is ignored while the list is empty.
                presenter.sort(QuoteField.convert(field), type)
        }
        //加载更多帮助类
        loadMoreHelper = LoadMoreHelper(10) {
            // The scroll-based helper loads the next page through the same presenter call as the
            // pull-up footer.
            presenter.onLoadMore()
        }

        // subscribeHelper exists here only because initView ran just above.
        subscribeHelper.onAttachedToRecyclerView(binding.recyclerView)
        loadMoreHelper.onAttachedToRecyclerView(
            binding.recyclerView, adapter
        )
    }

    /**
     * Returns stock ids for the visible rows plus one extra row on each side, limited to the list
     * bounds.
     */
    private fun getSubscribes(): List<String> {
        if (adapter.itemCount <= 0) {
            return mutableListOf()
        }

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        //获取可视范围内第一个
        var firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        // For example, with rows 5 to 12 visible out of 20 items, the range becomes 4 to 13, which
        // is 10 ids. A position of -1 is raised to 0.
        firstVisibleIndex = maxOf(firstVisibleIndex - 1, 0)
        //获取可视范围内最后一个
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
        // Positions come from the ConcatAdapter, so a visible footer row can lie past the stock
        // items; the minOf keeps the end index inside them.
        val endVisibleIndex =
            minOf(lastVisibleIndex + 1, adapter.itemCount - 1)//如果索引值大于长度 ，会报错的
        // Returns no ids if the range is inverted after clamping.
        if (firstVisibleIndex > endVisibleIndex) {
            return mutableListOf()
        }
        return if (firstVisibleIndex == endVisibleIndex) {
            listOf(adapter.items[firstVisibleIndex].stockId)
        } else {
            adapter.items.subList(firstVisibleIndex, endVisibleIndex + 1).map { it.stockId }
        }
    }

    private fun showEmpty() {
        binding.stateLayout.showEmpty()
        binding.sortTitleBar.visibility = View.GONE
    }

    private fun showContent() {
        binding.stateLayout.showContent()
        binding.sortTitleBar.visibility = View.VISIBLE
    }

    private fun showError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
        binding.sortTitleBar.visibility = View.GONE
    }

    override fun showStocksByType(dataList: List<MarketStockValueBean>) {
        NetUnableHelper.checkNet()
        binding.smartRefresh.finishRefresh()
        // Replaces the whole list. Visible rows are subscribed on a post, after layout, so the
        // visible positions are known; this happens only while resumed.
        adapter.submitData(dataList)
        if (dataList.isEmpty()) {
            showEmpty()
        } else {
            showContent()
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                binding.recyclerView.post {
                    subscribeHelper.smartSubscribe(getSubscribes())
                }
            }
        }
    }

    override fun showMoreStocksByType(dataList: List<MarketStockValueBean>) {
        NetUnableHelper.checkNet()
        binding.smartRefresh.finishLoadMore()
        // Appends a page without re-subscribing; scrolling and the helper callback handle that.
        adapter.addAll(dataList)
    }

    override fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        // Push snapshots are dropped unless the view is at least resumed.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            adapter.updateSnapshot(dataList)
        }
    }

    override fun showError(isServerError: Boolean, isFirst: Boolean) {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        // A failure on the first load shows the error page, while a failed refresh or next page
        // keeps the current list visible.
        if (isFirst) {
            showError(isServerError)
        } else {
            showContent()
        }
    }

    override fun onItemClick(position: Int, item: MarketStockValueBean) {
        PageJumpUtil.startMarketDetail(item as BaseStockBean)
    }

    override fun enableLoadMore(enable: Boolean) {
        binding.smartRefresh.setEnableLoadMore(enable)
        if (enable) {
            noMoreAdapter.hide()
        } else {
            // The no-more footer appears only when there is no further page and the list has more
            // than 8 rows.
            if (adapter.itemCount > 8) {
                noMoreAdapter.show()
            }else{
                noMoreAdapter.hide()
            }
        }
    }

    override fun switchQuoteFieldOnClick() {
        // When switching the field needs a new order, the list shows loading and is sorted again;
        // otherwise only the visible values are redrawn.
        if (binding.sortTitleBar.switchNextQuoteField()) {
            p2vShowLoading()
            adapter.updateQuoteField(QuoteHeaderTitleWidget.getQuoteField())
            val field = QuoteField.convert(binding.sortTitleBar.curSortQuoteField)
            presenter.sort(field, binding.sortTitleBar.sortType)
        } else {
            adapter.notifyQuoteFieldChanged(QuoteHeaderTitleWidget.getQuoteField())
        }
        //切换全部字段
        EventBusUtil.post(MarketSwitchQuoteFieldEvent(hashCode()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun marketSwitchQuoteFieldEvent(event: MarketSwitchQuoteFieldEvent) {
        // Every other list fragment receives the event and applies the same switch; the sender
        // returns here.
        if (event.code == hashCode()) {
            return
        }
        if (binding.sortTitleBar.settingQuoteField()) {
            adapter.updateQuoteField(QuoteHeaderTitleWidget.getQuoteField())
            val field = QuoteField.convert(binding.sortTitleBar.curSortQuoteField)
            presenter.sort(field, binding.sortTitleBar.sortType)
        } else {
            adapter.notifyQuoteFieldChanged(QuoteHeaderTitleWidget.getQuoteField())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        // Only push events are used, and isResumed is passed through to the adapter's update.
        if (event.isFromPush) {
            val firstBean = event.firstBean
            if (firstBean != null) {
                adapter.fromPushUpdate(firstBean, isResumed)
            }
        }
    }
}

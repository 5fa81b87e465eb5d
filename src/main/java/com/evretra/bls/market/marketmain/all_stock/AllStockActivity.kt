/*
 * Shows one market's stocks under exchange tabs, with sortable quote columns, pull-to-refresh,
 * paging and live quote updates for the rows near the screen. bindView reads action_id and asks
 * the presenter for the exchanges. showBourseByMarketId builds the tabs and requests the focused
 * tab's stocks. showStocksByType then replaces the list and subscribes to quotes, while
 * showMoreStocksByType appends a page. Loading more can start from the scroll helper or from the
 * refresh footer, and both call presenter.onLoadMore, so every result and error path releases
 * both.
 */
package com.evretra.bls.market.marketmain.all_stock

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityAllStockBinding
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.widget.QuoteField
import com.evretra.bls.market.widget.stock.QuoteFieldBean
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.helper.LoadMoreHelper
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "MARKET_ALL_STOCK_LIST_ACTIVITY", type = 0)
class AllStockActivity : BaseSwipeBackActivity(), AllStockMVPContract.IView {

        /**
         * Created with the activity and handed to the base class through attachPresenter; it calls
         * back into the show and update methods below.
         */
        private val presenter = AllStockPresenter(this)
    private lateinit var binding: MarketActivityAllStockBinding
    private var stateLayout: StateLayout? = null

    /**
     * Assigned in bindView; its OnSubscribe callback reads this same field, so the helper must
     * exist before any callback fires.
     */
    private lateinit var subscribeHelper: MarketZMQSubscribeHelper
    private lateinit var loadMoreHelper: LoadMoreHelper


    override fun getLayoutId(): Int {
        return R.layout.market_activity_all_stock
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun bindView(bundle: Any?, rootView: View) {
        binding = MarketActivityAllStockBinding.bind(rootView)
        // The refresh button starts the refresh animation and also asks the presenter to reload
        // directly.
        ActionBar.Builder(this, binding.actionBar)
                .setTitle(getString(R.string.market_all_stocks))//标题
                .setRightImg1(R.drawable.uilib_ic_top_search) {//跳转到搜索页面
                    PageJumpUtil.startSearch(2)
                }
                .setRightImg2(R.drawable.ic_market_refresh){//刷新
                    binding.smartRefresh.autoRefresh()
                    presenter.onRefresh()
                }
                .create()
        // Wraps the refresh layout so empty, error and content states replace the list area; retry
        // reloads through the presenter.
        stateLayout = StateLayout.Builder(binding.smartRefresh)
                .setOnRetryClick {//刷新
                    presenter.onRefresh()
                }
                .create()

        binding.tabView.setTextSize(13f)
        // Tabs whose data is not a StockTypeBean are ignored; otherwise the tab's code picks the
        // stock list to load.
        binding.tabView.setOnSelectedListener {
            val bean = it.data as? StockTypeBean
            bean?.run {
                presenter.getStocksByType(this.code)
            }
        }
        binding.tabView.addItemDecoration(object : RecyclerView.ItemDecoration() {//设置间距
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only positions after the first get the 8dp left offset, so the gap appears
                // between tabs and not before the first.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = 8.dp()
                }
            }
        })


        //刷新控件
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.smartRefresh.setOnRefreshListener {
            presenter.onRefresh()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.onLoadMore()
        }

        // A sort value of 0 means the user cleared sorting; the list falls back to field 39 with
        // sort type 1, the same default the column list marks.
        binding.dataListIew.setSortEventListener { bean, sort ->
            if (sort == 0) {
                //取消排序时恢复涨跌幅排序
                presenter.sort(QuoteField.convert(39), 1)
                // When the cleared column was another field, the header indicator is moved back to
                // field 39; if it was 39 already, the header is left as the list set it.
                if (bean.id != 39) {
                    binding.dataListIew.updateSortField(39, 1)
                }
            } else {
                presenter.sort(bean.number, sort)
            }
        }

        //订阅
        val onSubscribe = MarketZMQSubscribeHelper.OnSubscribe{
            // smartSubscribe returns the ids it reports for the rows from getSubscribes; only a
            // non-empty result triggers a snapshot request to the presenter.
            val ids = subscribeHelper.smartSubscribe(getSubscribes())
            if (ids.isNotEmpty()) {
                presenter.postSnapshotByIds(ids)
            }
        }
        subscribeHelper = MarketZMQSubscribeHelper(onSubscribe)
        subscribeHelper.init(this)
        subscribeHelper.onAttachedToRecyclerView(binding.dataListIew.getRecycleView())


        // A missing extra becomes an empty string, so the following non-null assertion cannot
        // throw.
        val marketId = intent.getStringExtra("action_id") ?: ""
        presenter.getBourseByMarketId(marketId!!)

        // A second load-more trigger tied to the list's scrolling; it reaches the same
        // presenter.onLoadMore as the refresh footer.
        loadMoreHelper = LoadMoreHelper(10, object : LoadMoreHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter.onLoadMore()
            }
        })
        loadMoreHelper.onAttachedToRecyclerView(binding.dataListIew.getRecycleView(), binding.dataListIew.adapter)
    }



    /**
     * Built on first use, which is the first non-empty stock result. The dividend labels depend on
     * whether action_id is a VN market code, and column 39 carries sortType 1 as the default sort.
     */
    private val quoteFields:List<QuoteFieldBean> by lazy(LazyThreadSafetyMode.NONE) {
        val marketCode:String = intent.getStringExtra("action_id") ?: ""
        mutableListOf(

                QuoteFieldBean(47, getString(R.string.vip_table_last_price), sort = true, withUpDown = true, width = 82.dp()),
                QuoteFieldBean(39, getString(R.string.Change_rate), sort = true, withUpDown = true,width = 78.dp(), sortType = 1),
                QuoteFieldBean(65, getString(R.string.Change_amount), sort = true, withUpDown = true, width = 88.dp()),
                QuoteFieldBean(44, getString(R.string.vip_table_volume),  sort = true, width = 88.dp()),
                QuoteFieldBean(34, getString(R.string.market_volum_value),  sort = true, width = 88.dp()),
                QuoteFieldBean(73, getString(R.string.market_earnings_ratio_static),  sort = true, width = 81.dp()),
                QuoteFieldBean(75, getString(R.string.market_pb_radio), sort = true, width = 92.dp()),
                QuoteFieldBean(74, if (MarketConstants.isVNStock(marketCode)) getString(R.string.market_dividend_ratio) else getString(R.string.market_dividend_ratio_ttm), sort = true, width = 92.dp()),
                QuoteFieldBean(82,  if (MarketConstants.isVNStock(marketCode)) getString(R.string.market_dividend) else getString(R.string.market_dividend_ttm), sort = true, width = 80.dp()),
                QuoteFieldBean(66, getString(R.string.market_chg_now_year), sort = true, withUpDown = true, width = 80.dp()),
                QuoteFieldBean(72, getString(R.string.market_market_value), sort = true, width = 88.dp())
        )
    }

    /**
     * Column headers are set only once, on the first non-empty result; empty results before that
     * leave the columns unset.
     */
    private var first = true
    //交易所信息
    override fun showBourseByMarketId(dataList: List<StockTypeBean>) {
        val selectTag = intent.getStringExtra("action_tag")
        // Example: codes [A, B, C] with action_tag B give index 1; a missing or unmatched tag
        // gives -1, which is raised to 0 so the first tab is focused.
        var focusIndex:Int = dataList.indexOfFirst { it.code == selectTag  }
        focusIndex = focusIndex.coerceAtLeast(0)

        binding.tabView.setData(dataList.mapIndexed { index, stockTypeBean ->
            TabSelectView.SelectTab(stockTypeBean.name, index == focusIndex, stockTypeBean)
        })
        if (dataList.isEmpty()) {
            stateLayout?.showEmptyData()
        } else {
            presenter.getStocksByType(dataList[focusIndex].code)
        }
    }

    //股票指数列表数据
    override fun showStocksByType(dataList: List<StockBean>) {
        // Both the scroll-based loader and the refresh layout must be released, or further loads
        // stay blocked. A load-more whose reply the presenter dropped for this refresh ends here too.
        loadMoreHelper.finishLoad()
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        if (dataList.isEmpty()) {
            stateLayout?.showEmptyData()
            // Clearing the rows keeps old stocks from showing under the empty state.
            binding.dataListIew.setData(ArrayList<StockBean>())
        } else {
            stateLayout?.showContent()
            if (first) {
                first = false
                binding.dataListIew.setQuoteFieldData(quoteFields)
            }
            binding.dataListIew.setData(dataList)
            // Posted so the subscription runs after the RecyclerView lays out the new rows and its
            // visible positions describe the new data.
            binding.dataListIew.getRecycleView().post(Runnable {
                subscribeHelper.smartSubscribe(getSubscribes())
            })
        }
    }

    //加载更多的列表数据
    override fun showMoreStocksByType(dataList: List<StockBean>) {
        loadMoreHelper.finishLoad()
        // Only the footer and scroll helper are released here; whether more pages remain is
        // decided separately through hasMore.
        binding.smartRefresh.finishLoadMore()
        if (dataList.isNotEmpty()) {
            binding.dataListIew.addData(dataList)
        }
    }

    //错误处理
    override fun showError(isServerError: Boolean, isFirst: Boolean) {
        loadMoreHelper.finishLoad()
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        // Only a failure of the first load swaps the list for the no-network view and clears it;
        // later failures keep the rows already shown.
        if (isFirst) {
            stateLayout?.showNoNetwork(isServerError)
            binding.dataListIew.setData(ArrayList<StockBean>())
        }
    }

    //列表是否加载更多
    override fun hasMore(hasMore: Boolean) {
        // Turns the footer trigger on or off and toggles the end-of-list tip; the scroll-based
        // loader is not changed here.
        binding.smartRefresh.setEnableLoadMore(hasMore)
        if (hasMore) {
            binding.dataListIew.hideNoMoreTips()
        } else {
            binding.dataListIew.showNoMoreTips()
        }
    }

    //实时更新报价
    override fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        binding.dataListIew.updateSnapshot(dataList)
    }

    //小窗状态下不启用侧滑返回
    override fun isInitSwipeBack(): Boolean {
        // Swipe-back stays off in free-form window mode and otherwise follows the base class.
        return if (isShowFreeFormState) {
            false
        } else super.isInitSwipeBack()
    }


    /**
     * Returns the stock ids of the visible rows plus one row on each side, clamped to the
     * adapter's range; with no items it returns an empty list.
     */
    private fun getSubscribes():List<String> {
        val adapter = binding.dataListIew.adapter
        if (adapter.itemCount <= 0) {
            return  ArrayList()
        }
        val lm = binding.dataListIew.getRecycleView().layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        // If nothing is laid out, both visible positions are -1, so start clamps to 0 and end
        // becomes 0, and only the first item's id is returned.
        var start = firstVisibleItemPosition - 1
        //把第一个位置限制到>=0
        if (start < 0) {
            start = 0
        }

        val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
        var end = lastVisibleItemPosition + 1
        //把最后一个位置限制到<size
        if (end >= adapter.itemCount) {
            end = adapter.itemCount - 1
        }

        // Guards the case where the clamped range is inverted, for example when the reported first
        // position lies past the last item.
        if (start > end) {
            return ArrayList()
        }
        if (start == end) {
            return listOf(adapter.items[start].stockId)
        }
        // end is inclusive, so the 3..10 example yields positions 2..11.
        return adapter.items.subList(start, end + 1).map { it.stockId }
    }



    /**
     * Runs on the main thread, so pushed quote data can update the list's views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        binding.dataListIew.fromPushUpdate(event)
    }



    /**
     * Allows this screen to open in a small window; isInitSwipeBack then disables swipe-back while
     * it is free-form.
     */
    override fun canShowSmallWindow(): Boolean {
        return true
    }
}

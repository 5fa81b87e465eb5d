/*
 * Shows one stock sector's detail screen: its name, change rate, a rise/fall/unchanged breakdown
 * and a paged, sortable list of its stocks with live quotes. The activity is the view half of a
 * presenter pair. initView hands the intent bundle to the presenter, and onPresenterCreate then
 * calls initData, which requests the sector detail and page 1 of stocks. The presenter answers
 * through the p2v callbacks. Pull-to-refresh reloads page 1, while the refresh footer and
 * LoadMoreHelper both ask for the next page. The rows on screen decide which stock ids are
 * subscribed for pushed quotes, and each MarketReceiveDataEvent is applied to the list on the main
 * thread.
 */
package com.evretra.bls.market.stocksector.detail.view

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityStockSectorDetailBinding
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.stocksector.detail.bean.SectorChartBean
import com.evretra.bls.market.stocksector.detail.contract.StockSectorDetailContract
import com.evretra.bls.market.stocksector.detail.presenter.ImpStockSectorDetailPresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.LoadMoreHelper
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.market.MarketUiKt
import com.evretra.bls.uilib.utils.market.MarketUiKt.showChangeRate
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 板块详情
 */
@SimpleRouterClassRegister(key = "MARKET_STOCK_SECTOR_DETAIL_ACTIVITY", type = 0)
class StockSectorDetailActivity : BaseBindingActivity<MarketActivityStockSectorDetailBinding>(), StockSectorDetailContract.IView {

    private lateinit var loadMoreHelper: LoadMoreHelper
    /**
     * Built when the activity is constructed, with this activity as its view, so it already exists
     * when initView passes it the bundle.
     */
    private val iPresenter: StockSectorDetailContract.IPresenter = ImpStockSectorDetailPresenter(this)
    private lateinit var subscribeHelper: MarketZMQSubscribeHelper
    private lateinit var stateLayout: StateLayout

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityStockSectorDetailBinding {
        return MarketActivityStockSectorDetailBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        setSwipeBackEnable(false)
        // The activity must be started with extras, because a null bundle throws here before any
        // view setup.
        iPresenter.v2pParseBundle(intent.extras!!)

        ActionBar.Builder(this, binding.flActionbar)
            .create()
        initStockView()

        // Wraps the refresh layout. Retry reruns initData, which shows loading again and refetches
        // both the detail and page 1.
        stateLayout = StateLayout.Builder(binding.srlRefresh)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                initData()
            }.create()
    }

    private fun initStockView() {
        val context = this
        binding.srlRefresh.setRefreshHeader(BlsRefreshHeader(context))
        binding.srlRefresh.setRefreshFooter(BlsRefreshFooter(context))
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                iPresenter.v2pGetSectionStocks()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                iPresenter.v2pGetNextSectionStocks()
            }
        })

        // A sort change reports the column's number and the sort id. What gets reloaded after that
        // is left to the presenter.
        binding.dataListIew.setSortEventListener { quoteFieldBean, sortId ->
            iPresenter.v2pOnSortChange(quoteFieldBean.number, sortId)
        }

        // A second next-page trigger, driven by the RecyclerView it is attached to, alongside the
        // footer's onLoadMore.
        loadMoreHelper = LoadMoreHelper(10) {
            context.iPresenter.v2pGetNextSectionStocks()
        }
        loadMoreHelper.onAttachedToRecyclerView(binding.dataListIew.recycleView, binding.dataListIew.adapter)

        // Its callback recomputes the stock ids near the screen and subscribes them. The helper is
        // bound to this lifecycle and to the list.
        subscribeHelper = MarketZMQSubscribeHelper {
            context.subscribeHelper.smartSubscribe(context.getSubscribes())
        }
        subscribeHelper.init(context as LifecycleOwner)
        subscribeHelper.onAttachedToRecyclerView(binding.dataListIew.recycleView)
    }

    /**
     * Returns ids for the visible rows plus one row of margin on each side, clamped to the
     * adapter. With 20 items and rows 5–12 visible, this gives positions 4–13, which is 10 ids. An
     * empty adapter returns an empty list.
     */
    private fun getSubscribes(): List<String> {
        val adapter = binding.dataListIew.adapter
        if (adapter.itemCount <= 0) {
            return mutableListOf()
        }

        val layoutManager = binding.dataListIew.recycleView.layoutManager as LinearLayoutManager
        var first = layoutManager.findFirstVisibleItemPosition()
        // If nothing is laid out, RecyclerView reports -1 for both ends. Clamping then yields
        // first 0 and last 0, so only the first item's id is returned.
        first = Math.max(first - 1, 0)
        var lastItem = layoutManager.findLastVisibleItemPosition()
        lastItem = Math.min(lastItem + 1, adapter.itemCount - 1)
        if (first > lastItem) {
            return mutableListOf()
        }

        return if (first == lastItem) {
            listOf(adapter.items.get(first).stockId)
        } else {
            // subList's end index is exclusive, hence lastItem + 1 to include the last row.
            adapter.items.subList(first, lastItem + 1).map { it.stockId }.toMutableList()
        }
    }

    override fun onPresenterCreate() {
        initData()
    }

    private fun initData() {
        // Loading stays up until the first stocks page succeeds, which calls showContent, or a
        // failure shows the error state.
        stateLayout.showLoadingData()

        iPresenter.v2pGetSectionDetail()
        iPresenter.v2pGetSectionStocks()
    }

    override fun p2vSetSectorName(name: String) {
        binding.tvSectorName.text = name
    }

    override fun p2vUpdateChangeRate(changeRate: Double) {
        val color = MarketUiHelper.getInstance().showChangeColor(changeRate)
        binding.tvChange.setTextColor(color)
        // The color comes from the helper for this rate. The text is the Double's plain toString.
        binding.tvChange.showChangeRate(changeRate.toString())
    }

    override fun p2vGetStocksByTypeSuccess(dataList: MutableList<StockBean>, pageIndex: Int, totalPage: Int) {
        stateLayout.showContent()
        // Page 1 is the first load or a pull-to-refresh. It replaces the rows and the quote
        // columns, resubscribes and re-enables loading more. Later pages only append.
        if (pageIndex == 1) {
            binding.srlRefresh.finishRefresh()
            binding.srlRefresh.setEnableLoadMore(true)
            binding.dataListIew.hideNoMoreTips()

            binding.dataListIew.setQuoteFieldData(iPresenter.v2pGetQuoteFields())
            binding.dataListIew.setData(dataList)

            val context = this
            // Posted so the list has laid out the new rows before the visible positions are read
            // for subscribing.
            binding.dataListIew.recycleView.post {
                context.subscribeHelper.smartSubscribe(context.getSubscribes())
            }

        } else {
            loadMoreHelper.finishLoad()
            binding.srlRefresh.finishLoadMore()
            binding.dataListIew.addData(dataList)

            // Loading more stays enabled, with the no-more tip hidden, while pageIndex is at most
            // totalPage. A higher index disables it and shows the tip.
            binding.srlRefresh.setEnableLoadMore(pageIndex <= totalPage)
            if (pageIndex <= totalPage) {
                binding.dataListIew.hideNoMoreTips()
            } else {
                binding.dataListIew.showNoMoreTips()
            }
        }
    }

    /**
     * A missing changeChart makes every count 0. The rise and fall labels then read "- -", as they
     * also do for 0/0/0, while the progress chart still receives the zeros.
     */
    override fun p2vGetChartDataSuccess(sectorChartBean: SectorChartBean) {
        val chartData = sectorChartBean.changeChart
        val upCount = chartData?.risingCount ?: 0
        val downCount = sectorChartBean.changeChart?.declineCount ?: 0
        val unChangeCount = sectorChartBean.changeChart?.unChangeCount ?: 0
        val totolCount = upCount + downCount + unChangeCount

        binding.progressChart.setData(upCount, downCount, unChangeCount)
        binding.tvUpCount.text = "${BLResUtils.getString(R.string.vip_table_rise)} ${if (chartData != null && totolCount != 0) upCount.toString() else "- -"}"
        binding.tvUpCount.setTextColor(MarketUiKt.upColor)
        binding.tvDownCount.text = "${BLResUtils.getString(R.string.vip_table_fall)} ${if (chartData != null && totolCount != 0) downCount.toString() else "- -"}"
        binding.tvUpCount.setTextColor(MarketUiKt.upColor)
        binding.tvDownCount.setTextColor(MarketUiKt.downColor)
    }

    /**
     * Ends a pending helper load and shows the no-network state, telling it whether the server
     * reported the error. Its retry goes back through initData.
     */
    override fun p2vGetDataFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        loadMoreHelper.finishLoad()
        stateLayout.showNoNetwork(isServerError)
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    /**
     * Runs on the main thread because the pushed quote is written straight into the list's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        binding.dataListIew.fromPushUpdate(event)
    }
}

/*
 * One hot-stock category page: a row of sub-category tabs over a list of stocks for the selected
 * sub-category. The selected child is chosen from the arguments, then loadData asks the presenter
 * for that child's list, and showHotStockList accepts only results whose code matches the current
 * child. Each accepted list replaces the live-quote subscription set, and incoming pushes update
 * matching rows in place. stockTypeChild is the shared state that ties tab selection, requests and
 * result filtering together.
 */
package com.evretra.bls.market.marketmain.stock.hot_list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.databinding.MarketFragmentHotStockListBinding
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.marketmain.stock.StockSubscribeHelper
import com.evretra.bls.market.marketmain.stock.adapter.AllStockItemAdapter
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 股票首页「热门」里的一个分类页：上面是该分类的子分类（如涨幅、成交量），下面是所选子分类的股票列表，
 * 行情推送到来时刷新对应的行。
 */
class HotStockListFragment : BaseLazyBindingFragment<MarketFragmentHotStockListBinding>(),
    HotStockListContract.IView {

    companion object {
        /**
         * childCode 为要选中的子分类，空时选第一个
         */
        fun newInstance(stockType: StockTypeBean, marketId: String, childCode: String): HotStockListFragment {
            val fragment = HotStockListFragment()
            val bundle = Bundle()
            // These three keys are read back in initArguments; renaming one means changing both
            // places.
            bundle.putParcelable("action_data", stockType)
            bundle.putString("action_id", marketId)
            bundle.putString("action_flag", childCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val presenter = HotStockListPresenter(this)
    private var stockType: StockTypeBean? = null
    private var marketId: String = ""
    private var childCode: String = ""
    private val adapter = AllStockItemAdapter()
    /**
     * Ids currently subscribed for live quotes, kept so the exact same set can be removed later.
     */
    private var subscribedIds = mutableListOf<String?>()

    /**
     * 当前选中的子分类
     */
    var stockTypeChild: StockTypeChildBean? = null
        private set

    override fun attachPresenter(): IBasePresenter? = null

    override fun initArguments(bundle: Bundle) {
        stockType = bundle.getParcelable("action_data")
        marketId = bundle.getString("action_id") ?: ""
        childCode = bundle.getString("action_flag") ?: ""
        val children = stockType?.childrenList ?: emptyList()
        // With children A and B, a childCode of B selects B; an empty or unknown code selects A;
        // an empty children list leaves the selection null.
        stockTypeChild = children.firstOrNull { it.code == childCode } ?: children.firstOrNull()
    }

    override fun initView() {
        binding.dataListView.layoutManager = LinearLayoutManager(requireContext())
        binding.dataListView.adapter = adapter
        adapter.setOnItemClickListener(object : BindingAdapter.OnItemClickListener<StockBean> {
            override fun onItemClick(position: Int, item: StockBean) {
                PageJumpUtil.startMarketDetail(item as BaseStockBean)
            }
        })
        val children = stockType?.childrenList ?: emptyList()
        binding.subTab.setData(children.map {
            // The tab whose code matches the selected child starts as selected; each tab carries
            // its child bean as data.
            TabSelectView.SelectTab(it.name, it.code == stockTypeChild?.code, it)
        })
        binding.subTab.onSelectedListener = { tab ->
            val child = tab.data as? StockTypeChildBean
            if (child != null && child.code != stockTypeChild?.code) {
                stockTypeChild = child
                loadData()
            }
        }
    }

    override fun onLazyLoad() {
        loadData()
    }

    private fun loadData() {
        val child = stockTypeChild
        // The quote column header shows the child's name, or stays blank when no child is
        // selected.
        binding.tvQuoteFieldName2.text = child?.name ?: ""
        presenter.getHotStockList(marketId, stockType?.code, child?.code, null)
    }

    override fun showHotStockList(dataList: MutableList<StockBean>, code: String?) {
        // 只显示当前子分类的结果，切换过快时旧请求的结果丢弃
        if (!isAdded || code != stockTypeChild?.code) {
            return
        }
        // The adapter is given the child code before the rows are submitted.
        adapter.code = code ?: ""
        adapter.submitData(dataList)
        // 订阅列表里股票的实时行情，替换上一次的订阅
        StockSubscribeHelper.removeSubscribe(subscribedIds)
        subscribedIds = dataList.map { it.stockId }.toMutableList()
        StockSubscribeHelper.addSubscribe(subscribedIds)
    }

    override fun onDestroyView() {
        // The list is cleared after removal so a later removal does not repeat the same ids.
        StockSubscribeHelper.removeSubscribe(subscribedIds)
        subscribedIds = mutableListOf()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        // The adapter's own item list is modified in place, so rows change without a full
        // resubmit.
        val items = adapter.items
        if (items.isEmpty()) {
            return
        }
        val beans = event.beans ?: return
        for (push in beans) {
            // A linear search for each pushed bean; stocks not shown are skipped, and only rows
            // that changed are redrawn.
            val index = items.indexOfFirst { it.stockId == push.stockId }
            if (index != -1) {
                items[index].copyFromPush(push)
                adapter.notifyItemChanged(index)
            }
        }
    }
}

/*
 * Single-item adapter for the whole all-stocks block: a row of stock-type tabs and the stock list
 * for the selected tab. When the view reports a chosen type through its load-data listener, the
 * adapter stores it in type and asks the presenter for that type's stocks. setStockTypes and
 * submitStockData both refresh item 0, with a "type" or "data" payload, so that onBind redraws
 * only the part that changed.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.evretra.bls.market.databinding.MarketItemAllStockBinding
import com.evretra.bls.market.marketmain.stock.StockHomeContract
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.ktx.setViewTreeLifecycleOwnerX
import com.evretra.bls.uilib.utils.PageJumpUtil

/**
 * @Description: 全部股票列表
 */

class AllStockAdapter(
    val presenter: StockHomeContract.IPresenter,
    var marketId: String = ""
) : SingleItemAdapter<MarketItemAllStockBinding>() {

    private var stockTypes: List<StockTypeBean> = mutableListOf()

    private var dataList: List<StockBean> = emptyList()

    /**
     * Code of the selected tab; empty means none. It is readable outside the adapter but only set
     * here.
     */
    var type = ""
        private set

    override fun binding(parent: ViewGroup): MarketItemAllStockBinding {
        return MarketItemAllStockBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // Gives the root the parent's view-tree lifecycle owner before the root is attached.
            it.root.setViewTreeLifecycleOwnerX(parent.findViewTreeLifecycleOwner())
            it.root.setMoreOnClickListener {
                // marketId and type are read when the button is clicked, so it opens the list for
                // whichever tab is current at that moment.
                PageJumpUtil.startAllStockListActivity(marketId, type)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingAdapter.BindingViewHolder<MarketItemAllStockBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // When a holder is created, quotes are refreshed from MarketHelper's push cache.
        // toMutableList copies only the list, so copyFromPush changes the same StockBean objects
        // that the old list holds.
        if (dataList.isNotEmpty()) {
            val newData = dataList.toMutableList()
            // 用推送缓存中的最新行情刷新列表数据
            for (index in dataList.indices) {
                val stockValueBean = MarketHelper.getInstance().getValueBean(newData[index].stockId)
                if (stockValueBean != null) {
                    newData[index].copyFromPush(stockValueBean)
                }
            }

            dataList = newData
        }
        // Each type the view reports overwrites type and starts a new presenter request; the
        // presenter hands the result to the view's showStocksByType.
        holder.binding.root.setOnLoadDataListener {
            type = it
            presenter.getStocksByType(marketId, it)
        }
        return holder
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemAllStockBinding>, position: Int, item: String, payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked; any other payload value changes nothing.
            if (payloads[0] == "type") {
                holder.binding.root.setStockTypeData(stockTypes, type)
            } else if (payloads[0] == "data") {
                holder.binding.root.bindData(dataList)
            }
        } else {
            holder.binding.root.setStockTypeData(stockTypes, type)
            holder.binding.root.bindData(dataList)
        }
    }

    fun setStockTypes(types: List<StockTypeBean>) {
        stockTypes = types

        val any = stockTypes.find { stock ->
            stock.code == type
        }
        // For example, with type "A" and new tabs [B,C], type becomes ""; with tabs [A,B], it
        // stays "A".
        if (any == null) type = ""
        notifyItemChanged(0, "type")
    }

    fun submitStockData(list: List<StockBean>) {
        dataList = list
        notifyItemChanged(0, "data")
    }


}

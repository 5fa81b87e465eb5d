/*
 * Shows rows of MarketStockValueBean, binding each through a MarketItemViewHelper held by its view
 * holder and opening the market detail page on click. Live data arrives in two ways: a snapshot
 * list patched into a run of loaded rows, and a single push row matched by stockId. Both copy the
 * new values into the existing beans and rebind only the changed rows with a string payload.
 * quoteField is used by every bind, and changing it rebinds all rows with the "quoteField"
 * payload.
 */
package com.evretra.bls.market.detail.main.tab.constituent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemStockBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.other.view.MarketItemViewHelper
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.PageJumpUtil

/**
 * 产品列表适配器
 */
class StockListAdapter(private var quoteField: Int = 39) : BindingAdapter<MarketStockValueBean, MarketItemStockBinding>() {

    override fun binding(parent: ViewGroup): MarketItemStockBinding {
        return MarketItemStockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingAdapter.BindingViewHolder<MarketItemStockBinding> {
        val holder = StockViewHolder(binding(parent))
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed or updated, hence the range check before indexing items.
            val pos = holder.bindingAdapterPosition
            if (pos in 0 until items.size) {
                PageJumpUtil.startMarketDetail(items[pos])
            }
        }
        return holder
    }

    override fun onBind(holder: BindingAdapter.BindingViewHolder<MarketItemStockBinding>, position: Int, item: MarketStockValueBean, payloads: List<Any>) {
        // Each of the three known payloads rebinds with item.precision, a full bind passes true in
        // its place, and an unknown payload leaves the row unchanged.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "snapshot") {
                (holder as StockViewHolder).helper.bindData(item, item.precision, quoteField)
            } else if(payloads[0] == "push") {
                (holder as StockViewHolder).helper.bindData(item, item.precision, quoteField)
            } else if (payloads[0] == "quoteField") {
                (holder as StockViewHolder).helper.bindData(item, item.precision, quoteField)
            }
        } else {
            (holder as StockViewHolder).helper.bindData(item, true, quoteField)
        }
    }

    fun notifyQuoteFieldChanged(field: Int) {
        quoteField = field
        notifyItemRangeChanged(0, itemCount, "quoteField")
    }

    fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        if (dataList.isEmpty()) return

        //快照数据里第一位产品的stockId
        val firstStockId = dataList.first().stockId

        val list = items

        var startIndex = -1
        for (i in list.indices) {
            //在已加载的列表里面查找是否有这个stockId
            if (firstStockId == list[i].stockId) {
                startIndex = i
                break
            }
        }

        //已加载的列表里没有这个stockId，不做更新
        if (startIndex == -1) return

        //遍历已加载列表，在dataList里面查找
        for (i in startIndex until startIndex + dataList.size) {
            if (i >= itemCount) {
                break
            }
            var stockValueBean: MarketStockValueBean? = null
            for (valueBean in dataList) {
                if (valueBean.stockId == list[i].stockId) {
                    stockValueBean = valueBean
                    break
                }
            }

            //如果不为空，更新数据
            if (stockValueBean != null) {
                list[i].copyFromSnapshot(stockValueBean)
                notifyItemChanged(i, "snapshot")
            }
        }
    }

    fun fromPushUpdate(push: MarketStockValueBean) {
        val list = items
        var startIndex = -1
        // Only the first row with the pushed stockId is updated; an unknown stockId changes
        // nothing.
        for (i in list.indices) {
            if (list[i].stockId == push.stockId) {
                startIndex = i
                break
            }
        }

        if (startIndex != -1) {
            list[startIndex].copyFromPush(push)

            notifyItemChanged(startIndex, "push")

        }
    }


    class StockViewHolder(binding: MarketItemStockBinding) : BindingAdapter.BindingViewHolder<MarketItemStockBinding>(binding) {
        val helper = MarketItemViewHelper(binding)
    }
}

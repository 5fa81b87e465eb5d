/*
 * Shows market stock rows in a RecyclerView list and sends taps on a row, or on its percent cell,
 * to the presenter. Snapshot and push data change the existing items in place, and only the
 * changed positions are redrawn, each tagged with a payload. A full bind passes true as the
 * helper's second argument. A payload bind passes the item's own precision instead. Every bind
 * uses the adapter's current quote field.
 */
package com.evretra.bls.market.marketmain.normal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketItemStockBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.other.view.MarketItemViewHelper
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * quoteField is read on every bind. updateQuoteField only stores a new value, which shows when
 * rows next bind. notifyQuoteFieldChanged also redraws every row.
 */
class StockListAdapter(private val presenter: StockListMVP.IPresenter, private var quoteField: Int = 39, ) : BindingAdapter<MarketStockValueBean, MarketItemStockBinding>() {
    class StockViewHolder(binding: MarketItemStockBinding) : BindingViewHolder<MarketItemStockBinding>(binding) {
        val helper: MarketItemViewHelper = MarketItemViewHelper(binding)
    }

    override fun binding(parent: ViewGroup): MarketItemStockBinding {
        return MarketItemStockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MarketItemStockBinding> {
        val holder =  StockViewHolder(binding(parent))
        holder.itemView.setOnClickListener { v: View? ->
            val position = holder.bindingAdapterPosition
            // bindingAdapterPosition is -1 while a row is being removed or not yet laid out, so
            // clicks at such positions, or at stale ones, are ignored.
            if (position >= 0 && position < items.size) {
                presenter.onItemClick(position, items[position])
            }
        }
        holder.binding.tvOffPercent.setOnClickListener { v: View? ->
            presenter.switchQuoteFieldOnClick()
        }
        return holder
    }

    override fun onBind(holder: BindingViewHolder<MarketItemStockBinding>, position: Int, item: MarketStockValueBean, payloads: List<Any>) {
        // A first payload that is not one of these three tags leaves the row unchanged.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == ("snapshot")) {
                (holder as StockViewHolder).helper.bindData(item,item.precision,quoteField)
            } else if (payloads[0] == "push") {
                (holder as StockViewHolder).helper.bindData(item,item.precision,quoteField)
            }else if (payloads[0] == "quoteField"){
                (holder as StockViewHolder).helper.bindData(item,item.precision,quoteField)
            }
        } else {
            (holder as StockViewHolder).helper.bindData(item,true,quoteField)
        }
    }

    fun notifyQuoteFieldChanged(field: Int) {
        this.quoteField = field
        notifyItemRangeChanged(0, itemCount, "quoteField")
    }


    fun updateQuoteField(field: Int) {
        this.quoteField = field
    }

    fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        if (dataList.isEmpty()) return
        // Matching starts at the row of the first snapshot's stock and covers at most
        // dataList.size rows, capped at itemCount. For example, a match at row 18 with 5 snapshots
        // and 20 items scans rows 18 and 19. Snapshots outside that window are dropped, and so is
        // the whole call if the first stock is not listed.
        val startStockIndex = items.indexOfFirst { dataList.first().stockId == it.stockId }
        if (startStockIndex == -1) return
        val endIndex = minOf(startStockIndex+dataList.size,itemCount)
        for (index in startStockIndex until endIndex) {
            val stockBean = items[index]
            val indexSnapshotBean = dataList.find { it.stockId ==  stockBean.stockId}
            if (indexSnapshotBean != null){
                stockBean.copyFromSnapshot(indexSnapshotBean)
                notifyItemChanged(index,"snapshot")
            }
        }
    }

    fun fromPushUpdate(push: MarketStockValueBean, isNotify: Boolean) {
        // Only the first row with the push's stockId is updated. When isNotify is false the data
        // changes silently and appears on the next bind.
        val index = items.indexOfFirst {
            it.stockId == push.stockId
        }
        if (index!= -1){
            val stockBean = items[index]
            stockBean.copyFromPush(push)
            if (isNotify) {
                notifyItemChanged(index, "push")
            }
        }
    }




}

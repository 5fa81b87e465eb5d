/*
 * Holds the quote rows shown by the activity and binds each one to a MainCurrencyViewHolder.
 * setData replaces the list and setMoreData appends to it. updateSnapshot and fromPushUpdate
 * change existing rows in place and notify just those rows with a "snapshot" or "push" payload.
 */
package com.evretra.bls.market.cryptocurrency.maincurrency.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.uilib.entity.market.MarketStockValueBean

class MainCurrencyAdapter : RecyclerView.Adapter<MainCurrencyViewHolder>() {

    /**
     * Public so the activity's subscribe helper can read the rows; the update methods change
     * entries in place.
     */
    val data = mutableListOf<MarketStockValueBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCurrencyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.market_item_main_currency, parent, false)
        return MainCurrencyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MainCurrencyViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    /**
     * A null list leaves the rows untouched but still redraws every item.
     */
    fun setData(data: List<MarketStockValueBean>?) {
        data?.run {
            this@MainCurrencyAdapter.data.clear()
            this@MainCurrencyAdapter.data.addAll(data)
        }

        notifyDataSetChanged()
    }

    fun setMoreData(data: List<MarketStockValueBean>?) {
        val oldSize = this.data.size
        data?.run {
            this@MainCurrencyAdapter.data.addAll(data)
        }
        notifyItemRangeInserted(oldSize, this.data.size - oldSize)
    }

    fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        if (dataList.isEmpty()) {
            return
        }
        // The snapshot is treated as a consecutive run from the row matching its first stockId;
        // e.g. a match at 5 with 4 entries checks rows 5 to 8, capped at itemCount.
        val startIndex = data.indexOfFirst { it.stockId == dataList.first().stockId }
        if (startIndex == -1) {
            return
        }
        val endIndex = Math.min(startIndex + dataList.size, itemCount)
        for (i in startIndex until endIndex) {
            // Rows in that range with no matching snapshot entry are skipped.
            val snap = dataList.firstOrNull { it.stockId == data[i].stockId } ?: continue
            data[i].copyFromSnapshot(snap)
            notifyItemChanged(i, "snapshot")
        }
    }

    fun fromPushUpdate(push: MarketStockValueBean) {
        // Only the first row with the pushed stockId is updated.
        val index = data.indexOfFirst { it.stockId == push.stockId }
        if (index != -1) {
            data[index].copyFromPush(push)
            notifyItemChanged(index, "push")
        }
    }
}

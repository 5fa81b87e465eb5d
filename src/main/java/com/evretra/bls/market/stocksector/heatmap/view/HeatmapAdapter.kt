/*
 * Holds a list of StockSectorBean, inflates a market_item_heatmap row for each and binds it
 * through HeatmapViewHolder.bindData. setData replaces the whole list and redraws every row.
 * getValue exposes each item's sortData with the same (Int) -> Double shape as
 * HeatmapLayoutManager's getItemStrength. A single optional callback receives the clicked position
 * and its bean.
 */
package com.evretra.bls.market.stocksector.heatmap.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean

class HeatmapAdapter : RecyclerView.Adapter<HeatmapViewHolder>() {

    private val data = mutableListOf<StockSectorBean>()
    private var onItemClickListener: ((position: Int, item: StockSectorBean) -> Unit)? = null

    fun setData(newData: List<StockSectorBean>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Returns 0.0 for a position at or past the end of the list instead of throwing, e.g. position
     * 5 on a 5-item list gives 0.0.
     */
    fun getValue(position: Int): Double {
        return if (position < data.size) {
            data[position].sortData
        } else {
            0.0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeatmapViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.market_item_heatmap, parent, false)

        return HeatmapViewHolder(view).apply {
            itemView.setOnClickListener {
                // bindingAdapterPosition is -1 when the holder has no current adapter position, so
                // the range check runs before indexing into data.
                val position = bindingAdapterPosition
                if (position >= 0 && position < data.size) {
                    onItemClickListener?.invoke(position, data[position])
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: HeatmapViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int, item: StockSectorBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}

/*
 * Lists name/value rows for FilerStockBean.OptionModel items in a RecyclerView. setDates swaps in
 * a new list and redraws every row, and onBindViewHolder fills each row's two text views from the
 * item at that position.
 */
package com.evretra.bls.market.filter.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemIndicatorBinding
import com.evretra.bls.market.filter.model.FilerStockBean

class IndicatorAdapter(private var ctx: Context) : RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {
    /**
     * The adapter keeps its own list, so later changes to the caller's list do not reach it.
     */
    private val dates = arrayListOf<FilerStockBean.OptionModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        // Only the root is passed on; the holder binds it again to reach the child views.
        val view = MarketItemIndicatorBinding.inflate(LayoutInflater.from(ctx) , parent, false).root
        return IndicatorViewHolder(view)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val model = dates.get(position)
        holder.binding.tvName.text = model.name
        holder.binding.tvValue.text = model.value
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    fun setDates(beans: List<FilerStockBean.OptionModel>) {
        dates.clear()
        dates.addAll(beans)
        // Refreshes all rows without item animations; an empty list leaves no rows.
        notifyDataSetChanged()
    }

    inner class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemIndicatorBinding.bind(itemView)
    }

}

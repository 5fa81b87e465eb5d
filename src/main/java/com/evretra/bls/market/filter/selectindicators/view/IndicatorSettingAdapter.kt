/*
 * Turns a list of StockIndicatorChildBean.Value items into rows whose layout follows each item's
 * valueType. RecyclerView first asks getItemViewType for a position, which reads valueType out of
 * dates. It then hands that number to onCreateViewHolder, which inflates one of seven row bindings
 * and wraps it in its matching holder. Each holder keeps only its binding and gives the binding's
 * root to RecyclerView as the row view.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemIndicatorSettingCommonCustomBinding
import com.evretra.bls.market.databinding.MarketItemIndicatorSettingFixedDoubleBinding
import com.evretra.bls.market.databinding.MarketItemIndicatorSettingFixedSingleBinding
import com.evretra.bls.market.databinding.MarketItemIndicatorSettingSpecialCustomBinding
import com.evretra.bls.market.databinding.MarketItemIndicatorSettingSpecialCustomDoubleDropBinding
import com.evretra.bls.market.databinding.MarketItemIndicatorSettingSpecialCustomOneDropBinding
import com.evretra.bls.market.databinding.MarketItemIndicatorSettingSpecialCustomThreeDropBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean

/**
 * Rows are of mixed types, so the adapter works with the base RecyclerView.ViewHolder and picks
 * the concrete holder per view type.
 */
class IndicatorSettingAdapter (private val ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the row count and the view types; positions index straight into it, so row
     * order equals list order.
     */
    private val dates = mutableListOf<StockIndicatorChildBean.Value>()


    // viewType is the value type of the item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Mapping of valueType to layout: 0 fixed single, 1 fixed double, 2 common custom, 3
        // special double drop, 4 special custom, 5 special three drop. Any other number, such as 6
        // or -1, falls to the else branch and gets the one-drop layout.
        return when (viewType) {
            0 -> {
                // Inflating against parent with attachToRoot false gives the row the parent's
                // layout params but leaves attaching to RecyclerView, which would throw if the
                // view already had a parent.
                FixedSingleViewHolder(
                    MarketItemIndicatorSettingFixedSingleBinding.inflate(
                        LayoutInflater.from(ctx), parent, false
                    )
                )
            }

            1 -> {
                FixedDoubleViewHolder(
                    MarketItemIndicatorSettingFixedDoubleBinding.inflate(
                        LayoutInflater.from(ctx), parent, false
                    )
                )
            }

            2 -> {
                CommonCustomViewHolder(
                    MarketItemIndicatorSettingCommonCustomBinding.inflate(
                        LayoutInflater.from(ctx), parent, false
                    )
                )
            }

            3 -> {
                SpecialCustomDoubleDropViewHolder(
                    MarketItemIndicatorSettingSpecialCustomDoubleDropBinding.inflate(
                        LayoutInflater.from(ctx), parent, false
                    )
                )
            }

            4 -> {
                SpecialCustomViewHolder(
                    MarketItemIndicatorSettingSpecialCustomBinding.inflate(
                        LayoutInflater.from(ctx), parent, false
                    )
                )
            }

            5 -> {
                SpecialCustomThreeDropViewHolder(
                    MarketItemIndicatorSettingSpecialCustomThreeDropBinding.inflate(
                        LayoutInflater.from(ctx), parent, false
                    )
                )
            }

            else -> {
                // Catch-all branch, so an unknown valueType still gets a row instead of failing.
                SpecialCustomOneDropViewHolder(
                    MarketItemIndicatorSettingSpecialCustomOneDropBinding.inflate(
                        LayoutInflater.from(ctx), parent, false
                    )
                )
            }

        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int =dates.size


    override fun getItemViewType(position: Int): Int {
        // The returned number is the viewType seen by onCreateViewHolder; for example an item with
        // valueType 3 gets the special double-drop layout.
        return dates[position].valueType
    }

    private inner class FixedSingleViewHolder(var viewBinding: MarketItemIndicatorSettingFixedSingleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    private inner class FixedDoubleViewHolder(var viewBinding: MarketItemIndicatorSettingFixedDoubleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    private inner class CommonCustomViewHolder(var viewBinding: MarketItemIndicatorSettingCommonCustomBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    private inner class SpecialCustomDoubleDropViewHolder(var viewBinding: MarketItemIndicatorSettingSpecialCustomDoubleDropBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    private inner class SpecialCustomViewHolder(var viewBinding: MarketItemIndicatorSettingSpecialCustomBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    private inner class SpecialCustomThreeDropViewHolder(var viewBinding: MarketItemIndicatorSettingSpecialCustomThreeDropBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    private inner class SpecialCustomOneDropViewHolder(var viewBinding: MarketItemIndicatorSettingSpecialCustomOneDropBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}

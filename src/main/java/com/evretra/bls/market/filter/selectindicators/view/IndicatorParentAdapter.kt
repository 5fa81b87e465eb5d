/*
 * Lists first-level indicator groups as selectable tabs and highlights the selected one. Each tab
 * name gets the number of values marked as set across its second-level entries. selectIndex holds
 * the current tab; setDates and updateSelectPosition set it from outside. A tap on another tab
 * sets it, rebinds every row and then notifies OnIndicatorParentSelectListener with the position
 * and bean.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemIndicatorParentBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean

class IndicatorParentAdapter(private val ctx: Context) :
    RecyclerView.Adapter<IndicatorParentAdapter.IndicatorParentViewHolder>() {
    private var mOnIndicatorParentSelectListener: OnIndicatorParentSelectListener? = null
    /**
     * The getters are renamed on the JVM so they do not clash with the explicit getDates() and
     * getSelectIndex() below.
     */
    @get:JvmName("datesOf")
    var dates: List<StockIndicatorParentBean> = emptyList()
    @get:JvmName("selectIndexOf")
    var selectIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorParentViewHolder {
        return IndicatorParentViewHolder(
            MarketItemIndicatorParentBinding.inflate(
                LayoutInflater.from(
                    ctx
                ), parent, false
            ).root
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: IndicatorParentViewHolder, position: Int) {
        val curBean = dates[position]
        val showCount: Int = getSettingCount(curBean)

        // A group with three set values shows "Name(3)"; with none it shows the plain name.
        if (showCount > 0) {
            holder.binding.tvName.text = curBean.name + "(" + showCount + ")"
        } else {
            holder.binding.tvName.text = curBean.name
        }

        if (position == selectIndex) {
            holder.binding.tvName.setBackgroundColor(ContextCompat.getColor(ctx, R.color.theme_c0))
            holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.main_c1_1))
        } else {
            holder.binding.tvName.setBackgroundColor(Color.TRANSPARENT)
            holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))
        }

        holder.binding.tvName.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so the listener fires only on
            // a change. The position is the one captured at bind time, and notifyDataSetChanged
            // refreshes it for every row.
            if (position != selectIndex) {
                selectIndex = position
                notifyDataSetChanged()
                mOnIndicatorParentSelectListener?.onSelect(position, curBean)
            }
        }
    }

    /**
     * Counts every value with isSetting true across all secondLevels, e.g. two entries with 2 and
     * 1 set values give 3; empty lists give 0.
     */
    private fun getSettingCount(curBean: StockIndicatorParentBean): Int {
        var showCount = 0
        if (curBean.secondLevels.isNotEmpty()) {
            for (secondLevelsBean in curBean.secondLevels) {
                if (secondLevelsBean.values.isNotEmpty()) {
                    for (value in secondLevelsBean.values) {
                        if (value.isSetting) {
                            showCount += 1
                        }
                    }
                }
            }
        }
        return showCount
    }

    fun setOnIndicatorParentSelectListener(onIndicatorParentSelectListener: OnIndicatorParentSelectListener) {
        this.mOnIndicatorParentSelectListener = onIndicatorParentSelectListener
    }

    /**
     * index is not range-checked; a value outside the list highlights no tab.
     */
    fun setDates(beans: List<StockIndicatorParentBean>, index: Int) {
        selectIndex = index
        this.dates = beans
        notifyDataSetChanged()
    }

    fun getDates(): List<StockIndicatorParentBean> {
        return this.dates
    }

    fun getSelectIndex() = selectIndex

    /**
     * Unlike a tap, this moves the highlight without calling the listener, and it skips the
     * refresh when the position is unchanged.
     */
    fun updateSelectPosition(position: Int) {
        if (selectIndex != position) {
            selectIndex = position
            notifyDataSetChanged()
        }
    }

    inner class IndicatorParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MarketItemIndicatorParentBinding

        init {
            binding = MarketItemIndicatorParentBinding.bind(itemView)
        }
    }

    interface OnIndicatorParentSelectListener {
        fun onSelect(index: Int, curBean: StockIndicatorParentBean?)
    }
}

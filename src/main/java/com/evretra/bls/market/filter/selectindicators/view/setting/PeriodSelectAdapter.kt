/*
 * Binds a list of period options as tappable labels, of which at most one is meant to be checked.
 * setDates replaces the backing list, and resetClick checks an option by code from outside. A tap
 * on an unchecked label checks it and unchecks the rest by comparing codes. With only one option,
 * the label is drawn greyed and disabled.
 */
package com.evretra.bls.market.filter.selectindicators.view.setting

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemPeriodSelectBinding
import com.evretra.bls.market.databinding.MarketItemSettingFixedDoubleBinding
import com.evretra.bls.market.filter.selectindicators.entity.PeriodBean

/**
 * 周期选择
 */
class PeriodSelectAdapter(private var ctx: Context) : RecyclerView.Adapter<PeriodSelectAdapter.PeriodSelectViewHolder>() {

    /**
     * Holds the same PeriodBean objects the caller passed in, so changes to checked made here are
     * visible to the caller.
     */
    private val dates = mutableListOf<PeriodBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodSelectViewHolder {
        val view = MarketItemPeriodSelectBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return PeriodSelectViewHolder(view.root)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: PeriodSelectViewHolder, position: Int) {
        val bean = dates[position]

        holder.binding.tvName.text = bean.name

        // A lone option cannot be switched, so it gets the grey disabled look and no click
        // listener.
        if (dates.size == 1) { //单选择禁用
            holder.binding.tvName.setSolidColor(ContextCompat.getColor(ctx, R.color.gray_options))
            holder.binding.tvName.setStrokeWidth(0)
            holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_3))
            holder.binding.tvName.isEnabled = false
        } else {
            // Views are re-enabled and restyled in both branches because recycled holders may
            // still carry the disabled or checked look from an earlier bind.
            holder.binding.tvName.isEnabled = true
            if (bean.checked) {
                holder.binding.tvName.setSolidColor(ContextCompat.getColor(ctx, R.color.theme_c0_T0_08))
                holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.color_00C89C))
                holder.binding.tvName.setStrokeColor(ContextCompat.getColor(ctx, R.color.color_00C89C))
                holder.binding.tvName.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                holder.binding.tvName.setSolidColor(ContextCompat.getColor(ctx, R.color.white))
                holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))
                holder.binding.tvName.setStrokeColor(ContextCompat.getColor(ctx, R.color.gray_options))
                holder.binding.tvName.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            }

            holder.binding.tvName.setOnClickListener {
                // Tapping the already checked label does nothing, so the selection can never be
                // cleared by a tap.
                if (!bean.checked) {
                    dates.forEach {
                        // For example, with codes 1, 2 and 3, tapping 2 leaves only code 2
                        // checked, and any beans sharing that code are all checked.
                        it.checked = it.code == bean.code
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun setDates(beans: List<PeriodBean>) {
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }


    /**
     * If selectCode matches no option, every option ends up unchecked, and an empty list is left
     * untouched without a refresh.
     */
    fun resetClick(selectCode: Int) {
        if (dates.isNotEmpty()) {
            dates.forEach {
                it.checked = it.code == selectCode
            }
            notifyDataSetChanged()
        }
    }

    inner class PeriodSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemPeriodSelectBinding.bind(itemView)
    }
}

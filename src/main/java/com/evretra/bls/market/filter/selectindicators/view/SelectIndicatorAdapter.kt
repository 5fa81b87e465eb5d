/*
 * Lists the indicators already chosen, each with a title, content and a delete button. setDates
 * adopts the caller's list itself, so deleting here also removes the item from the caller's list
 * object. A delete removes the bean, reports its position and the bean to OnItemListener, then
 * redraws all rows.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSelectIndicatorBinding
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectBean

/**
 * 已选择的指标
 */
class SelectIndicatorAdapter(private val ctx: Context) :
    RecyclerView.Adapter<SelectIndicatorAdapter.SelectIndicatorViewHolder>() {

    private var dates = mutableListOf<IndicatorSelectBean>()
    private var mOnItemListener: OnItemListener? = null

    interface OnItemListener {
        fun onDelete(position: Int, bean: IndicatorSelectBean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectIndicatorViewHolder {
        return SelectIndicatorViewHolder(
            MarketItemSelectIndicatorBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        )
    }

    override fun onBindViewHolder(holder: SelectIndicatorViewHolder, position: Int) {
        val bean = dates[position]
        // The click uses the position captured at bind time, and the listener runs after the
        // removal; notifyDataSetChanged then rebinds every row, so with three rows, deleting row 1
        // leaves two rows rebound at positions 0 and 1.
        holder.binding.ivDelete.setOnClickListener {
            dates.removeAt(position)
            mOnItemListener?.onDelete(position, bean)
            notifyDataSetChanged()
        }

        holder.binding.tvTitle.text = bean.name
        holder.binding.tvContent.text =bean.content
        // Items with property 3 get no delete button; any other value, such as 0 or 2, shows it.
        val boo = bean.property != 3
        holder.binding.ivDelete.visibility = if (boo) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = dates.size


    /**
     * 设置数据
     * @param beans List<IndicatorSelectBean>
     */
    fun setDates(beans: MutableList<IndicatorSelectBean>) {
        dates = beans
        notifyDataSetChanged()
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }


    inner class SelectIndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = MarketItemSelectIndicatorBinding.bind(itemView)

    }
}

/*
 * Shows one RecyclerView row per DirectionDistribution, made of the variety text and a bar whose
 * left rate is longPercent converted to a whole percentage. updateData swaps the whole list and
 * rebinds every row. An optional click listener receives the clicked item and its adapter position
 * at click time.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.databinding.ChatItemTradeDirectionBinding
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.DirectionDistribution
import com.evretra.bls.uilib.utils.dp

import kotlin.math.roundToInt

class DirectionDistributionAdapter :
    RecyclerView.Adapter<DirectionDistributionAdapter.ViewHolder>() {

    /**
     * updateData replaces this with the caller's list reference.
     */
    private var itemList = listOf<DirectionDistribution>()

    /**
     * Stays null until setOnItemClickListener is called, so earlier clicks do nothing.
     */
    private var onItemClickListener: ((DirectionDistribution, Int) -> Unit)? = null

    /**
     * 将比例值乘 100 后四舍五入为整数百分比。
     */
    private fun roundToPercent(value: Double): Float {
        // Rounding is half-up, e.g. 0.456 becomes 45.6 and then 46f, and 0.125 becomes 13f.
        // roundToInt throws for NaN.
        return ((value * 100.0).roundToInt()).toFloat()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChatItemTradeDirectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        return holder.bind(item)
    }

    override fun getItemCount() = itemList.size

    fun updateData(newItemList: List<DirectionDistribution>) {
        itemList = newItemList
        // Every row is rebound because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((DirectionDistribution, Int) -> Unit)) {
        onItemClickListener = listener
    }

    inner class ViewHolder(private val binding: ChatItemTradeDirectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DirectionDistribution) {
            // Item 整行点击事件
            binding.root.setOnClickListener {
                // The position is read when the click happens rather than at bind time, and it may
                // be RecyclerView.NO_POSITION while an adapter update is pending.
                onItemClickListener?.invoke(item, bindingAdapterPosition)
            }
            // 标的
            binding.tvItem.text = item.variety
            // 多空比例条
            binding.barview.apply {
                setRounded(true, 2.dp())
                // With zero values skipped, a longPercent of 0.0 passes 0f to setLeftRate, which
                // the bar is told not to draw.
                setShouldDrawZeroValue(false)    // 不绘制 0 值
                setShowDecimal(false)      // 不显示小数
                setLeftRate(roundToPercent(item.longPercent))
            }
        }
    }
}

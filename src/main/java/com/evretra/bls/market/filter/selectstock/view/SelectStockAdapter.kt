/*
 * Shows a list of stock rows that can switch into a selection mode. The isOperate flag, set only
 * through updateOperateState, decides whether each row shows a select icon and whether row taps
 * reach the listener. Selection is stored in each bean's own isSelect field, which is written by
 * the icon click, updateOperateState and updateSelectAllState. Pushed quotes reach fromPush, which
 * redraws either one matching row or the whole list.
 */
package com.evretra.bls.market.filter.selectstock.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemStockBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.filter.selectstock.model.StockListBean
import com.evretra.bls.market.marketmain.other.view.MarketItemViewHelper
import com.evretra.bls.uilib.adapter.BindingListDataAdapter

class SelectStockAdapter : BindingListDataAdapter<StockListBean.StockBean, MarketItemStockBinding>() {

    /**
     * When true, rows show the select icon and ignore row taps. Changing it also clears every
     * selection and redraws all rows.
     */
    private var isOperate = false

    private var mOnStockListener: OnStockListener? = null

    override fun binding(parent: ViewGroup): MarketItemStockBinding {
        return MarketItemStockBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    /**
     * Holder that creates one MarketItemViewHelper over the row root, so onBind can fill the quote
     * fields through it on every bind.
     */
    inner class StockViewHolder(binding: MarketItemStockBinding) :
        BindingViewHolder<MarketItemStockBinding>(binding) {
        val helper: MarketItemViewHelper = MarketItemViewHelper(binding.root)
    }

    /**
     * This always returns a StockViewHolder, and the cast in onBind depends on that.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MarketItemStockBinding> {
        return StockViewHolder(
            binding(parent)
        )
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemStockBinding>,
        position: Int,
        item: StockListBean.StockBean,
        payloads: List<Any>
    ) {

        //筛选时的操作
        holder.binding.run {
            ivSelect.visibility = if (isOperate) View.VISIBLE else View.GONE
            when {
                item.isSelect ->
                    holder.binding.ivSelect.setImageResource(R.drawable.ic_rectangle_selected)
                else ->
                    holder.binding.ivSelect.setImageResource(R.drawable.ic_rectangle_unselected)
            }

            // The click flips the bean's own isSelect and repaints the icon at once, so the row
            // updates without a rebind before the listener is told.
            holder.binding.ivSelect.setOnClickListener {
                item.isSelect = !item.isSelect

                when {
                    item.isSelect ->
                        holder.binding.ivSelect.setImageResource(R.drawable.ic_rectangle_selected)
                    else ->
                        holder.binding.ivSelect.setImageResource(R.drawable.ic_rectangle_unselected)
                }


                mOnStockListener?.updateSelect(item)
            }
        }

        (holder as SelectStockAdapter.StockViewHolder).helper.setData(
            item,
            true,
            39
        )

        //操作状态下不响应条目点击
        holder.binding.root.setOnClickListener {

            if (!isOperate) {
                mOnStockListener?.onItemClick(item)
            }

        }
    }

    /**
     * With exactly one pushed value, for example a quote for the stock at index 3, only the first
     * row whose stockId matches is redrawn (notifyItemChanged(3)). If no row matches, nothing is
     * redrawn. Any other count, including zero, redraws every row.
     */
    fun fromPush(dates: List<MarketStockValueBean>) {
        if (dates.size == 1) {
            var position = -1
            items.run {
                forEachIndexed { index, any ->

                    if (position == -1 && any.stockId == dates[0].stockId) {
                        position = index
                    }
                }

            }
            if (position != -1) {
                notifyItemChanged(position)
            }
        } else {
            notifyDataSetChanged()
        }


    }

    //设置监听
    fun setOnStockListener(onStockListener: OnStockListener) {
        this.mOnStockListener = onStockListener
    }

    //更改是否可操作的状态
    fun updateOperateState(operate: Boolean) {
        this.isOperate = operate

        // Entering or leaving operate mode clears every selection, so no earlier choice carries
        // over into the new mode.
        if (datas.isNotEmpty()) {
            datas.forEach {
                it.isSelect = false
            }
        }

        notifyDataSetChanged()
    }

    //全选的状态变化
    fun updateSelectAllState(isSelectAll: Boolean) {
        // Sets every bean to the same state. The full redraw then repaints all icons from
        // isSelect.
        datas.forEach {
            it.isSelect = isSelectAll
        }

        notifyDataSetChanged()
    }


    /**
     * updateSelect is called after a row's select icon is toggled. onItemClick is called for row
     * taps only outside operate mode.
     */
    interface OnStockListener {

        fun updateSelect(bean: StockListBean.StockBean)

        fun onItemClick(bean: StockListBean.StockBean)
    }

}

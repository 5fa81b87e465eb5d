/*
 * Shows the column titles above the new-shares list and turns title clicks into sort changes. Each
 * TitleBean carries its width, title, sortId and a sortType, and the adapter changes sortType in
 * place. A sortType of 3 hides the sort arrows and leaves the title without a click action. A
 * click steps a column from 2 to 1 to 0 and back to 2, and it reports each new state through
 * OnSortChangeListener. Choosing 1 clears the other columns. Returning a column to 2 hands the
 * sort to the sortId 17 column with type 1.
 */
package com.evretra.bls.market.marketmain.newshares.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemNewSharesTitleBinding
import com.evretra.bls.market.marketmain.newshares.model.TitleBean

class NewSharesTitleAdapter(private var ctx: Context, private val dates: List<TitleBean>) : RecyclerView.Adapter<NewSharesTitleAdapter.NewSharesTitleViewHolder>() {
    inner class NewSharesTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemNewSharesTitleBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSharesTitleViewHolder {
        val binding = MarketItemNewSharesTitleBinding.inflate(
            LayoutInflater.from(ctx), parent, false
        )
        return NewSharesTitleViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: NewSharesTitleViewHolder, position: Int) {
        val bean = dates[position]
        val params = holder.binding.clRoot.layoutParams as RecyclerView.LayoutParams
        params.width = bean.width
        // The first title has no start margin; every later one uses column_padding_start.
        if (position == 0) {
            params.marginStart = 0
        } else {
            params.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
        }
        holder.binding.clRoot.layoutParams = params
        holder.binding.tvTitle.text = bean.title
        if (bean.sortType == 3) {
            holder.binding.llSort.visibility = View.GONE
        } else {
            holder.binding.llSort.visibility = View.VISIBLE
            showSortType(holder, bean)
            holder.binding.clRoot.setOnClickListener {
                if (bean.sortType == 2) {
                    bean.sortType = 1
                    showSortType(holder, bean)
                    // Only the step from 2 to 1 clears the other columns, because the step to 0
                    // keeps the same column sorted.
                    resetOtherSort(position)
                    mOnSortChangeListener?.onSortChange(bean.sortId, bean.sortType)
                } else if (bean.sortType == 1) {
                    bean.sortType = 0
                    showSortType(holder, bean)
                    mOnSortChangeListener?.onSortChange(bean.sortId, bean.sortType)
                } else {
                    // 取消本列排序后，恢复按 sortId 为 17 的列排序
                    bean.sortType = 2
                    showSortType(holder, bean)
                    // For any other column, the sortId 17 column is set back to 1 and the listener
                    // gets (17, 1). For column 17 itself, the listener gets (17, 2).
                    if (bean.sortId != 17) {
                        resetSortType()
                        mOnSortChangeListener?.onSortChange(17, 1)
                    } else {
                        mOnSortChangeListener?.onSortChange(bean.sortId, bean.sortType)
                    }
                }
            }
        }
    }

    /**
     * A value of 0 selects the up arrow, 1 selects the down arrow, and any other value selects
     * neither.
     */
    private fun showSortType(holder: NewSharesTitleViewHolder, bean: TitleBean) {
        if (bean.sortType == 0) {
            holder.binding.ivUp.isSelected = true
            holder.binding.ivDown.isSelected = false
        } else if (bean.sortType == 1) {
            holder.binding.ivUp.isSelected = false
            holder.binding.ivDown.isSelected = true
        } else {
            holder.binding.ivUp.isSelected = false
            holder.binding.ivDown.isSelected = false
        }
    }

    /**
     * Sets every other column at 0 or 1 back to 2, but refreshes only the last index it changed.
     */
    private fun resetOtherSort(position: Int) {
        var index = -1
        for (i in dates.indices) {
            if (i != position && (dates[i].sortType == 1 || dates[i].sortType == 0)) {
                dates[i].sortType = 2
                index = i
            }
        }
        if (index == -1) {
            return
        }
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * Stays null until it is set. Clicks still change the arrows then, but nothing is reported.
     */
    private var mOnSortChangeListener: OnSortChangeListener? = null

    fun setOnSortChangeListener(onSortChangeListener: OnSortChangeListener) {
        mOnSortChangeListener = onSortChangeListener
    }

    interface OnSortChangeListener {
        fun onSortChange(sortId: Int, sortType: Int)
    }

    /**
     * This method is public. It sets every sortId 17 entry to 1 and skips the refresh when there
     * is none.
     */
    fun resetSortType() {
        var index = -1
        for (i in dates.indices) {
            if (dates[i].sortId == 17) {
                dates[i].sortType = 1
                index = i
            }
        }
        if (index == -1) {
            return
        }
        notifyItemChanged(index)
    }
}

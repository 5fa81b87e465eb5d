/*
 * Binds a flat list of TableBean cells, with one view holder per cell, for the new shares table.
 * Each bind sets the cell width from columType and the current type. Header cells (isTitle) show a
 * title and sort arrows, and a tap on them is reported through OnItemListener.onSortClick. Data
 * cells choose their text, gravity and up/down/neutral color by columType. setDates replaces the
 * cells and addDates appends them, and both redraw everything with notifyDataSetChanged.
 */
package com.evretra.bls.market.marketmain.newshares.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemNewsharesBinding
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.market.marketmain.newshares.model.TableBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class NewSharesAdapter(private val ctx: Context) :
    RecyclerView.Adapter<NewSharesAdapter.NewSharesViewHolder>() {

    /**
     * Affects only the widths of columType 0 and 1. setType does not notify, so call it before
     * setDates or addDates, or rows already bound keep their old widths.
     */
    private var curType = 1
    private val dates = mutableListOf<TableBean<NewStocksBean>>()


    inner class NewSharesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemNewsharesBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSharesViewHolder {
        val binding = MarketItemNewsharesBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return NewSharesViewHolder(binding.root)
    }

    override fun getItemCount() = dates.size

    override fun onBindViewHolder(holder: NewSharesViewHolder, position: Int) {
        val bean = dates[position]
        val lp = holder.binding.clRoot.layoutParams
        // Holders are recycled, so padding and click listener are reset on every bind. Without
        // this, a header's sort listener or the wider padding of a date cell would carry over to
        // whatever cell reuses the holder.
        holder.binding.clRoot.setPadding(dp2px(6), dp2px(2), dp2px(6), dp2px(2))
        holder.binding.clRoot.setOnClickListener(null)

        // Widths in dp: columType 0 gets 94 for type 1 and 123 otherwise. Columns 3 and 9 get 112,
        // plus 20 extra padding on the right, or on the left when LanguageUtil.isAr(). Column 1
        // gets 108 for type 1 and 78 otherwise. Column 7 gets 81, and every other column gets 78.
        if (bean.columType == 0)
            if (curType == 1)
                lp.width = dp2px(94)
            else
                lp.width = dp2px(123)
        else if (bean.columType == 3 || bean.columType == 9) {
            lp.width = dp2px(112)
            if (LanguageUtil.isAr())
                holder.binding.clRoot.setPadding(dp2px(20), dp2px(2), dp2px(6), dp2px(2))
            else
                holder.binding.clRoot.setPadding(dp2px(6), dp2px(2), dp2px(20), dp2px(2))
        } else if (bean.columType == 1) {
            if (curType == 1)
                lp.width = dp2px(108)
            else
                lp.width = dp2px(78)
        } else if (bean.columType == 7)
            lp.width = dp2px(81)
        else
            lp.width = dp2px(78)

        // The changed params are assigned back so the view takes the new width.
        holder.binding.clRoot.layoutParams = lp

        // Header cells use the smaller, dimmer title style. The data branch below resets that
        // style, because a holder may have been bound as a header before.
        if (bean.isTitle) {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(ctx, R.color.font_3))
            holder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            showHead(bean, holder)
        } else {
            // Data cells never show sort arrows, and the secondary line is shown only by
            // showVariety. Both are reset here because header binding or an earlier variety cell
            // may have changed them.
            holder.binding.llSort.visibility = View.GONE
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))
            holder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            holder.binding.tvContent.visibility = View.GONE
            holder.binding.tvTitle.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            when (bean.columType) {
                0 -> {
                    showVariety(bean, holder)
                }
                1 -> {
                    showIssuePrice(bean, holder)
                }
                2 -> {
                    showIssueValue(bean, holder)
                }
                3 -> {
                    showExpectListTime(bean, holder)
                }
                4 -> {
                    showLastPrice(bean, holder)
                }
                5 -> {
                    showDayRise(bean, holder)
                }
                6 -> {
                    showAllRise(bean, holder)
                }
                7 -> {
                    showIssueCount(bean, holder)
                }
                8 -> {
                    showMarketValue(bean, holder)
                }
                9 -> {
                    showListTime(bean, holder)
                }
                else -> {
                    holder.binding.tvTitle.text = bean.title
                }
            }
        }
    }

    private fun showListTime(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvTitle.text = bean.title
    }

    private fun showMarketValue(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvTitle.text = bean.title
    }

    private fun showIssueCount(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvTitle.text = bean.title
    }

    private fun showAllRise(
        bean: TableBean<NewStocksBean>,
        holder: NewSharesViewHolder
    ) {
        holder.binding.tvTitle.text = bean.title
        // The sign of allChange picks the color: up color above 0, down color below 0, main_c2 at
        // 0. If bean.t is null, the font_1 color set during binding stays.
        bean.t?.run {
            if (allChange > 0) {
                holder.binding.tvTitle.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (allChange < 0) {
                holder.binding.tvTitle.setTextColor(MarketUiHelper.getInstance().downColor)
            } else {
                holder.binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.main_c2
                    )
                )
            }
        }
    }

    private fun showDayRise(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvTitle.text = bean.title
        bean.t?.run {
            if (firstChange > 0) {
                holder.binding.tvTitle.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (firstChange < 0) {
                holder.binding.tvTitle.setTextColor(MarketUiHelper.getInstance().downColor)
            } else {
                holder.binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.main_c2
                    )
                )
            }

        }
    }

    private fun showLastPrice(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvTitle.text = bean.title
        bean.t?.run {
            // change is a string. If it can't be parsed, the value stays 0.0 and the neutral color
            // is used. For example, "0.35" gives the up color and "-0.2" the down color.
            var change = 0.0
            try {
                change = this.change.toDouble()
            } catch (e: Exception) {
            }
            if (change > 0) {
                holder.binding.tvTitle.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (change < 0) {
                holder.binding.tvTitle.setTextColor(MarketUiHelper.getInstance().downColor)
            } else {
                holder.binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.main_c2
                    )
                )
            }
        }
    }

    private fun showExpectListTime(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvTitle.text = bean.title
    }

    private fun showIssueValue(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvTitle.text = bean.title

    }

    private fun showIssuePrice(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvTitle.text = bean.title
    }

    /**
     * The only data cell with a second line of content. It is start-aligned, while the other data
     * cells are end-aligned.
     */
    private fun showVariety(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvContent.visibility = View.VISIBLE
        holder.binding.tvTitle.text = bean.title
        holder.binding.tvContent.text = bean.content
        holder.binding.tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    private fun showHead(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        holder.binding.tvContent.visibility = View.GONE
        if (bean.columType == 0) {
            holder.binding.tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            holder.binding.tvTitle.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        holder.binding.tvTitle.text = bean.title
        showSortType(bean, holder)
    }

    /**
     * sortType 3 hides the arrows, and the cell keeps the null click listener set during binding.
     * 2 selects neither arrow, 0 selects up, and any other value selects down. Only sortable
     * headers get a click that passes the bean to the listener.
     */
    private fun showSortType(bean: TableBean<NewStocksBean>, holder: NewSharesViewHolder) {
        if (bean.sortType == 3) {
            holder.binding.llSort.visibility = View.GONE
            return
        }
        holder.binding.llSort.visibility = View.VISIBLE
        if (bean.sortType == 2) {//默认
            holder.binding.ivDown.isSelected = false
            holder.binding.ivUp.isSelected = false
        } else if (bean.sortType == 0) {//升序
            holder.binding.ivUp.isSelected = true
            holder.binding.ivDown.isSelected = false
        } else {//降序
            holder.binding.ivUp.isSelected = false
            holder.binding.ivDown.isSelected = true
        }
        holder.binding.clRoot.setOnClickListener {
            mOnItemListener?.onSortClick(bean)
        }
    }

    /**
     * Adding 0.5 before toInt rounds to the nearest pixel. For example, 6 dp at density 2.75 gives
     * 16.5 + 0.5 = 17 px.
     */
    private fun dp2px(dp: Int): Int {
        val scale = ctx.resources.displayMetrics.density
        return (dp * scale + 0.5).toInt()
    }

    interface OnItemListener {
        fun onSortClick(bean: TableBean<NewStocksBean>)
        fun onItemClick(bean: NewStocksBean)
    }

    fun setType(type: Int) {
        curType = type
    }

    /**
     * The list is cleared before the copy, so the adapter keeps its own list and later changes to
     * beans don't reach it.
     */
    fun setDates(beans: List<TableBean<NewStocksBean>>) {
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    fun addDates(beans: List<TableBean<NewStocksBean>>) {
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    private var mOnItemListener: OnItemListener? = null


    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener
    }
}

/*
 * Binds each filter group in dates to a row that holds a title, a nested option list drawn by
 * IndicatorAdapter, a more button and an expand arrow. Which options are shown is stored on the
 * bean itself, in showOptionList and showExpand. Because of this, a row keeps its collapsed or
 * expanded state when it is rebound. Taps go to the OnItemListener given through
 * setOnItemListener. setDates replaces every row and redraws the list.
 */
package com.evretra.bls.market.filter.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemStockFilterBinding
import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.uilib.utils.CheckButtonUtil

class StockFilterAdapter(private var ctx: Context) :
    RecyclerView.Adapter<StockFilterAdapter.StockFilterViewHolder>() {

    private var mOnItemListener: OnItemListener? = null
    /**
     * The getter is renamed on the JVM because the property's default getDates() would clash with
     * the fun getDates() declared below.
     */
    @get:JvmName("datesOf")
    val dates = mutableListOf<FilerStockBean>()

    inner class StockFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MarketItemStockFilterBinding = MarketItemStockFilterBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockFilterViewHolder {
        return StockFilterViewHolder(
            MarketItemStockFilterBinding.inflate(
                LayoutInflater.from(ctx),
                parent,
                false
            ).root
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: StockFilterViewHolder, position: Int) {
        val bean = dates[position]
        holder.binding.tvName.text = bean.title

        // Each tap handler first calls CheckButtonUtil.isCheckFast() and ignores the tap when it
        // returns true.
        holder.binding.ivMore.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            mOnItemListener?.onMoreClick(bean, holder.binding.ivMore)
        }

        // A recycled holder keeps its nested manager and adapter, so they are created only on the
        // holder's first bind and reused for later beans.
        if (holder.binding.rvList.layoutManager == null) {
            holder.binding.let {
                it.rvList.layoutManager = LinearLayoutManager(ctx)
                it.rvList.adapter = IndicatorAdapter(ctx)
            }
        }

        holder.binding.ivListMore.visibility =
            if (bean.optionModelList.size > FIRST_SHOW_COUNT) View.VISIBLE else View.GONE
        // showOptionList is filled only while it is empty, so the first bind sets the collapsed
        // view and later binds keep what the user chose. For example, 5 options show the first 2
        // with the arrow visible, while 2 options are all shown with the arrow hidden.
        if (bean.showOptionList.isEmpty()) {
            if (bean.optionModelList.size > FIRST_SHOW_COUNT) {
                for (i in 0 until FIRST_SHOW_COUNT) {
                    bean.showOptionList.add(bean.optionModelList[i])
                }
                bean.showExpand = false
                holder.binding.ivListMore.rotation = 0F
                holder.binding.ivListMore.setImageResource(R.drawable.market_ic_arrow_down)
            } else {
                bean.showOptionList.addAll(bean.optionModelList)
            }
        }
        // The arrow points down at 0 degrees when collapsed and is turned 180 degrees when
        // expanded.
        holder.binding.ivListMore.rotation = if (bean.showExpand) 180F else 0F
        (holder.binding.rvList.adapter as IndicatorAdapter).setDates(bean.showOptionList)
        holder.binding.ivListMore.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            // Each toggle rebuilds showOptionList from optionModelList: collapsing keeps the first
            // FIRST_SHOW_COUNT entries and expanding restores all of them. The arrow is visible
            // only with more than FIRST_SHOW_COUNT options, so the collapse loop always has enough
            // entries to read.
            if (bean.showExpand) {
                bean.showExpand = false
                holder.binding.ivListMore.rotation = 0F
                bean.showOptionList.clear()
                for (i in 0 until FIRST_SHOW_COUNT) {
                    bean.showOptionList.add(bean.optionModelList[i])
                }
                (holder.binding.rvList.adapter as IndicatorAdapter).setDates(bean.showOptionList)
            } else {
                bean.showExpand = true
                holder.binding.ivListMore.rotation = 180F
                bean.showOptionList.clear()
                bean.showOptionList.addAll(bean.optionModelList)
                (holder.binding.rvList.adapter as IndicatorAdapter).setDates(bean.showOptionList)
            }
        }
        // The list icon and the whole row both report the same onItemClick.
        holder.binding.ivList.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            mOnItemListener?.onItemClick(bean)
        }

        holder.binding.clRoot.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            mOnItemListener?.onItemClick(bean)
        }
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener
    }

    /**
     * The beans are copied into dates, so later changes to the caller's list do not show until
     * setDates is called again.
     */
    fun setDates(beans: MutableList<FilerStockBean>) {
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    fun getDates() = dates


    interface OnItemListener {
        fun onItemClick(bean: FilerStockBean)
        fun onMoreClick(bean: FilerStockBean, view: ImageView)
    }

    companion object {
        /**
         * Number of options a group shows while collapsed.
         */
        private const val FIRST_SHOW_COUNT = 2
    }
}

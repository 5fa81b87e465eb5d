/*
 * Lists pending new shares as rows, each with company name, symbol and a horizontal child list of
 * cells, and keeps every child list in step with the header RecyclerView. The header and each
 * bound row's child list sit in scrollViews, and a scroll on any one of them is replayed with
 * scrollBy on all the others. scrollX follows the header's horizontal offset so that a row bound
 * later starts at the same position. setDates replaces the rows and addDates appends to them.
 */
package com.evretra.bls.market.marketmain.newshares.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemNewSharesCenterPendingListingBinding
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.uilib.utils.LanguageUtil

class NewSharesCenterPendingAdapter(
    private val ctx: Context,
    private val marketId: String,
    private val header: RecyclerView
) :
    RecyclerView.Adapter<NewSharesCenterPendingAdapter.NewSharesCenterPendingListingViewHolder>() {

    private val dates = mutableListOf<NewStocksBean>()
    /**
     * Running sum of the header's dx. After header scrolls of 30 and then 20 it is 50, so the next
     * bound row is scrolled to offset -50, or +50 when LanguageUtil.isAr() is true; resetScrollX
     * sets it back to 0.
     */
    private var scrollX = 0

    // 滚动同步，所有需要同步滚动的RecyclerView都要加入set
    private val scrollViews = mutableSetOf<RecyclerView>(header)

    init {
        header.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is added before the early return, so header moves caused by a child's
                // scrollBy are counted as well.
                scrollX += dx
                // A scrollBy from another list leaves this view idle, so returning here stops that
                // move from being sent back out again.
                if (dx == 0 || recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                scrollViews.filter { it != recyclerView }.forEach {
                    it.scrollBy(dx, dy)
                }
            }
        })
    }

    inner class NewSharesCenterPendingListingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemNewSharesCenterPendingListingBinding.bind(itemView)
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewSharesCenterPendingListingViewHolder {
        val binding = MarketItemNewSharesCenterPendingListingBinding.inflate(
            LayoutInflater.from(ctx), parent, false
        )
        return NewSharesCenterPendingListingViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: NewSharesCenterPendingListingViewHolder, position: Int) {
        val data = dates[position]
        // Because this is a set, rebinding the same holder adds its child list only once.
        scrollViews.add(holder.binding.rvChild)
        // Clearing first leaves exactly one scrollListener on the child list, however often the
        // holder is rebound.
        holder.binding.rvChild.clearOnScrollListeners()
        holder.binding.rvChild.addOnScrollListener(scrollListener)
        holder.binding.tvVarietyName.text = data.company
        holder.binding.tvVarietySymbol.text = data.symbol
        // A missing layout manager means a fresh holder; a reused holder keeps its child adapter
        // and only receives the new bean.
        if (holder.binding.rvChild.layoutManager == null) {
            holder.binding.rvChild.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            holder.binding.rvChild.adapter = NewSharesCenterPendingChildAdapter(ctx, data, marketId)
        } else {
            (holder.binding.rvChild.adapter as NewSharesCenterPendingChildAdapter).updateDates(data)
        }
        // 定位到header滚动的位置
        (holder.binding.rvChild.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            if (LanguageUtil.isAr()) scrollX else -scrollX
        )
    }

    override fun onViewRecycled(holder: NewSharesCenterPendingListingViewHolder) {
        // Recycled rows leave the set, so only bound child lists are scrolled along.
        scrollViews.remove(holder.binding.rvChild)
        holder.binding.rvChild.removeOnScrollListener(scrollListener)
    }

    /**
     * Every child list shares this listener. It follows the same idle rule as the header listener
     * but leaves scrollX unchanged.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            scrollViews.filter { it != recyclerView }.forEach {
                it.scrollBy(dx, dy)
            }
        }
    }

    fun resetScrollX() {
        scrollX = 0
    }

    fun setDates(beans: MutableList<NewStocksBean>) {
        this.dates.clear()
        this.dates.addAll(beans)
        notifyDataSetChanged()
    }

    fun addDates(beans: MutableList<NewStocksBean>) {
        val size = this.dates.size
        this.dates.addAll(beans)
        notifyItemRangeInserted(size, beans.size)
    }
}

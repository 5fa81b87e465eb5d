/*
 * Shows a list of new-share rows where each row holds its own horizontal RecyclerView of value
 * columns, and keeps those column lists scrolled in step with a header list. Every bound row's
 * column list goes into scrollViews, and a drag on any list in that set is replayed with scrollBy
 * on all the others. The header listener also adds each horizontal shift to scrollX, so a row
 * bound later is placed at the same offset as the header. A partial rebind with the "market"
 * payload skips the full bind and asks the row's child adapter to redraw only its price columns.
 */
package com.evretra.bls.market.marketmain.newshares.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemNewSharesCenterListedBinding
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.uilib.utils.LanguageUtil

class NewSharesCenterListedAdapter(
    private val ctx: Context,
    header: RecyclerView
) : RecyclerView.Adapter<NewSharesCenterListedAdapter.NewSharesCenterListedViewHolder>() {

    /**
     * Holds the header and the column list of every currently bound row; being a set, adding the
     * same list on a rebind has no effect.
     */
    private val scrollViews: MutableSet<RecyclerView> = mutableSetOf(header)
    private var scrollX = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The idle check stops echoes: a list moved by scrollBy is idle, so its own listener
            // does not forward the move again and the lists do not loop.
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                scrollViews.filter { it != recyclerView }.forEach { rv ->
                    rv.scrollBy(dx, dy)
                }
            }
        }
    }

    init {
        header.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Counts every header shift, including ones caused by scrollBy from a row, because
                // only the forwarding below is guarded by the idle check.
                scrollX += dx
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE && dx != 0) {
                    scrollViews.filter { it != recyclerView }.forEach { rv ->
                        rv.scrollBy(dx, dy)
                    }
                }
            }
        })
    }

    val dates = mutableListOf<NewStocksBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSharesCenterListedViewHolder {
        val view = MarketItemNewSharesCenterListedBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        return NewSharesCenterListedViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * Payloads that are all "market" refresh only the price-dependent columns. Any other
     * non-empty payload list leaves the row as it is.
     */
    override fun onBindViewHolder(holder: NewSharesCenterListedViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads.all { it == "market" }) {
                updatePrices(holder)
            }
        }
    }

    private fun updatePrices(holder: NewSharesCenterListedViewHolder) {
        if (holder.binding.rvChild.adapter != null) {
            val childAdapter = holder.binding.rvChild.adapter as NewSharesCenterListedChildAdapter
            childAdapter.updatePrices()
        }
    }

    override fun onBindViewHolder(holder: NewSharesCenterListedViewHolder, position: Int) {
        val bean = dates[position]

        // Registers the row for synced scrolling, swaps in the shared listener after clearing any
        // old ones, and further down aligns it to scrollX, mirrored for Arabic: with scrollX 120
        // the first column gets offset -120, or +120 in Arabic.
        scrollViews.add(holder.binding.rvChild)
        holder.binding.rvChild.clearOnScrollListeners()
        holder.binding.rvChild.addOnScrollListener(scrollListener)
        holder.binding.tvVarietyName.text = bean.stockShowName()
        holder.binding.tvVarietySymbol.text = bean.symbolShowName()
        // A null layout manager means this holder has never been bound, so it gets a new child
        // adapter; later binds reuse that adapter and only swap its bean.
        if (holder.binding.rvChild.layoutManager == null) {
            holder.binding.rvChild.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.rvChild.adapter = NewSharesCenterListedChildAdapter(ctx, bean)
        }else{
            val childAdapter = holder.binding.rvChild.adapter as NewSharesCenterListedChildAdapter
            childAdapter.updateDates(bean)
        }
        (holder.binding.rvChild.adapter as NewSharesCenterListedChildAdapter).setOnItemClickListener(object : NewSharesCenterListedChildAdapter.OnItemClickListener {
            override fun onItemClick() {
                mOnItemListener?.onItemClick(bean)
            }
        })

        (holder.binding.rvChild.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            if (LanguageUtil.isAr()) scrollX else -scrollX
        )

        holder.binding.root.setOnClickListener {
            mOnItemListener?.onItemClick(bean)
        }
    }

    /**
     * Without this, recycled rows would stay in scrollViews and keep being scrolled by the shared
     * listener.
     */
    override fun onViewRecycled(holder: NewSharesCenterListedViewHolder) {
        scrollViews.remove(holder.binding.rvChild)
        holder.binding.rvChild.removeOnScrollListener(scrollListener)
    }

    private var mOnItemListener: OnItemListener? = null

    /**
     * Only resets the counter; lists already on screen are not moved, and rows bound afterwards
     * start at offset 0.
     */
    fun resetScrollX() {
        scrollX = 0
    }

    fun setDates(beans: List<NewStocksBean>) {
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    /**
     * New rows are appended after the existing ones: with 20 rows and 10 added, positions 20 to 29
     * are reported as inserted.
     */
    fun addDates(beans: List<NewStocksBean>) {
        val previousSize = dates.size
        dates.addAll(beans)
        notifyItemRangeInserted(previousSize, beans.size)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener
    }

    interface OnItemListener {
        fun onItemClick(bean: NewStocksBean)
    }

    inner class NewSharesCenterListedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemNewSharesCenterListedBinding.bind(itemView)
    }
}

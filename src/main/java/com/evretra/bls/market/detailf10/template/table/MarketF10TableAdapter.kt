/*
 * Drives a table in which each row holds a fixed left cell and a horizontally scrolling inner
 * RecyclerView of right cells. The header RecyclerView and each bound row's inner list sit in one
 * set. A user-driven scroll on any of them is replayed with scrollBy on the rest, so all columns
 * stay aligned. The header's own listener also totals its horizontal offset, which newly bound
 * rows use as their starting position.
 */
package com.evretra.bls.market.detailf10.template.table

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemTableViewBinding
import com.evretra.bls.market.detailf10.bean.MarketF10TableValueBean
import com.evretra.commonlib.utils.ScreenUtil

class MarketF10TableAdapter(val header: RecyclerView) :
    RecyclerView.Adapter<MarketF10TableAdapter.MarketF10TableViewHolder>() {
    /**
     * Running horizontal offset of the header, summed from its dx values: scrolls of 80 and 40 px
     * give 120.
     */
    private var ddx = 0
    private var rvMinHeight = 0
    var items: MutableList<MarketF10TableValueBean> = mutableListOf()

    // 项目容器
    private val scrollViews = mutableSetOf<RecyclerView>(header).apply {
        header.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                ddx += dx
                // Only a scroll driven by the user or a fling is spread. Views moved by scrollBy
                // stay idle, so their own callbacks do not echo the scroll back.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    filter { it != recyclerView }.forEach {
                        it.scrollBy(dx, dy)
                    }
                }
            }
        })
    }


    override fun onViewRecycled(holder: MarketF10TableViewHolder) {
        // Recycled rows leave the sync set, so views no longer shown are not scrolled.
        scrollViews.remove(holder.binding.rightRv)
        holder.binding.rightRv.removeOnScrollListener(scrollListener)
    }

    fun submitData(data: List<MarketF10TableValueBean>) {
        items = data.toMutableList()
        getItemMinHeight()
        notifyDataSetChanged()
    }

    fun addAll(data: List<MarketF10TableValueBean>) {
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Sets a 40 dp minimum height for the row lists as soon as any cell of any row has itemType 1,
     * and stops at the first such cell.
     */
    private fun getItemMinHeight() {
        items.forEach { item ->
            item.forEach {
                if (it.itemType == 1) {
                    rvMinHeight = ScreenUtil.dp2px(40f)
                    return
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MarketF10TableViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.market_item_table_view, parent, false)
        // Each holder keeps the minimum height that was set when it was created.
        return MarketF10TableViewHolder(itemView, rvMinHeight)
    }

    override fun onBindViewHolder(
        holder: MarketF10TableViewHolder,
        position: Int
    ) {
        holder.bindData(items[position])
        scrollViews.add(holder.binding.rightRv)
        // Clearing first keeps a rebound row from getting the shared listener twice.
        holder.binding.rightRv.clearOnScrollListeners()
        // 使右边项同步滚动
        holder.binding.rightRv.addOnScrollListener(scrollListener)
        (holder.binding.rightRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -ddx)
    }

    class MarketF10TableViewHolder(view: View, private val rvMinHeight: Int = 0) :
        RecyclerView.ViewHolder(view) {
        val binding = MarketItemTableViewBinding.bind(view)
        private lateinit var rightAdapter: MarketF10TableRightAdapter

        fun bindData(data: MarketF10TableValueBean) {
            binding.tvLeftHeader.text = data.leftItem.itemText
            data.leftItem.itemStyle?.applyStyle(binding.tvLeftHeader)
            if (rvMinHeight != 0) {
                binding.rightRv.minimumHeight = rvMinHeight
            }
            // Each holder creates its right-side adapter once and reuses it on later binds.
            if (binding.rightRv.adapter == null) {
                rightAdapter = MarketF10TableRightAdapter()
                binding.rightRv.adapter = rightAdapter
            }
            rightAdapter.submitData(data.rightItems)
        }
    }

    /**
     * All rows share this one listener. It syncs the other views like the header's listener does,
     * but it does not change ddx.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                scrollViews.filter { it != recyclerView }.forEach {
                    it.scrollBy(dx, dy)
                }
            }

        }
    }

}

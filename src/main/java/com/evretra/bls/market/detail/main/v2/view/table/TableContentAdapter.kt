/*
 * Each row has a fixed left cell and a horizontal list (rightRv) for the other columns. The
 * adapter keeps a set of horizontal lists: the header, every bound row's rightRv, and any list
 * added with addLinkRecycleView. When one of them scrolls while not idle, the same dx and dy are
 * replayed on every other list in the set. ddx follows the header's total offset, so a newly bound
 * row starts at the same horizontal position. setStyle sends a "payload_style" payload that
 * restyles rows without rebinding their data.
 */
package com.evretra.bls.market.detail.main.v2.view.table

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemTableViewBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.report.ITableItemStyle
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.TableRightContentAdapter

class TableContentAdapter constructor(
    val header: RecyclerView,
) : BindingAdapter<ITableRow, MarketItemTableViewBinding>() {
    /**
     * Running sum of the header's dx. For example, if the header scrolls 120 px right and then 40
     * px back, ddx is 80.
     */
    private var ddx = 0

    /**
     * Being a set, re-adding a rebound row's list does not make it scroll twice.
     */
    private val scrollViews = mutableSetOf<RecyclerView>()

    /**
     * A single listener instance is shared by all row lists, so onViewRecycled can remove it by
     * identity.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // 当联动的view滚动的时候 逐一地滚动相关的view
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Lists moved by the scrollBy calls below stay in the idle state, so their own
            // onScrolled does not pass the scroll on again.
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                scrollViews.filter { it != recyclerView }.apply {
                    forEach {
                        it.scrollBy(dx, dy)
                    }
                }
            }
        }
    }

    init {
        /**
         * 为 tableView表头 添加滚动监听器
         */
        header.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Counted even when idle, so ddx also tracks header moves that are replayed from a
                // dragged row.
                ddx += dx
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    scrollViews.filter { it != recyclerView }.apply {
                        forEach {
                            it.scrollBy(dx, dy)
                        }
                    }
                }
            }
        })
        // The header joins the set so that dragging a row also moves the header.
        scrollViews.add(header)
    }


    private var itemStyle: ITableItemStyle? = null

    override fun binding(parent: ViewGroup): MarketItemTableViewBinding {
        return MarketItemTableViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onViewRecycled(holder: BindingViewHolder<MarketItemTableViewBinding>) {
        // Removing the recycled row's list stops later scrolls from being replayed onto it.
        scrollViews.remove(holder.binding.rightRv)

        // 移除滚动监听器
        holder.binding.rightRv.removeOnScrollListener(scrollListener)
    }


    /**
     * The linked list gets its own listener, which onViewRecycled never removes.
     */
    fun addLinkRecycleView(recyclerView: RecyclerView) {
        scrollViews.add(recyclerView)
        // 给联动的列表添加滚动监听器，同步滚动
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    scrollViews.filter { it != recyclerView }.apply {
                        forEach {
                            it.scrollBy(dx, dy)
                        }
                    }
                }
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MarketItemTableViewBinding> {
        return TableContentViewHolder(binding(parent))
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemTableViewBinding>,
        position: Int,
        item: ITableRow,
        payloads: List<Any>
    ) {
        // Only the first payload is checked. Any payload other than "payload_style", or no
        // payload, causes a full bind.
        if (payloads.isNotEmpty() && payloads[0] == "payload_style") {
            (holder as TableContentViewHolder).setStyle(position, itemStyle)
        } else {
            (holder as TableContentViewHolder).onBind(position, itemStyle, item)
            scrollViews.add(holder.binding.rightRv)

            // 联动时，原来的监听器需要移除，否则会有多个监听器同时工作
            holder.binding.rightRv.clearOnScrollListeners()
            holder.binding.rightRv.addOnScrollListener(scrollListener)

            // 根据 上面头部滚动的距离，内容区域默认也滚动那么远
            val scrollToPositionWithOffset = holder.binding.rightRv.layoutManager as LinearLayoutManager
            // Position 0 with offset -ddx places the first column ddx px left of its start. With
            // ddx 80, it starts at -80 px.
            scrollToPositionWithOffset.scrollToPositionWithOffset(0, -ddx)
        }
    }

    /**
     * All rows are notified, so each holder re-reads this style, including null.
     */
    fun setStyle(itemStyle: ITableItemStyle?) {
        this.itemStyle = itemStyle
        // 根据 payload 更新
        notifyItemRangeChanged(0, itemCount, "payload_style")
    }


    class TableContentViewHolder(
        binding: MarketItemTableViewBinding
    ) : BindingViewHolder<MarketItemTableViewBinding>(binding) {

        /**
         * Set on the first onBind, when rightRv has no adapter yet. Calling setStyle before that
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var adapter: TableRightContentAdapter

        /**
         * The row's own left-cell style is applied first and the table style for column 0
         * afterwards, so the table style wins where both set a property.
         */
        fun onBind(row: Int, itemStyle: ITableItemStyle?, data: ITableRow) {
            binding.tvLeftHeader.text = data.leftStationaryItem.itemText
            data.leftStationaryItem.itemStyle?.apply {
                applyStyle(binding.tvLeftHeader)
            }

            itemStyle?.getStyle(row, 0)?.apply {
                applyStyle(binding.tvLeftHeader)
            }

            // 右侧表内容
            val contentAdapter = binding.rightRv.adapter
            // A holder creates its right-hand adapter only once. On rebind, that adapter just
            // receives the new row index and style.
            if (contentAdapter == null) {
                adapter = TableRightContentAdapter(row, itemStyle)
                binding.rightRv.adapter = adapter
            } else {
                adapter.row = row
                adapter.style = (itemStyle)
            }

            adapter.submitData(data)
        }

        fun setStyle(row: Int, itemStyle: ITableItemStyle?) {
            // The right-hand cells get only the new style reference, while the left cell is
            // restyled at once using column 0.
            adapter.style = (itemStyle)
            itemStyle?.getStyle(row, 0)?.apply {
                applyStyle(binding.tvLeftHeader)
            }
        }

    }
}

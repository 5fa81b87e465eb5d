/*
 * Lays out a list of stock rows whose inner horizontal field lists scroll in step with the header
 * RecyclerView passed to the constructor. Each bound row's quoteFieldRv joins scrollViews, and
 * whichever member is being actively scrolled forwards its dx and dy to the others with scrollBy.
 * scrolledDistance accumulates the header's offset, so a freshly bound row can be placed at the
 * same horizontal position. Subclasses add binding through the open onBind hook, while payload
 * updates bypass it and keep the row's scroll.
 */
package com.evretra.bls.market.widget.stock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemStockQuoteListBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.LanguageUtil

/**
 * 子类只需要实现onBind方法
 */
open class BaseStockQuoteAdapter<T : MarketStockValueBean>(private val header: RecyclerView) :
    BindingAdapter<T, MarketItemStockQuoteListBinding>() {

    /**
     * The sum of each dx the header reports, including scrolls forwarded to it from rows, so it
     * tracks the header's current horizontal offset.
     */
    private var scrolledDistance = 0
    protected val scrollViews = mutableSetOf<RecyclerView>(header)

    private var quoteFieldList: MutableList<QuoteFieldBean> = ArrayList()

    /**
     * 创建缓存池
     * */
    private val pool = RecyclerView.RecycledViewPool()

    init {
        header.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is counted in any scroll state, so scrolls the header merely follows still
                // update the offset.
                scrolledDistance += dx
                // Only a non-idle view broadcasts; followers moved by scrollBy stay idle, so they
                // don't echo the movement back in a loop.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    for (view in scrollViews.filter { it != recyclerView }) {
                        view.scrollBy(dx, dy)
                    }
                }
            }
        })
    }

    override fun binding(parent: ViewGroup): MarketItemStockQuoteListBinding {
        return MarketItemStockQuoteListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onViewRecycled(holder: BindingViewHolder<MarketItemStockQuoteListBinding>) {
        // Dropping the recycled row's list stops scrolls from being forwarded to a view that is no
        // longer bound.
        scrollViews.remove((holder as StockViewHolder).binding.quoteFieldRv)
        holder.binding.quoteFieldRv.removeOnScrollListener(scrollListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MarketItemStockQuoteListBinding> {
        // All rows' inner lists share one view pool, so field cells can be reused across rows.
        return StockViewHolder(binding(parent)).also { viewHolder ->
            viewHolder.binding.quoteFieldRv.setRecycledViewPool(pool)
            viewHolder.itemView.setOnClickListener {
                viewHolder.bindingAdapterPosition.let {
                    // The position can be -1 or stale while the list is changing; the range check
                    // skips such clicks.
                    if (it in 0 until items.size) {
                        this.onItemClick(it, items[it])
                    }
                }
            }
        }
    }

    /**
     * 设置绑定
     * */
    protected open fun onBind(
        holder: BindingViewHolder<MarketItemStockQuoteListBinding>,
        position: Int,
        item: T
    ) {
    }

    final override fun onBind(
        holder: BindingViewHolder<MarketItemStockQuoteListBinding>,
        position: Int,
        item: T,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked. PAYLOAD_ZMQ rebinds the fields and
            // PAYLOAD_SNAPSHOT refreshes the snapshot; neither touches the scroll listeners or
            // position, and any other payload does nothing.
            if (payloads[0] == PAYLOAD_ZMQ) {
                (holder as StockViewHolder).onBind(item, quoteFieldList)
            } else if (payloads[0] == PAYLOAD_SNAPSHOT) {
                (holder as StockViewHolder).updateSnapshot(item)
            }
        } else {
            /**
             * 预留正常数据绑定钩子
             * */
            onBind(holder, position, item)
            /**
             * 绑定列表
             * */
            (holder as StockViewHolder).onBind(item, quoteFieldList)
            /**
             * 监听滚动
             * */
            scrollViews.add(holder.binding.quoteFieldRv)
            // Clearing first means a reused holder never has the shared listener registered twice.
            holder.binding.quoteFieldRv.clearOnScrollListeners()
            holder.binding.quoteFieldRv.addOnScrollListener(scrollListener)
            /**
             * 恢复到当前的横向滚动位置
             * */
            (holder.binding.quoteFieldRv.layoutManager as LinearLayoutManager).apply {
                // 判断是否是阿语
                val ar = LanguageUtil.isAr()
                // Places item 0 scrolledDistance pixels before the start: after the header has
                // moved 120 px, the offset is -120. Arabic layouts run right to left, so the sign
                // flips.
                this.scrollToPositionWithOffset(0, if (ar) scrolledDistance else -scrolledDistance)
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    for (view in scrollViews.filter { it != recyclerView }) {
                        view.scrollBy(dx, dy)
                    }
                }
            }
        }

    /**
     * 设置数据
     * [quoteFieldList] 需要显示的字段
     * */
    fun submitData(list: List<T>, quoteFieldList: List<QuoteFieldBean>) {
        this.quoteFieldList.clear()
        this.quoteFieldList.addAll(quoteFieldList)
        submitData(list)
    }

    /**
     * The up/down colours changed: every row rebinds its fields with the push payload, which keeps
     * its horizontal scroll position.
     */
    fun upDownColorChange() {
        notifyItemRangeChanged(0, itemCount, PAYLOAD_ZMQ)
    }

    companion object {
        const val PAYLOAD_ZMQ = "ZMQ_UPDATE"
        const val PAYLOAD_SNAPSHOT = "PAYLOAD_SNAPSHOT"
    }

}

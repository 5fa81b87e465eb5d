/*
 * Shows a header row of quote-field titles, some of them sortable, and keeps one shared sort state
 * across them. StockQuoteListHeader inflates its layout, installs a QuoteFieldTitleAdapter on the
 * field list and passes data, the sort listener and outside sort updates to that adapter. Tapping
 * a sortable title sets every field's sortType to 0 and stores the new value on the tapped field.
 * It then refreshes all titles with the tapped position as payload and calls the listener.
 * updateSortField does the same reset-and-set from outside and refreshes with the "sort" payload.
 */
package com.evretra.bls.market.widget.stock

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewQuoteListHeaderBinding
import com.evretra.bls.market.widget.QuoteSortView
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.listdataview.PrioritySlidingRecycleView

class StockQuoteListHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { MarketViewQuoteListHeaderBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Building the adapter reads binding, which inflates the layout during construction, so the
     * field list has this adapter from the start and every setter below acts on this instance.
     */
    private var adapter = QuoteFieldTitleAdapter().apply {
        binding.quoteFieldRv.adapter = this
    }

    fun getRecycleView(): PrioritySlidingRecycleView {
        return binding.quoteFieldRv
    }

    fun setSortEventListener(listener: ((QuoteFieldBean, Int) -> Unit)?) {
        adapter.sortEventListener = listener
    }

    fun setData(data: List<QuoteFieldBean>) {
        // INVISIBLE rather than GONE keeps tv1's space in the layout while the field list is
        // empty.
        binding.tv1.visibility = if (data.isEmpty()) View.INVISIBLE else View.VISIBLE
        adapter.setData(data)
    }

    fun updateSortField(field: Int, sortType: Int) {
        adapter.updateSortField(field, sortType)
    }

    class QuoteFieldTitleAdapter(
        initialData: List<QuoteFieldBean>? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = mutableListOf<QuoteFieldBean>()
        var sortEventListener: ((QuoteFieldBean, Int) -> Unit)? = null

        init {
            initialData?.let { items.addAll(it) }
        }

        /**
         * View types chosen per item from its sort flag: 0 inflates a plain text title, 1 a
         * QuoteSortView.
         */
        private val normal = 0
        private val sort = 1

        /**
         * 根据 position 返回对应的 item 类型
         */
        override fun getItemViewType(position: Int): Int {
            return if (items[position].sort) sort else normal
        }

        /**
         * 根据 viewType 创建不同的子 item ViewHolder
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    sort -> R.layout.mk_item_quote_title_sort
                    else -> R.layout.mk_item_quote_title_normal
                }, parent, false
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * 返回子 item 的总数
         */
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * 根据不同的 viewType 绑定不同的 item 内容
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Each title takes its field's width. The last title gets a 20dp end margin and the
            // rest get 4dp, so with three items positions 0 and 1 get 4dp and position 2 gets
            // 20dp.
            holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = items[position].width
                marginEnd = if (position != items.size - 1) 4.dp else 20.dp
            }
            // Resetting every field before setting the tapped one leaves at most one field with a
            // nonzero sortType.
            if (getItemViewType(position) == sort) {
                (holder.itemView as QuoteSortView).setTitle(items[position].name)
                (holder.itemView as QuoteSortView).setSortType(items[position].sortType)
                (holder.itemView as QuoteSortView).sortEventListener = { sortType, _ ->
                    items.forEach { it.sortType = 0 }
                    items[position].sortType = sortType
                    // 以被点击的位置作为 payload，该位置自身已更新排序状态
                    notifyItemRangeChanged(0, itemCount, position)
                    sortEventListener?.invoke(items[position], sortType)
                }
            } else {
                (holder.itemView as GoogleTextView).setText(items[position].name)
            }
        }

        /**
         * The "sort" payload from updateSortField redraws the sort state of every sortable title.
         * An Int payload is the tapped position, and that title is skipped because its own view
         * already changed. Tapping position 2 redraws sortable titles 0, 1 and 3 but not 2. Plain
         * titles ignore payloads.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                if (getItemViewType(position) == sort) {
                    if (payloads.contains("sort")) {
                        (holder.itemView as QuoteSortView).setSortType(items[position].sortType)
                    } else if (payloads[0] is Int && payloads[0] as Int != position) {
                        (holder.itemView as QuoteSortView).setSortType(items[position].sortType)
                    }
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<QuoteFieldBean>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        fun updateSortField(field: Int, sortType: Int) {
            // Fields are matched by id; an id not in the list returns early and leaves every sort
            // state as it was.
            val index = items.indexOfFirst { it.id == field }
            if (index == -1) {
                return
            }
            items.forEach { it.sortType = 0 }
            items[index].sortType = sortType
            notifyItemRangeChanged(0, itemCount, "sort")
        }
    }
}

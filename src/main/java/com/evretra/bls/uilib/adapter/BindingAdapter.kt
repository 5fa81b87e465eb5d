/*
 * Base RecyclerView adapter that keeps its rows in the items list, builds each row from a
 * ViewBinding supplied by a subclass, and passes row clicks to an optional listener. Every edit
 * method reaches the list through mutableItems, which may swap items for a mutable copy, and then
 * sends the matching fine-grained notify call. Both framework onBindViewHolder overloads look up
 * the item and share one item-level hook, which hides null rows and passes the rest to onBind.
 */
package com.evretra.bls.uilib.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.Collections

/**
 * ListAdapter 基类.
 *
 */
abstract class BindingAdapter<T, VB : ViewBinding>(var items: List<T> = listOf()) :
    RecyclerView.Adapter<BindingAdapter.BindingViewHolder<VB>>() {
    /**
     * 当前list是可变的
     */
    protected val mutableItems
        get() = when (items) {
            is ArrayList -> items as ArrayList<T>
            // On the JVM every List passes an is-MutableList check, read-only ones too, so any
            // list other than an ArrayList is copied.
            else -> items.toMutableList().also {
                // Writing the copy back means later edits land in the list the adapter reads. A
                // list passed in that is an ArrayList is edited in place and stays shared with
                // the caller.
                items = it
            }
        }

    /**
     * 数据变化
     */
    open fun submitData(data: List<T>) {
        // The list is kept by reference, not copied, and every row is redrawn because no diff is
        // computed.
        items = data
        notifyDataSetChanged()
    }

    /**
     * 在指定位置添加单个项目并通知适配器.
     */
    open fun add(index: Int, item: T) {
        mutableItems.add(index, item)
        notifyItemInserted(index)
    }

    /**
     * 添加单个项目并通知适配器.
     */
    open fun add(item: T) {
        mutableItems.add(item)
        notifyItemInserted(items.size)
    }

    /**
     * 添加多个项目并通知适配器.
     */
    open fun addAll(data: List<T>) {
        // Size is read before addAll grows the list, so with 3 items and 2 added, the inserted
        // range is positions 3 and 4.
        val oldSize = items.size
        mutableItems.addAll(data)
        notifyItemRangeInserted(oldSize, data.size)
    }

    /**
     * 在指定位置添加多个项目并通知适配器.
     */
    open fun addAll(index: Int, data: List<T>) {
        mutableItems.addAll(index, data)
        notifyItemRangeInserted(index, data.size)
    }

    /**
     * 移除单个项目并通知适配器.
     */
    open fun remove(index: Int) {
        mutableItems.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * 移除第一个特定项目并通知适配器.
     */
    fun removeOfFirst(predicate: (T) -> Boolean): Boolean {
        val index = mutableItems.indexOfFirst(predicate)
        if (index != -1) {
            mutableItems.removeAt(index)
            notifyItemRemoved(index)
            return true
        }
        return false
    }

    /**
     * 移除指定单个项目并通知适配器.
     */
    open fun remove(data: T): Boolean {
        // Lookup uses equals, so the first equal item is removed; removal goes through
        // remove(index), so an override of that method also applies here.
        val index = items.indexOf(data)
        if (index != -1) {
            remove(index)
            return true
        }
        return false
    }

    open fun removeLast() {
        mutableItems.removeLast()
        // After removal the size equals the old last index: from 3 items the size becomes 2, which
        // is the position removed. An empty list throws before any notify.
        notifyItemRemoved(items.size)
    }

    /**
     * 获取列表数据.
     */
    val dates
        get() = mutableItems

    /**
     * Out-of-range positions are ignored silently instead of throwing; in-range positions exchange
     * the two entries in place.
     */
    open fun swap(fromPosition: Int, toPosition: Int) {
        val size = items.size

        // 检查索引范围
        if (fromPosition < 0 || fromPosition >= size || toPosition < 0 || toPosition >= size) {
            return
        }
        Collections.swap(mutableItems, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * 将 items 中 fromPosition 的数据移动到 toPosition
     */
    fun onMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) return

        val size = items.size
        if (fromPosition < 0 || fromPosition >= size ||
            toPosition < 0 || toPosition >= size
        ) {
            return
        }

        // Saved before shifting because the loops overwrite fromPosition. Moving 0 to 2 in
        // [A,B,C,D] shifts B and C left to give [B,C,C,D], then puts A at 2: [B,C,A,D].
        val swappedItem = items[fromPosition]

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                mutableItems[i] = mutableItems[i + 1]
            }
            mutableItems[toPosition] = swappedItem
        } else {
            // Moving toward the front shifts the other way: 2 to 0 in [A,B,C,D] gives [A,A,B,D],
            // then C goes to 0: [C,A,B,D].
            for (i in fromPosition downTo toPosition + 1) {
                mutableItems[i] = mutableItems[i - 1]
            }
            mutableItems[toPosition] = swappedItem
        }

        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * 移除所有项目并通知适配器.
     */
    fun clear() {
        if (mutableItems.isNotEmpty()) {
            mutableItems.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * 返回列表中项目的数目.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 点击事件
     */
    fun interface OnItemClickListener<T> {

        /**
         * A [view][View] in the [RecyclerView] was clicked.
         *
         * @param position position of the clicked item
         * @param item clicked item
         */
        fun onItemClick(position: Int, item: T)
    }

    /**
     * Null until set, and clicks are dropped while it is null. Only one listener is kept, so
     * setting another replaces it.
     */
    private var onItemClickListener: OnItemClickListener<T>? = null

    /**
     * 为 [view][View] item 设置一个监听器.
     *
     * @param listener listener to notify
     */
    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        onItemClickListener = listener
    }

    /**
     * 分发 item 的点击事件.
     *
     * @param position position of the clicked item
     * @param item clicked item
     */
    protected open fun onItemClick(position: Int, item: T) {
        onItemClickListener?.onItemClick(position, item)
    }

    /**
     * Holder.
     */
    open class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun binding(parent: ViewGroup): VB

    protected open fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T,payloads: List<Any>) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val holder = BindingViewHolder(binding(parent))
        holder.binding.root.setOnClickListener {
            // Position is read at click time because holders are reused across rows; NO_POSITION
            // (-1) during a pending layout fails the indices check, so the click is ignored.
            val position = holder.bindingAdapterPosition
            if (position in items.indices) {
                onItemClick(position, items[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        onBindViewHolder(holder = holder, position = position, item = items[position], payloads = listOf())
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: List<Any>) {
        onBindViewHolder(holder = holder, position = position, item = items[position], payloads = payloads)
    }

    protected open fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, item: T, payloads: List<Any>) {
        // Null rows are collapsed with GONE instead of being bound, so onBind never receives them.
        if (item == null) {
            holder.binding.root.visibility = View.GONE
        } else {
            // A recycled holder may have been hidden by an earlier null row, so visibility is
            // restored before binding.
            if (holder.binding.root.visibility != View.VISIBLE) {
                holder.binding.root.visibility = View.VISIBLE
            }
            onBind(holder, position, item, payloads)
        }
    }
}

/*
 * Generic adapter in which each view type registered by addItemType maps to a layout and a
 * RecyclerViewHolder class. onCreateViewHolder inflates that layout into a BaseViewHolder and
 * creates the item holder by reflection, passing this adapter. Binding hands the item, its
 * position, whether the list is scrolling, and the payloads to that holder's convert. Subclasses
 * supply getViewType and getItemKey. Each data edit changes the list and issues the matching
 * fine-grained notify, except clearData, which resets the whole set.
 */
package com.evretra.bls.chat.common.widget.recyclerview.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.common.widget.recyclerview.holder.BaseViewHolder
import com.evretra.bls.chat.common.widget.recyclerview.holder.RecyclerViewHolder

/**
 * 多 ViewType 列表适配器：每种 ViewType 对应一个布局和一个 [RecyclerViewHolder] 类。
 * 数据列表与调用方共用（传入可变列表时不复制）。
 */
abstract class BaseMultiItemFetchLoadAdapter<T, K : BaseViewHolder>(
    val recyclerView: RecyclerView,
    data: List<T>?
) : RecyclerView.Adapter<K>() {

    /**
     * A MutableList argument is used as is, so outside edits show up here without a notify; any
     * other list, or null, is copied into a new ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    val data: MutableList<T> = (data as? MutableList<T>) ?: ArrayList(data ?: emptyList())

    private val layouts = SparseArray<Int>()

    /**
     * Each class needs a public constructor that takes exactly one BaseMultiItemFetchLoadAdapter,
     * or getConstructor throws when a holder is created.
     */
    private val holderClasses = SparseArray<Class<out RecyclerViewHolder<*, *, *>>>()

    /**
     * 注册 ViewType 对应的布局和绑定类
     */
    protected fun addItemType(type: Int, layoutResId: Int, viewHolderClass: Class<out RecyclerViewHolder<*, *, *>>) {
        layouts.put(type, layoutResId)
        holderClasses.put(type, viewHolderClass)
    }

    /**
     * 数据项对应的 ViewType
     */
    protected abstract fun getViewType(item: T): Int

    /**
     * 数据项的唯一标识
     */
    protected abstract fun getItemKey(item: T): String

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getViewType(data[position])

    fun getItem(position: Int): T? = if (position in data.indices) data[position] else null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        // The viewType must have been registered through addItemType before any item of that type
        // is shown.
        val view = LayoutInflater.from(parent.context).inflate(layouts.get(viewType), parent, false)
        val holder = BaseViewHolder(view)
        holder.itemHolder = holderClasses.get(viewType)
            .getConstructor(BaseMultiItemFetchLoadAdapter::class.java)
            .newInstance(this)
        return holder as K
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        // Full binds go through the payload overload with an empty list, so convert is the single
        // binding entry point.
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: K, position: Int, payloads: MutableList<Any>) {
        // If the holder carries no RecyclerViewHolder, the bind is skipped.
        val itemHolder = holder.itemHolder as? RecyclerViewHolder<*, K, T> ?: return
        itemHolder.convert(holder, data[position], position, isScrolling(), payloads)
    }

    /**
     * True while the list is dragged or settling; passed to convert as its scrolling flag.
     */
    private fun isScrolling(): Boolean = recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE

    /**
     * 在末尾追加数据
     */
    fun appendData(list: List<T>) {
        // start is read before addAll, so the inserted range begins at the old end, e.g. 5 items
        // plus 3 new ones inserts positions 5 to 7.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun appendData(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    /**
     * 在 position 处插入数据
     */
    fun addData(position: Int, list: List<T>) {
        // position may equal size to append at the end; a larger position makes addAll throw
        // before any notify.
        data.addAll(position, list)
        notifyItemRangeInserted(position, list.size)
    }

    fun add(position: Int, item: T) {
        data.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * 删除 position 处的数据
     */
    fun remove(position: Int) {
        // An out-of-range position throws in removeAt, before the adapter is notified.
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * 清空数据
     */
    fun clearData() {
        data.clear()
        // A full reset: all rows are rebound, with no item animations.
        notifyDataSetChanged()
    }
}

/*
 * Uses the same row building, click dispatch and null-row hiding as BindingAdapter, but the rows
 * are stored by the ListDataAdapter base, written through setDatas and read through getItems.
 * submitData replaces the data and redraws every row. Clicks and binds look up the item in
 * getItems at that moment, so both see the latest data. Subclasses implement binding and override
 * onBind.
 */
package com.evretra.bls.uilib.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter

/**
 * ListAdapter 基类.
 *
 */
abstract class BindingListDataAdapter<T, VB : ViewBinding> : ListDataAdapter<BindingListDataAdapter.BindingViewHolder<VB>, T>() {
    /**
     * 数据变化
     */
    fun submitData(data: List<T>) {
        // setDatas must run before the notify so the redraw reads the new list.
        setDatas(data)
        notifyDataSetChanged()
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
     * Null until set; only one listener is kept, and clicks are dropped while none is set.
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

    protected open fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T, payloads: List<Any>) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val holder = BindingViewHolder(binding(parent))
        holder.binding.root.setOnClickListener {
            // bindingAdapterPosition is read on each click because holders move between rows; -1
            // while a layout is pending fails the range check.
            val position = holder.bindingAdapterPosition
            if (position in getItems().indices) {
                onItemClick(position, getItems()[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        onBindViewHolder(holder = holder, position = position, item = getItems()[position], payloads = listOf())
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: List<Any>) {
        onBindViewHolder(holder = holder, position = position, item = getItems()[position], payloads = payloads)
    }

    protected open fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, item: T, payloads: List<Any>) {
        // Null items are hidden instead of bound; a holder reused from such a row is made VISIBLE
        // again below before onBind.
        if (item == null) {
            holder.binding.root.visibility = View.GONE
        } else {
            if (holder.binding.root.visibility != View.VISIBLE) {
                holder.binding.root.visibility = View.VISIBLE
            }
            onBind(holder, position, item, payloads)
        }
    }
}

package com.evretra.bls.chat.common.widget.recyclerview.holder

import androidx.recyclerview.widget.RecyclerView

/**
 * 多类型列表中一种 ViewType 的数据绑定者。
 *
 * @param T 适配器类型
 * @param V ViewHolder 类型
 * @param K 数据类型
 */
abstract class RecyclerViewHolder<T : RecyclerView.Adapter<*>, V : RecyclerView.ViewHolder, K>(val adapter: T) {

    /**
     * 绑定数据
     */
    abstract fun convert(holder: V, data: K, position: Int, isScrolling: Boolean)

    /**
     * 带 payloads 的局部刷新，默认整体绑定
     */
    open fun convert(holder: V, data: K, position: Int, isScrolling: Boolean, payloads: MutableList<Any>) {
        convert(holder, data, position, isScrolling)
    }
}

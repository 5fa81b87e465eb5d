/*
 * Footer adapter that holds at most one placeholder row: show adds it only when the list is empty,
 * and hide clears it and reports position 0 as removed.
 */
package com.evretra.bls.uilib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.databinding.UilibLayoutBottomNoMoreBinding

/**
 * 没有更新加载数据
 *
 */
class NoMoreAdapter : BindingAdapter<String, UilibLayoutBottomNoMoreBinding>() {
    override fun binding(parent: ViewGroup): UilibLayoutBottomNoMoreBinding =
        UilibLayoutBottomNoMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    /**
     * 显示
     */
    fun show() {
        if (items.isEmpty()) {
            add("")
        }
    }

    /**
     * 移除
     */
    fun hide() {
        if (items.isNotEmpty()) {
            mutableItems.clear()
            // The only possible row sits at 0.
            notifyItemRemoved(0)
        }
    }
}

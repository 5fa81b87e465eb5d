/*
 * Shows a single title row whose text comes from the constructor and not from the list item. The
 * backing list starts with one empty-string placeholder, so the title is visible at first. show
 * and hide add or remove that placeholder.
 */
package com.evretra.bls.vip.ai.last.sub

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.vip.databinding.VipAiSignalLastTitleBinding

/**
 * 标题<br />
 */
class TitleAdapter(val title: String) : BindingAdapter<String, VipAiSignalLastTitleBinding>(mutableListOf("")) {

    override fun binding(parent: ViewGroup): VipAiSignalLastTitleBinding {
        return VipAiSignalLastTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(holder: BindingAdapter.BindingViewHolder<VipAiSignalLastTitleBinding>, position: Int, item: String, payloads: List<Any>) {
        holder.binding.tvTitle.text = title
    }

    fun show() {
        // The emptiness check stops repeated show calls from adding a second title row.
        if (items.isEmpty()) {
            add("")
        }
    }

    fun hide() {
        clear()
    }
}

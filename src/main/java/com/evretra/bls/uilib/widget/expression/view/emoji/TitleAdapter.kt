/*
 * Header adapter for a single title row, created already holding the title.
 */
package com.evretra.bls.uilib.widget.expression.view.emoji

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.CommonEmojiItemTitleBinding

class TitleAdapter(val title: String) :
    BindingAdapter<String, CommonEmojiItemTitleBinding>(mutableListOf(title)) {
    override fun binding(parent: ViewGroup): CommonEmojiItemTitleBinding {
        return CommonEmojiItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<CommonEmojiItemTitleBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        holder.binding.root.text = item
    }

    /**
     * Adds the title only when empty, so repeated calls never give more than one row; hide removes
     * it only when present, so the pair can be toggled freely.
     */
    fun show() {
        if (items.isEmpty()) {
            add(title)
        }
    }

    fun hide() {
        if (items.isNotEmpty()) {
            remove(title)
        }
    }


}

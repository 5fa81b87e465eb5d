/*
 * Shows one emoji grid per expression group: each inflated item's root view receives the group's
 * expressionDetails on bind, and a tap on any expression inside it is passed to onItemClick.
 */
package com.evretra.bls.uilib.widget.expression.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.CommonEmojiViewItemBinding
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean

class EmojiViewAdapter(val onItemClick: (BlExpressionBean) -> Unit) :
    BindingAdapter<BlExpressionGroupBean, CommonEmojiViewItemBinding>() {
    override fun binding(parent: ViewGroup): CommonEmojiViewItemBinding {
        val binding = CommonEmojiViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is attached once at inflation rather than in onBind, so recycled views keep
        // it; null beans are ignored.
        binding.root.setOnItemClickListener { _, bean ->
            bean?.let {
                onItemClick.invoke(it)
            }
        }
        return binding
    }

    override fun onBind(
        holder: BindingViewHolder<CommonEmojiViewItemBinding>,
        position: Int,
        item: BlExpressionGroupBean,
        payloads: List<Any>
    ) {
        holder.binding.root.setData(item.expressionDetails)
    }

}

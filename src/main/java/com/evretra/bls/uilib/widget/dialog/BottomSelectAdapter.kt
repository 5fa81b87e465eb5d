/*
 * Renders BottomSelectBean rows through BindingAdapter, setting each row's title and a text color
 * chosen by the bean's type.
 */
package com.evretra.bls.uilib.widget.dialog

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.MarketDialogBottomSelectItemBinding
import com.galvenia.common.utils.BLResUtils

/**
 * 底部选项列表适配器
 */
class BottomSelectAdapter : BindingAdapter<BottomSelectBean, MarketDialogBottomSelectItemBinding>() {

    override fun binding(parent: ViewGroup): MarketDialogBottomSelectItemBinding {
        // Saves the layout's original text colors as a tag on the title view right after
        // inflation, so a later bind can restore them.
        return MarketDialogBottomSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also { it.tvTitle.setTag(R.id.tvTitle, it.tvTitle.textColors) }
    }

    /**
     * The color is set on every bind because holders are reused. Without the restore branch, a row
     * that once showed type 1 or 2 would keep that color.
     */
    override fun onBind(holder: BindingViewHolder<MarketDialogBottomSelectItemBinding>, position: Int, item: BottomSelectBean, payloads: List<Any>) {
        super.onBind(holder, position, item, payloads)
        holder.binding.tvTitle.text = item.title
        // Type 1 (not clickable) and type 2 (notice) get their own colors. Any other type gets back
        // the layout's color.
        when (item.type) {
            1 -> {
                holder.binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.main_c3))
            }
            2 -> {
                holder.binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.status_notice))
            }
            else -> {
                (holder.binding.tvTitle.getTag(R.id.tvTitle) as? ColorStateList)?.let { holder.binding.tvTitle.setTextColor(it) }
            }
        }
    }
}

/*
 * Lists shortcut titles, and in long mode it sizes items in pairs: the even-position item decides
 * whether both it and its neighbour get half the usable width or a third of it. Tapping an item
 * removes it from the adapter's list, redraws everything and passes the removed bean to action.
 */
package com.evretra.bls.uilib.shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.databinding.MarketItemShortcutMenuMoreBinding
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.commonlib.utils.ScreenUtil

class MoreShortcutMenuRvAdapter(
    private val isLong: Boolean,
    private val action: (menuBean: ShortcutMenuBean) -> Unit,
) : BindingAdapter<ShortcutMenuBean, MarketItemShortcutMenuMoreBinding>() {
    /**
     * Both widths are computed once from the screen width minus a fixed dp padding; for any
     * positive width, avgWidth2 is larger than avgWidth3.
     */
    private val avgWidth3 = (ScreenUtil.getWidth() - ScreenUtil.dp2px(64f)) / 3
    private val avgWidth2 = (ScreenUtil.getWidth() - ScreenUtil.dp2px(54f)) / 2
    override fun binding(parent: ViewGroup): MarketItemShortcutMenuMoreBinding {
        return MarketItemShortcutMenuMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemShortcutMenuMoreBinding>,
        position: Int,
        item: ShortcutMenuBean,
        payloads: List<Any>,
    ) {
        if (isLong) {
            //因为会回收布局可能导致有些时候下一行的宽度还是上一行的
            if (position % 2 == 0) {
                // Example: if either the title at position 2 or the title at position 3 measures
                // wider than avgWidth3 with ViewUtils.getTextWidth, position 2 gets isLongText
                // true and both cells take avgWidth2.
                val name = item.title
                //获取名称宽度 如果大于 平均宽度 则使用大的宽度
                item.isLongText =
                    ViewUtils.getTextWidth(holder.getContext(), name, 15, true) > avgWidth3
                if (!item.isLongText) {
                    if (position < itemCount - 1) {
                        item.isLongText = ViewUtils.getTextWidth(holder.getContext(),
                            items[position + 1].title,
                            15,
                            true
                        ) > avgWidth3
                    }
                }
                val h = holder.itemView
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = if (item.isLongText) avgWidth2 else avgWidth3
                h.layoutParams = layoutParams
            } else {
                // Odd positions read the isLongText value stored on the item before them instead
                // of measuring, so both cells of a pair share one width.
                val h = holder.itemView
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width =
                    if (items[position - 1].isLongText) avgWidth2 else avgWidth3
                h.layoutParams = layoutParams
            }
        }
        holder.binding.tvTitle.text = item.title
        holder.binding.root.setOnClickListener {
            val removeAt = mutableItems.removeAt(position)
            notifyDataSetChanged()
            action(removeAt)
        }
    }

}

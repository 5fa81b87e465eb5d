/*
 * Binds tab titles into cells of a menu grid, and a tap removes that tab from the adapter and
 * passes it to action. When isLong is set, positions 2k and 2k+1 are handled as one row. If either
 * title in the row measures wider than a third-width cell, both cells get the half-width size. The
 * even cell stores this decision in isLongText, and the odd cell reads it.
 */
package com.evretra.bls.market.marketmain.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.context
import com.evretra.bls.uilib.databinding.MarketItemShortcutMenuMoreBinding
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.commonlib.utils.ScreenUtil

class TabSortMoreAdapter(
    private val isLong: Boolean,
    private val action: (TabSortBean) -> Unit
) : BindingAdapter<TabSortBean, MarketItemShortcutMenuMoreBinding>() {

    //短或者名称少时
    private val avgWidth3 = (ScreenUtil.getWidth() - ScreenUtil.dp2px(64f)) / 3
    /**
     * Half-width cell for rows with a long title, while avgWidth3 above is the default third-width
     * cell.
     */
    private val avgWidth2 = (ScreenUtil.getWidth() - ScreenUtil.dp2px(54f)) / 2

    override fun binding(parent: ViewGroup): MarketItemShortcutMenuMoreBinding {
        return MarketItemShortcutMenuMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemShortcutMenuMoreBinding>,
        position: Int,
        item: TabSortBean,
        payloads: List<Any>
    ) {
        if (isLong) {
            // Only even positions measure text. The result is stored on the item so the odd cell
            // next to it can copy it.
            if (position % 2 == 0) {   //当这一行有超长文案时，整行都拉长
                item.isLongText =
                    ViewUtils.getTextWidth(
                        holder.context,
                        item.title,
                        15,
                        true
                    ) > avgWidth3
                // A final even item with no partner only checks its own title.
                if (!item.isLongText && position < itemCount - 1) {     //同行中只有一个超长就按照两个超长处理
                    item.isLongText =
                        ViewUtils.getTextWidth(
                            holder.context,
                            items[position + 1].title,
                            15,
                            true
                        ) > avgWidth3
                }
                holder.itemView.updateLayoutParams {
                    width = if (item.isLongText) avgWidth2 else avgWidth3
                }
            } else {
                holder.itemView.updateLayoutParams {
                    // This depends on the even partner having been bound before, because its
                    // isLongText is read, not measured.
                    width = if (items[position - 1].isLongText) avgWidth2 else avgWidth3
                }
            }
        }
        holder.binding.tvTitle.text = item.title
        holder.binding.root.setOnClickListener {
            // The bind-time position is used. notifyDataSetChanged rebinds every cell, so later
            // taps see updated positions.
            val bean = mutableItems.removeAt(position)
            notifyDataSetChanged()
            action.invoke(bean)
        }
    }
}

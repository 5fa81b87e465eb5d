/*
 * Binds the five-column shortcut grid, giving each cell one fifth of the screen width after 40dp
 * of padding. The edit entry (menu -1) gets a 40dp square gray background; other cells get a
 * transparent wrap-content frame. Menu 0 hides both the frame and the title, which leaves an empty
 * cell. A new-menu tag shows for menus listed in ShortcutManager.newMenu.
 */
package com.evretra.bls.uilib.shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.MarketItemShortcutMenuBinding
import com.evretra.bls.uilib.utils.dp
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

class ShortcutRvAdapter:BindingAdapter<ShortcutMenuBean, MarketItemShortcutMenuBinding>() {

    private val itemWidth: Int

    init {
        // For example, on a 1080px screen at 3x density, (1080 - 120) / 5 = 192px per cell.
        itemWidth = (ScreenUtil.getWidth() - ScreenUtil.dp2px(40f)) /5
    }

    override fun binding(parent: ViewGroup): MarketItemShortcutMenuBinding {
        return MarketItemShortcutMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            root.layoutParams = root.layoutParams.also {
                it.width = itemWidth
            }
        }
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemShortcutMenuBinding>,
        position: Int,
        item: ShortcutMenuBean,
        payloads: List<Any>
    ) {
        holder.binding.fl.helper.setBackgroundColorNormal(BLResUtils.getColor(if (item.menu == -1) R.color.gray_options_2 else R.color.transparent))
        holder.binding.fl.layoutParams = holder.binding.fl.layoutParams.also {
            val size = if (item.menu == -1) 40.dp else ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = size
            // Height copies width, so the frame is either a 40dp square or wrap-content in both
            // directions.
            it.height = it.width
        }
        holder.binding.newMenuTag.isVisible = ShortcutManager.newMenu.contains(item.menu)
        holder.binding.fl.isVisible = item.menu != 0
        holder.binding.tvMenuTitle.isVisible = item.menu != 0
        holder.binding.ivMenuIcon.setImageResource(item.icon)
        holder.binding.tvMenuTitle.text = item.title
    }

}

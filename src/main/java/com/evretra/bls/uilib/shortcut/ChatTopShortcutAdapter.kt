/*
 * Fills each chat-top shortcut cell from a ShortcutMenuBean with its title text, its icon resource
 * and a new-menu tag.
 */
package com.evretra.bls.uilib.shortcut

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.ShortcutMenuItemBinding

class ChatTopShortcutAdapter : BindingAdapter<ShortcutMenuBean, ShortcutMenuItemBinding>() {
    override fun binding(parent: ViewGroup): ShortcutMenuItemBinding {
        return ShortcutMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<ShortcutMenuItemBinding>,
        position: Int,
        item: ShortcutMenuBean,
        payloads: List<Any>,
    ) {
        holder.binding.run {
            tvTitle.text = item.title
            ivIcon.setImageResource(item.icon)
            // The tag is GONE rather than INVISIBLE when ShortcutManager.newMenu lacks this menu,
            // so it takes no space in the cell.
            newMenuTag.visibility = if (ShortcutManager.newMenu.contains(item.menu)) View.VISIBLE
            else View.GONE
        }
    }
}

/*
 * Holds the session list header: a top menu strip, a divider and an ad view. The constructor
 * connects the "more" button to a menu taken from the host context, which must implement
 * IChatTopMenu or the cast throws. It also loads an ad in the given lifecycle scope. bindData and
 * setMenus only pass data to the menu strip.
 */
package com.evretra.bls.chat.session.adapter

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatLayoutSessionHeaderBinding
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.shortcut.IChatTopMenu

class HeaderViewHolder(
  val binding: ChatLayoutSessionHeaderBinding,
  private val scope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root) {
  init {
    //给菜单栏添加监听事件，通过 context 实现的 IChatTopMenu 获取菜单
    binding.topMenu.setMoreMenuClickListener {
      val chartTopMenu = (binding.root.context as IChatTopMenu).getChatTopMenu()
      with(binding) {
        //设置 menu 到顶部的 padding
        val location = IntArray(2)
        root.getLocationOnScreen(location)
        // The header's on-screen y becomes the menu's top padding; a header at y=120 px gives the
        // menu 120 px of padding.
        chartTopMenu.setPaddingRelative(0, location[1], 0, 0)
        topMenu.showMenuMore(chartTopMenu)
      }
    }

    //增加广告
    AdManager.setAdById("310101", binding.viewAd,scope)
  }

  fun bindData() {
    //顶部指示条
    binding.topMenu.setDividerView(binding.divider)
  }

  fun setMenus(menus: List<Int>) {
    binding.topMenu.setMenus(menus)
  }

}

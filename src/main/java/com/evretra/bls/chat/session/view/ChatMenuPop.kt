/*
 * Builds the drop-down menu shown at the top of the session screen. The item list is created once
 * in init. Each entry pairs an icon and a localized label with a click action that opens a Flutter
 * route. The list is wrapped in an FXPopupWindow, which showAsDropDown anchors to a given view.
 */
package com.evretra.bls.chat.session.view

import android.content.Context
import android.view.View
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.FXPopupItem
import com.evretra.bls.chat.common.widget.FXPopupWindow
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String

/**
 * description: 会话 上方的pop
 */
class ChatMenuPop(context: Context) {

    private val popupWindow: FXPopupWindow

    init {
        // The order of this list is the order of the rows in the menu.
        val data = listOf(
            FXPopupItem(
                R.drawable.fx_chat_icon_pop_item_add_friend,
                id2String(R.string.fxchat_chat_friend_add_friend)
            ) {
                BlsFlutter.openFlutterActivity("/fxchat_chat/AddNewFriendsPage")
            },
            FXPopupItem(
                R.drawable.fx_chat_icon_pop_item_start_a_group_chat,
                id2String(R.string.fxchat_chat_home_chat_pop_item_create_group)
            ) {
                BlsFlutter.openFlutterActivity("/fxchat_chat/launch_group_chat")
            },
            FXPopupItem(
                R.drawable.fx_chat_icon_pop_item_add_group,
                id2String(R.string.fx_chat_session_system_find_group)
            ) {
                BlsFlutter.openFlutterActivity("/fxchat_chat/DiscoverGroupPage")
            },
            FXPopupItem( R.drawable.fx_chat_ic_pop_item_do_not_disturb,id2String(R.string.fxchat_caht_no_disturb_group_chat)) {
                BlsFlutter.openFlutterActivity("/fxchat_chat/GroupChatNoDisturbPage")
            },
        )
        // The window width is fixed at dp(158), whatever the label lengths.
        popupWindow = FXPopupWindow(context, data, dp(158))
    }

    fun showAsDropDown(view: View) {
        // dp(8) is passed as an offset from the anchor view.
        popupWindow.showAsDropDown(view, dp(8))
    }
}

/*
 * Adds a friend's alias to the fields inherited from STLChatUserInfo.
 */
package com.galvenia.stl_chat_plugin.bean.user

class STLChatFriendInfo : STLChatUserInfo() {
    var alias: String? = null//好友的备注名称
}

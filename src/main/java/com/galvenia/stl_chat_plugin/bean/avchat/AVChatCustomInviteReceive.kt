/*
 * Incoming custom invite with its content, sender and an STLInviteAction code that defaults to
 * undefine.
 */
package com.galvenia.stl_chat_plugin.bean.avchat

class AVChatCustomInviteReceive(
    var inviteContent: String? = null,
    var action: @STLInviteAction Int = STLInviteAction.undefine,
    var sender: String? = null
)

/*
 * Outgoing custom invite with its content, recipient IDs and an STLInviteAction code that defaults
 * to undefine.
 */
package com.galvenia.stl_chat_plugin.bean.avchat

class AVChatCustomInviteSend(
    var inviteContent: String? = null,
    var action: @STLInviteAction Int = STLInviteAction.undefine,
    var receiveMembers: List<String>? = null
)

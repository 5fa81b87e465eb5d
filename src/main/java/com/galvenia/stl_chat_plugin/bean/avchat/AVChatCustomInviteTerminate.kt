/*
 * Immutable record of a terminated invite: room, reason, media type and users.
 */
package com.galvenia.stl_chat_plugin.bean.avchat

import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

class AVChatCustomInviteTerminate(
    val roomId: String,
    val reason: Int,
    val mediaType: Int,
    val users: List<SIMAVChatUser>
)

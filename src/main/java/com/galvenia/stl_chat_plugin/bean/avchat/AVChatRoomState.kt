/*
 * Mutable snapshot of a call room: ID, media type, nullable initiating user and users, defaulting
 * to empty values.
 */
package com.galvenia.stl_chat_plugin.bean.avchat

import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

class AVChatRoomState(
    var roomId: String = "",
    var mediaType: Int = 0,
    var initiateUser: SIMAVChatUser? = null,
    var users: List<SIMAVChatUser> = emptyList(),
)

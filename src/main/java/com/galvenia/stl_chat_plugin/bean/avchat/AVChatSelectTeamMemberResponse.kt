/*
 * Selection result for a room, holding existing and newly chosen users in separate nullable lists.
 */
package com.galvenia.stl_chat_plugin.bean.avchat

import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

class AVChatSelectTeamMemberResponse(
    var roomId: String,
    var mediaType: Int = 0,
    var existedMembers: List<SIMAVChatUser>?,
    var newMembers: List<SIMAVChatUser>?
)

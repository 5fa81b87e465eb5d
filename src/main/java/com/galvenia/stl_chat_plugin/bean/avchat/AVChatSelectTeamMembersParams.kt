/*
 * Open request for choosing team members for a room, listing the member IDs already present.
 */
package com.galvenia.stl_chat_plugin.bean.avchat

open class AVChatSelectTeamMembersParams(
    var teamId: String,
    var roomId: String,
    var mediaType: Int = 0,
    var existedMembers: List<String>
)

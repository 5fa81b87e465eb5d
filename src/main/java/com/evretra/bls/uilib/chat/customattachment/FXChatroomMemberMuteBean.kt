package com.evretra.bls.uilib.chat.customattachment

/**
 * 聊天室禁言bean
 */
data class FXChatroomMemberMuteBean(
    val chatRoomId: String?,
    val couldUserId: String?,
    val createTime: String?,
    val headImage: String?,
    val muteEndTime: String?,
    val muteEndTimeStamp: Long?,
    val nickName: String?,
    val optUid: Int?,
    val uid: Int?,
    val updateTime: String?
)

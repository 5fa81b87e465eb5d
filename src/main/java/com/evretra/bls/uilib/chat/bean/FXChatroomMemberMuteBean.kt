package com.evretra.bls.uilib.chat.bean

/**
 * @desc ://群员被禁言
 */
data class FXChatroomMemberMuteBean(
    val chatRoomId: String?,
    /**
     * 被禁言人
     */
    val uid: Int?,
    /**
     * 禁言截至时间
     */
    val muteEndTimeStamp: Long?,
    /**
     * 操作人
     */
    val optUid: Int?,
    /**
     * 被禁言人名称
     */
    val nickName: String?
)

/*
 * Extends the chat room bean with admin entries and one member's mute details, passing every other
 * constructor argument to FXChatroomBean in the same order, so the derived accessors work on
 * detail objects too.
 */
package com.evretra.bls.uilib.chat.bean

class FXChatroomDetailBean(
    val adminMessage: List<FxChatroomAdminBean>?,
    val chatRoomMuteUser: FXChatroomMemberMuteBean?,
    announcement: String?,
    chatRoomId: String,
    chatRoomNotice: ChatRoomNotice?,
    createUser: Int?,
    headImage: String?,
    introduce: String?,
    isAdmin: Boolean?,
    isMute: Boolean?,
    official: Int?,
    lang: Int?,
    memberCount: Int?,
    name: String,
    sort: Int?,
    updateTime: String?
) :
    FXChatroomBean(
        announcement,
        chatRoomId,
        chatRoomNotice,
        createUser,
        headImage,
        introduce,
        isAdmin,
        isMute,
        official,
        lang,
        memberCount,
        name,
        sort,
        updateTime
    ) {
}

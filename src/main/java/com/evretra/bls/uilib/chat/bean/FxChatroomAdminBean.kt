package com.evretra.bls.uilib.chat.bean

// 聊天室观察员
data class FxChatroomAdminBean(
    val memberId: Int?,
    val memberFxCode: String?,
    val nickname: String?, //用户昵称
    val groupNickname: String?, //组昵称
    val headImage: String? //头像地址
)

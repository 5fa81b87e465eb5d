/*
 * Holds one chat room notice as nullable fields, with creation and update times kept both as
 * strings and as Long values, plus the original content and language.
 */
package com.evretra.bls.uilib.chat.bean

data class ChatRoomNotice(
    val accId: String?,
    val chatRoomId: String?,
    val content: String?,
    val createTime: String?,
    val createTimeLong: Long?,
    val createUser: Int?,
    val headImg: String?,
    val id: String?,
    val imgUrl: String?,
    val isManager: Boolean?,
    val isTop: Boolean?,
    val nickName: String?,
    val oriContent: String?,
    val oriLangStr: String?,
    val updateTime: String?,
    val updateTimeLong: Long?
)

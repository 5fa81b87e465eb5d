/*
 * Holds one group notice decoded by ImpTeamChatModel from the newcomer-notice response body and
 * handed to queryGroupNoticeSuccess; the View's showGroupNotice takes the same type.
 */
package com.evretra.bls.chat.chat.team.model

data class GroupNoticeBean(
    val cloudUserId: String,
    val content: String,
    val groupId: String,
    val groupNickname: String,
    val headImg: String,
    val id: String,
    val imgUrl: String,
    val isManager: Boolean,
    val isTop: Boolean,
    val nickname: String,
    val noticeType: Int,
    val operatorId: Int,
    val popups: Boolean,
    val teamId: String,
    val toNewcomer: Boolean,
    val updateTime: Long,
    val userId: Int
)

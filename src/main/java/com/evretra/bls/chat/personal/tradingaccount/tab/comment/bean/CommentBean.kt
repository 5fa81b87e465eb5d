/*
 * Holds one comment with its author, images, star and nested replies. The fields hits, isHits and
 * replyVOList are var, so they can be changed in place.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean

data class CommentBean(
    val content: String?,
    val createTime: String?,
    val createTimeStamp: Long,
    val fromUserAvatar: String?,
    val fromUserId: Long?,
    val fromUserName: String?,
    var hits: Int,
    val id: Long?,
    val images: List<String>?,
    var isHits: Boolean,
    var replyVOList: List<ReplyBean>?,
    val star: Int?,
    val subjectId: Long?,
    val virtualType: Int?
)

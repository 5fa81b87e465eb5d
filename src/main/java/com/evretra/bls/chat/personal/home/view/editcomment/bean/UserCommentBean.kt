package com.evretra.bls.chat.personal.home.view.editcomment.bean

/**
 *评论
 */
data class UserCommentBean(
    val accountId: Long?,//	网红ID
    val content: String?,//	评论内容
    val createTime: String?,//	评论时间
    val createTimeStamp: Long?,//	时间戳
    val fromUserAvatar: String?,//	评论人头像
    val fromUserId: Long?,//	评论人ID
    val fromUserName: String?,//	评论人昵称
    val id: Long?,//	评论ID
    val images: List<String>?,	//圖片
    val linkUsername: String?,
    val star: Int?,	//评分
    val toUserId: Long?,	//接收人ID
    val virtual: Int?	//是否可编辑
)

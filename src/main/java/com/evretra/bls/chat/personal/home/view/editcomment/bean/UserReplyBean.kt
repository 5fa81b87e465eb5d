package com.evretra.bls.chat.personal.home.view.editcomment.bean

/**
 *回复人
 */
data class UserReplyBean(
    val content: String?,
    val createTime: String?,//	评论时间
    val createTimeStamp: Long?,//	时间戳
    val fromUserAvatar: String?,//	评论人头像
    val fromUserId: Long?,//	评论人ID
    val fromUserName: String?,//	评论人昵称
    val id: Long?,//	评论ID
    val images: List<String>?,	//圖片
    val linkUsername: String?,
    val parentId: Long?,	//一级评论ID
    val toReplyId: Long?,	//二级评论ID
    val toUserAvatar: String?,	//接收人头像
    val toUserId: Long?,	//接收人ID
    val toUserName: String?,	//接收人昵称
    val type: Int?,	//回复类型1回复二级2回复老板
    val virtualType: Int?	//是否可二评
)

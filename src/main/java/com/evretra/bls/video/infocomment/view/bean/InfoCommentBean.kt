/*
 * One comment in the list, with its text, images, counts, time and like state. news and reply have
 * no defaults, and imageInfoModel may be null.
 */
package com.evretra.bls.video.infocomment.view.bean

data class InfoCommentBean(
     val news: News,
     val ipArea: String="",
     val replyCount: Int = 0,
     val comment: String="",//评论内容
     val imageInfoModel: MutableList<ImageInfoModel>?,//评论图片
     val likeCount: Int = 0,//点赞数
     val status: Int = 0,
     val id: String = "",
     val reply: Reply,//被回复的人
     val commentTime: Long = 0,//评论时间
     val liked: Boolean = false,//是否点赞
     val rootComment: Boolean = false
)

/*
 * Holds one reply: the commenting user, the commented user, text, images and like state;
 * imageInfoModel may be null, and the two user fields have no default.
 */
package com.evretra.bls.video.infocomment.view.bean

data class Reply(
    val ipArea: String = "",
    val commentedUser: CommentedUser,
    val commentUser: CommentUser,
    val comment: String = "", //评论内容
    val imageInfoModel: List<ImageInfoModel>?,
    val likeCount: Int = 0, //评论点赞总数
    val status: Int = 0,
    val id: String = "", //评论Id
    val commentTime: Long = 0,//评论时间
    val liked: Boolean = false, //是否已经赞过
    val rootComment: Boolean = false,
    val topComment: Boolean = false
)

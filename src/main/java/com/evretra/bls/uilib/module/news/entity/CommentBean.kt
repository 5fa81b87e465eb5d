package com.evretra.bls.uilib.module.news.entity

data class CommentBean(
    val comment: String, // 评论
    val commentTime: Long, // 评论时间
    val commentUser: CommentUser, // 评论用户
    val id: String, // 评论id字段
    val imageInfoModel: List<ImageInfo>, // 评论图片信息
    val ipArea: String, // ip归属地
    var likeCount: Long, // 评论点赞个数
    var liked: Boolean, // 当前用户是否点赞：true-是,false-否
    var replyCount: Long, // 回复数
    val replyList: MutableList<ReplyBean>, // 回复列表
    val rootComment: Boolean, // 是否是一级评论
    val topComment: Boolean // 是否是热评
): ReplyItemBean{
    /**
     * This is always 0, so rootComment and topComment do not change the item type.
     */
    override fun getItemType(): Int {
        return 0
    }
}

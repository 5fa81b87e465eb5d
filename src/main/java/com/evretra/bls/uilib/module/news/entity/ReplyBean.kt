/*
 * One reply entry with author, replied-to user, content and images, plus a mutable like count and
 * liked flag.
 */
package com.evretra.bls.uilib.module.news.entity

data class ReplyBean(
    val comment: String,
    val commentTime: Long,
    val commentUser: CommentUser,
    val commentedUser: CommentUser,
    val ipArea: String,
    val id: String,
    val imageInfoModel: List<ImageInfo>,
    var likeCount: Long,
    var liked: Boolean,
    val owner: Boolean,
    //是否顶级评论 是 true  否  false
    val rootComment: Boolean
) : ReplyItemBean {
    /**
     * Returns 2, which separates replies from title rows (1).
     */
    override fun getItemType(): Int = ReplyListItemType.type_reply
}

/*
 * Carries a post id and numeric type; comment and images are mutable and default to null.
 */
package com.evretra.bls.uilib.module.news.entity

data class PostCommentInfo(
    val type: Int,
    //生成的帖子id
    val postId: String,
    var comment: String? = null,
    var imageInfoModel: List<ImageInfo>? = null
)

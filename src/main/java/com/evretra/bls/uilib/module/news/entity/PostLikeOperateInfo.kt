/*
 * Pairs a post id with an integer like-operation code.
 */
package com.evretra.bls.uilib.module.news.entity

data class PostLikeOperateInfo(
    val postId: String,
    //点赞操作
    val operate: Int,
)

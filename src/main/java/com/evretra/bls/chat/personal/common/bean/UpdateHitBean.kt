package com.evretra.bls.chat.personal.common.bean

/**
 * 评论点赞更新
 */
data class UpdateHitBean(
    val commentId: String,
    val isCommentType : Boolean, //是否为一级评论
     var isHit :Boolean

)

/*
 * Holds the ask id, reply text and reply image for one answer.
 */
package com.evretra.bls.uilib.module.news.entity

data class PostAnswerAndReplyInfo(
    val askId: Long,
    val replyContent: String,
    val replyImage: String,
)

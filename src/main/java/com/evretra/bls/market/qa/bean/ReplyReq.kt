/*
 * Data for posting a reply to the ask with askId; the image defaults to null.
 */
package com.evretra.bls.market.qa.bean

data class ReplyReq(
    val askId: Long,
    val replyContent: String,
    val replyImage: String? = null
)

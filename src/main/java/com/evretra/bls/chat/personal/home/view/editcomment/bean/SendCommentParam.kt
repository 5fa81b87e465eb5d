/*
 * Request body for posting a comment, with images optional.
 */
package com.evretra.bls.chat.personal.home.view.editcomment.bean

data class SendCommentParam(
    val accountId: String,
    val content: String,
    val images: List<String>? = null,
    val virtualType: String = "1"
)

/*
 * Carries two reply counts and a non-null list of nested reply beans.
 */
package com.evretra.bls.market.qa.bean

data class ReplyListBean(
    val commentCount: Int,
    val totalCommentCount: Int,
    val replyList: List<ExpertListBean.ExpertBean.ReplyBean>
)

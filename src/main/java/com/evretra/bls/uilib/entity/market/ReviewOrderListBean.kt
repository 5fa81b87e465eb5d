/*
 * Holds one page of review orders, a total count and challenge attachment.
 */
package com.evretra.bls.uilib.entity.market

data class ReviewOrderListBean(
        val totalCount: Long? = null,
        val attach: ChallengeAttachBean? = null,
        val pageDatas: List<ReviewOrderBean>? = null
)

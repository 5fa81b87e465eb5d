/*
 * Pairs an ask entry with its reply; only the reply can be reassigned.
 */
package com.evretra.bls.market.qa.bean

data class ExpertAskReplyPageBean(
    val ask: ExpertAskReplyBean?,
    var reply: ExpertAskReplyBean?
)

/*
 * A reply-list row holding a reply count, always typed type_reply_count.
 */
package com.evretra.bls.market.qa.bean

data class ReplyCountBean(var replyCount: Int) : ReplyItem {
    override val replyType: Int
        get() = ReplyItemType.type_reply_count
}

/*
 * Common type for reply-list rows, each reporting its ReplyItemType value.
 */
package com.evretra.bls.market.qa.bean

interface ReplyItem {
    val replyType: @ReplyItemType Int
}

/*
 * Holds a mutable reply count and reports itself as row type 1.
 */
package com.evretra.bls.uilib.module.news.entity

//回复数量
data class ReplyListCountBean(var replyCount: Long) : ReplyItemBean {
    override fun getItemType(): Int = ReplyListItemType.type_title
}

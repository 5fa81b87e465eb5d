/*
 * Lets each reply-list entry report its integer row type.
 */
package com.evretra.bls.uilib.module.news.entity

interface ReplyItemBean {
    fun getItemType(): Int
}

/*
 * Holds one trading notice: sender details, integer read and block flags, send time; every field
 * is nullable and defaults to null.
 */
package com.evretra.bls.uilib.entity.main

data class TradingNoticeBean(
    val content: String? = null,
    val fromAvatar: String? = null,
    val fromId: Long? = null,
    val fromName: String? = null,
    val fromType: Int? = null,
    val haveRead: Int? = null,
    val id: Long? = null,
    val inBlack: Int? = null,
    val sendTime: Long? = null,
    val title: String? = null,
    val type: Int? = null
)

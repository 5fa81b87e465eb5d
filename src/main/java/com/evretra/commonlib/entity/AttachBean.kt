/*
 * Carries a set of numeric and time values that can be attached to a page of results.
 */
package com.evretra.commonlib.entity

/**
 * Only withdraw and credit may be omitted, in which case they are null; every other field must be
 * supplied.
 */
data class AttachBean(
    val closeTime: String,
    val commission: Float,
    val currentTime: Long,
    val lots: Float,
    val openTime: String,
    val profit: Float,
    val swap: Float,
    val texes: Float,
    val ticketCnt: Long,
    val ticketUpdateTime: String,
    val timeZone: String,
    val updateDuration: Long,
    val withdraw: Float? = null,
    val credit: Float? = null
)

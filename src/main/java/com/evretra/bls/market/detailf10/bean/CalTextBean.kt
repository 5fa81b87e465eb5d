/*
 * Read-only record pairing nullable text with a date string and a Long dateTime.
 */
package com.evretra.bls.market.detailf10.bean

data class CalTextBean(
    val date: String?,
    val dateTime: Long?,
    val text: String?
)

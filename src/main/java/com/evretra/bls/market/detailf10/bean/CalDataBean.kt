/*
 * Read-only data record of three nullable fields, compared and copied by value.
 */
package com.evretra.bls.market.detailf10.bean

data class CalDataBean(
    val direct: Int?,
    val ratio: Double?,
    val value: Double?
)

/*
 * A single chart point: a nullable number at a collection time.
 */
package com.evretra.bls.chat.personal.subscription.bean

data class ChartBean(
    val collectTime: String? = "",
    val number: Int?
)

/*
 * Holds a column title and width, with a mutable sort id and sort type.
 */
package com.evretra.bls.market.marketmain.newshares.model

data class TitleBean(
    val title: String,
    val width: Int,
    var sortId: Int = -1,
    /**
     * 排序类型
     */
    var sortType: Int = 3
)

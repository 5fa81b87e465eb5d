/*
 * Immutable model of one page of an account's follow records, with summary info and the page's
 * items.
 */
package com.evretra.bls.market.documentary.model

data class AccountFollowListBean(
    val extraInfo: ExtraInfo,
    val items: List<Item>,
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int
) {
    data class ExtraInfo(
        val currency: String,
        val followAccountId: Long,
        val maxProfit: Double,
        val minProfit: Double
    )

    /**
     * Unlike the other fields, currency and time are var, so they can be reassigned after the item
     * is built.
     */
    data class Item(
        val dateTime: String,
        val lots: Double,
        val profit: Double,
        val ticketCount: Int,

        var currency:String,
        var time:Long
    )
}

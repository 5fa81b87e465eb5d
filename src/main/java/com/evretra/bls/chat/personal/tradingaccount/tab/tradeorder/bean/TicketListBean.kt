/*
 * Carries one page of tickets with its paging counts and optional ExtraInfo summary figures.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean

import com.evretra.bls.uilib.module.niu.entity.Ticket

data class TicketListBean(
    val extraInfo: ExtraInfo?,
    val items: List<Ticket>,
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int,
)

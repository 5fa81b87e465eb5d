package com.evretra.bls.uilib.module.niu.entity

/**
 * One page of Ticket items with paging counters and aggregate ExtraInfo.
 */
data class OrderListBean(
    val extraInfo: ExtraInfo,
    val items: List<Ticket>,
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int
)

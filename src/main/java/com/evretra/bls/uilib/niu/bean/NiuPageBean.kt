/*
 * Holds one page of items of type M with optional paging counters.
 */
package com.evretra.bls.uilib.niu.bean

data class NiuPageBean<M>(
    val items: MutableList<M> = ArrayList(),
    val pageSize: Int?,
    val pageIndex: Int?,
    val totalPages: Int?,
    val totalRecords: Int?
)

/*
 * Holds one page of a paged result: its items, page position and size, overall totals, and
 * optional attached figures.
 */
package com.evretra.commonlib.entity

/**
 * pageDatas defaults to an empty list, and attach can be assigned after construction.
 */
data class ApiPageBean<T>(
        val pageDatas: MutableList<T> = ArrayList(),
        val pageIndex: Int,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int,
        var attach: AttachBean? = null
)

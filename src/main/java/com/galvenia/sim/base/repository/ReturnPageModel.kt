/*
 * Holds one page of results with its index, size, total count and page count.
 */
package com.galvenia.sim.base.repository

data class ReturnPageModel<T>(
    val data: T,
    val attach: Any,
    val index: Int,
    val size: Int,
    val total: Int,
    val totalPage: Int
)

/*
 * Sort direction, ascending or descending, for fetched messages.
 */
package com.galvenia.sim.base.service

enum class SIMFetchMessageOrder {
    /**
     * 升序排序
     */
    Asc,
    /**
     * 降序排序
     */
    Desc
}

/*
 * Carries one page of list items together with its paging counters.
 */
package com.evretra.bls.vip.signal.history.entity

data class PageBean<T>(
		var pageDatas: MutableList<T> = ArrayList(),
		val pageIndex: Int,
		val pageSize: Int,
		val totalCount: Int,
		val totalPage: Int,
		var attach: String? = null
) {
	/**
	 * A pageIndex of 3 with a totalPage of 3 gives true, while a pageIndex of 2 gives false.
	 */
	fun isNoMoreData(): Boolean = pageIndex >= totalPage
}

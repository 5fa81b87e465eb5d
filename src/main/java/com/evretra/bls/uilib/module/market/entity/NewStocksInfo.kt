/*
 * Bundles the request conditions for one page of new-stock listings; pageSize is 20 unless given.
 */
package com.evretra.bls.uilib.module.market.entity

/**
 *
 * 主要用于管理请求的条件
 */
data class NewStocksInfo(
	val marketId:String,
	val pageIndex: Int,
	val sortBy: Int,
	val sortOrder: Int,
	val type:Int,
	val pageSize: Int = 20 // 默认大小20

) {
	
	/**
	 * 唯一标识
	 */
	val key:String
		get() = "type = $type ; sortBy = $sortBy ; sortOrder = $sortOrder"
	/**
	 * 是否相同
	 */
	fun compare(curType:Int,curSortBy:Int,curSortOrder:Int,curPageIndex:Int):Boolean{
		// Unlike key, this also checks pageIndex, while marketId and pageSize are ignored by both.
		return curType == type && curSortBy==sortBy && curSortOrder == sortOrder && curPageIndex == pageIndex
	}
	
	
}

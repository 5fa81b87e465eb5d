package com.evretra.bls.uilib.module.market.entity

/**
 *  热图筛选条件
 */
data class HeatmapFilterBean(
	val marketId:String,
    @ChangeRateLimitType
    val changeRateLimit:Int,
    @HeatMapSortType
    val sortType:Int,
    @ChangeRateLimitUnit
    val changeRateLimitType:Int?,
    val size:Int? = null // 自定义显示个数
)

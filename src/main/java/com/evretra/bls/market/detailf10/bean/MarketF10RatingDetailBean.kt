/*
 * Carries three nullable Int fields (layoutType, detailLayout, langId) alongside a non-null list
 * of DetailModelList entries.
 */
package com.evretra.bls.market.detailf10.bean

data class MarketF10RatingDetailBean(
    val layoutType:Int?,
    val detailLayout: Int?,
    val langId: Int?,
    val detailModelList: List<DetailModelList>
)

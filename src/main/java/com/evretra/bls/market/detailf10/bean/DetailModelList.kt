/*
 * Bundles a non-null StockModelBean list with one non-null RatingBean so both can be passed as a
 * single value.
 */
package com.evretra.bls.market.detailf10.bean

import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.uilib.entity.StockModelBean

data class DetailModelList(
    val stockModelList: List<StockModelBean>,
    val ratingInfo: RatingBean
)

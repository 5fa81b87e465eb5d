/*
 * Pairs a list of rating entries with a language id.
 */
package com.evretra.bls.market.detail.main.tab.information.rating

class RatingDetailBean(
    /**
     * 详情列表
     */
    val ratingDetailModelList: List<RatingBean>,
    val langId: Int,
) {
}

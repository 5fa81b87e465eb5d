/*
 * Holds one stock rating change; every field is nullable, and the presenter takes the last item's
 * pubTime as the next page cursor.
 */
package com.evretra.bls.market.marketmain.rating.model

data class RatingChangeBean(
    val stockId: String?,
    val stockName: String?,
    val symbol: String?,
    val analyst: String?,
    val otherType: Int?,
    val adjustedPtCurrent: String?,
    val adjustedPtPrior: String?,
    val currentState: Int?,
    val priorState: Int?,
    val ratingCurrent: String?,
    val ratingPrior: String?,
    val pubTime: Long?
)

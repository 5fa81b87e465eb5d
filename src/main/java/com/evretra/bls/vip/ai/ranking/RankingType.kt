/*
 * Source-retained annotation whose companion holds the week, month and year ranking codes.
 */
package com.evretra.bls.vip.ai.ranking

@Retention(AnnotationRetention.SOURCE)
annotation class RankingType {
    companion object{
        const val RANKING_WEEK = 1
        const val RANKING_MONTH = 2
        const val RANKING_YEAR = 3
    }
}

/*
 * Defines integer codes for the amount-level filter options. It provides a list of all codes in
 * display order, and a lookup that turns a code into its localized title.
 */
package com.evretra.bls.market.cryptocurrency.bean

import com.evretra.bls.market.R
import com.galvenia.common.utils.BLResUtils

@Retention(AnnotationRetention.SOURCE)
annotation class AmountLevel {

    companion object {
        const val LEVEL_ALL = -1
        const val LEVEL_10K = 1
        const val LEVEL_100K = 2
        const val LEVEL_1M = 3

        fun getAllLevel(): List<Int> {
            return mutableListOf(LEVEL_ALL, LEVEL_10K, LEVEL_100K, LEVEL_1M)
        }
        /**
         * Every code except the three sized levels, including LEVEL_ALL, gets the unlimited-amount
         * title.
         */
        fun getTitle(level: Int): String {
            return when (level) {
                LEVEL_10K -> BLResUtils.getString(R.string.amount_level_10k)
                LEVEL_100K -> BLResUtils.getString(R.string.amount_level_100k)
                LEVEL_1M -> BLResUtils.getString(R.string.amount_level_1m)
                LEVEL_ALL -> BLResUtils.getString(R.string.market_unlimited_amount)
                else -> BLResUtils.getString(R.string.market_unlimited_amount)
            }
        }


    }

}

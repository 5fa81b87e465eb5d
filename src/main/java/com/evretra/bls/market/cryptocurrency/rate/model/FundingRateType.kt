/*
 * Defines the integer codes for funding-rate time ranges as a source-only IntDef annotation, so
 * Lint can check that annotated parameters get one of the five constants. The companion object
 * turns a code into its localized label and lists every code in display order.
 */
package com.evretra.bls.market.cryptocurrency.rate.model

import androidx.annotation.IntDef
import com.galvenia.common.utils.BLResUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(FundingRateType.DAY1, FundingRateType.DAY7, FundingRateType.DAY30, FundingRateType.YEAR, FundingRateType.REAL)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class FundingRateType (){
    companion object {
        const val REAL: Int = 1
        const val DAY1: Int = 2
        const val DAY7: Int = 3
        const val DAY30: Int = 4
        const val YEAR: Int = 5

        /**
         * Any value outside the five constants gives an empty label instead of failing.
         */
        fun getName(period : Int) : String {
            return when (period) {
                REAL -> BLResUtils.getString(com.evretra.bls.market.R.string.table_now)
                DAY1 -> BLResUtils.getString(com.evretra.bls.market.R.string.table_1day)
                DAY7 -> BLResUtils.getString(com.evretra.bls.market.R.string.table_7days)
                DAY30 -> BLResUtils.getString(com.evretra.bls.market.R.string.table_30days)
                YEAR -> BLResUtils.getString(com.evretra.bls.market.R.string.table_1year)
                else -> ""
            }
        }

        fun getAll() : MutableList<Int> {
            // Each call builds a new mutable list with REAL first, so a caller can change it
            // without affecting other callers.
            return mutableListOf(REAL, DAY1, DAY7, DAY30, YEAR)
        }

    }
}

/*
 * Defines a source-only Int marker for the contract kind, USD or STANDARD, with helpers to get
 * each kind's label and to list both kinds.
 */
package com.evretra.bls.market.cryptocurrency.rate.model

import com.evretra.bls.market.R
import com.galvenia.common.utils.BLResUtils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * With SOURCE retention the annotation is gone after compilation, so nothing checks at runtime
 * that an Int is one of these constants.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class FundingRateContractType{
    companion object {
        const val USD: Int = 1
        const val STANDARD: Int = 2


        /**
         * Any value other than USD or STANDARD yields an empty string rather than an error.
         */
        fun getName(@FundingRateContractType period: Int): String {
            return when (period) {
                USD -> BLResUtils.getString(R.string.market_contract_usd)
                STANDARD -> BLResUtils.getString(R.string.market_contract_currency)
                else -> ""
            }
        }


        /**
         * Builds a new list on each call, in the order USD, STANDARD.
         */
        fun getAll(): List<Int> {
            return mutableListOf(USD, STANDARD)
        }
    }
}

/*
 * Marks string parameters, fields and functions as one of three margin currency codes, and its
 * companion lists those codes and maps each one to a display string resource.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.bean

import com.evretra.bls.market.R
import com.evretra.bls.uilib.utils.ext.getString

/**
 * 合约本位类型
 */
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * With SOURCE retention the annotation guides only the compiler and IDE and is absent at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ContractBasisRiskType {
    companion object {
        /**
         * USDT
         */
        const val USDT: String = "USDT"

        /**
         * USDC 标准
         */
        const val USDC: String = "USDC"

        /**
         * USD 标准
         */
        const val USD: String = "USD"

        /**
         * Each call builds a new mutable list in USDT, USDC, USD order, so a caller can change it
         * without affecting other callers.
         */
        fun getAllType() = mutableListOf(
            USDT,
            USDC,
            USD,
        )


        /**
         * 获取类型显示名称
         */
        fun getName(type: String): String {
            if (type == USDT) {
                return getString(R.string.digital_usdt_standard)
            } else if (type == USDC) {
                return getString(R.string.digital_usdc_standard)
            }
            // Any other value, including USD and unknown codes, gets the generic currency-standard
            // name.
            return getString(R.string.digital_currency_standard)
        }
    }
}

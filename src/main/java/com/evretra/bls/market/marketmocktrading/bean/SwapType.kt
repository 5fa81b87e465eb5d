/*
 * Declares an annotation marking a field or type as holding one of nine integer swap modes, 0 to
 * 8, defined as companion constants.
 */
package com.evretra.bls.market.marketmocktrading.bean

/**
 * Runtime retention keeps the marker visible to reflection.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class SwapType {
    /**
     * Codes 7 and 8 are percentages of close or open price; the rest name a point or currency
     * basis.
     */
    companion object {
        /**
         * 点数
         */
        const val BY_POINT = 0

        /**
         * 基础货币
         */
        const val BY_BASE_CURRENCY = 1

        /**
         * 盈亏货币
         */
        const val BY_PROFIT_AND_LOSS_CURRENCY = 2

        /**
         * 预付货币
         */
        const val BY_ADVANCE_PAYMENT_CURRENCY = 3

        /**
         * 保证金货币
         */
        const val BY_DEPOSIT_CURRENCY = 4

        /**
         * 以USD计
         */
        const val BY_USD_CURRENCY = 5

        /**
         * 指定货币
         */
        const val BY_SPECIFY_CURRENCY = 6

        /**
         * 百分比（以平仓价计）
         */
        const val BY_PERCENTAGE_CLOSE_PRICE = 7

        /**
         * 百分比（以开仓价计）
         */
        const val BY_PERCENTAGE_OPEN_PRICE = 8
    }
}

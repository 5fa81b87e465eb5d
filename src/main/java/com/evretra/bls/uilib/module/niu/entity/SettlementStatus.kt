/*
 * Integer codes for settlement states, held as constants on an annotation that applies to types
 * and is kept at runtime.
 */
package com.evretra.bls.uilib.module.niu.entity

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class SettlementStatus {
    /**
     * The numbers do not follow stage order (waiting is 1, settling is 3), so compare codes by
     * equality only.
     */
    companion object {
        /**
         * 无待结算
         */
        const val STATUS_NO_SETTLE = 4

        /**
         * 待结算
         */
        const val STATUS_WAIT_SETTLE = 1

        /**
         * 结算中
         */
        const val STATUS_SETTLING = 3

        /**
         * 已结算
         */
        const val STATUS_SETTLED = 2
    }
}

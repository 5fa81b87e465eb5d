/*
 * Runtime-retained marker for Int fields holding commission charge-time codes.
 */
package com.evretra.bls.market.marketmocktrading.bean

/**
 * 佣金计费时间
 */
@Target(AnnotationTarget.FIELD,AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class CommissionsTiming {
    /**
     * Codes start at 1, one above the server's pay_time values.
     */
    companion object {
        //开仓
        const val OPEN = 1

        //平仓
        const val CLOSE = 2

        //开仓平仓
        const val OPEN_AND_CLOSE = 3
    }
}

/*
 * Stock status codes kept as Int constants (normal 0, suspension 1, delisted 2). SOURCE retention
 * keeps the annotation itself out of compiled classes.
 */
package com.evretra.bls.uilib.entity

/**
 * Description : 股票状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StockStatus {
    companion object {

        /**
         * 正常
         */
        const val NORMAL = 0
        /**
         * 停牌
         */
        const val SUSPENSION = 1

        /**
         * 退市
         */
        const val DELISTED = 2
    }
}

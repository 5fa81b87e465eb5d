/*
 * Integer codes one through six for market data categories, such as position quantity or
 * liquidation; the annotation is retained at runtime.
 */
package com.evretra.bls.market.cryptocurrency.bean

/** 数据类型 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExchangeType {

    companion object {
        const val POSITION_QUANTITY = 1
        const val MAJOR_POSITION_PEOPLE = 2
        const val MAJOR_POSITION_QUANTITY = 3
        const val CONTRACT_BASIS = 4
        const val HISTORY_AMOUNT_RATE = 5
        const val LIQUIDATION = 6

    }

}

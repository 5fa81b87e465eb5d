/*
 * Runtime-retained IntDef that restricts an Int to four ordering codes; ascending is 0 and
 * descending is 1, while 2 is a separate default-descending code.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    OrderType.orderNo,
    OrderType.orderDown,
    OrderType.orderUp,
    OrderType.orderDefault
)
annotation class OrderType {

    companion object {
        /**
         * -1 sits outside the other three codes.
         */
        const val orderNo = -1

        /**
         * 降序
         */
        const val orderDown = 1

        /**
         * 升序
         */
        const val orderUp = 0

        /**
         * 降序，默认
         */
        const val orderDefault = 2

    }
}

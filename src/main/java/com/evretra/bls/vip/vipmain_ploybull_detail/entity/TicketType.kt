/*
 * Defines the allowed ticket request type codes as an Android IntDef annotation, so lint checks
 * that annotated parameters, fields and functions use only these constants.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import androidx.annotation.IntDef

/**
 * 出资人单子请求的类型
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@IntDef(
        TicketType.ALL,
        TicketType.MARKET_ORDERS,
        TicketType.PENDING_ORDER,
        TicketType.ALL_HISTORY,
        TicketType.DEPOSIT,
        TicketType.CREDITS,
        TicketType.INOUT_ALL
)
/**
 * SOURCE retention keeps the annotation out of the class files, so the check happens only when the
 * code is compiled or linted.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TicketType {
        /**
         * The codes are not consecutive, so callers must use these names rather than counting up
         * from 0.
         */
        companion object {
                /**
                 * 0：全部订单
                 */
                const val ALL = 0

                /**
                 * 市价订单
                 */
                const val MARKET_ORDERS = 1

                /**
                 * 挂单
                 */
                const val PENDING_ORDER = 2

                /**
                 * 历史订单
                 */
                const val ALL_HISTORY = 3

                /**
                 * 存款
                 */
                const val DEPOSIT = 4

                /**
                 * 信用
                 */
                const val CREDITS = 8

                /**
                 * 存取总额
                 */
                const val INOUT_ALL = 12
        }
}

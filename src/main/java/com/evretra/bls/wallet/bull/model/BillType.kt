/*
 * Integer bill-type codes kept in an annotation's companion, which BullCoinDetailTabHelp uses as
 * tab ids.
 */
package com.evretra.bls.wallet.bull.model

import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class BillType {
    companion object {
        //全部
        const val BILL_ALL_BALANCE = 6
        /**
         * There are two "all" ids: 7 heads the bull-coin tabs, while 6 heads the balance tabs.
         */
        const val BILL_ALL_BULL = 7
        //入账
        const val BILL_INCOME = 1
        //出账
        const val BILL_EXPENDITURE = 2
        //退款
        const val BILL_REFUND = 3
        //提现
        const val BILL_WITHDRAW = 4
        //充值
        const val BILL_RECHARGE = 5

        const val BILL_TICKET = 8
    }
}

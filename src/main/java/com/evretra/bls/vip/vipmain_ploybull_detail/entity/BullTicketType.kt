/*
 * Defines a source-only IntDef for order types 0 to 7, plus two lookups that turn a type into
 * display text. getDepositTitle returns a localized string from resources, while getTypeText
 * returns fixed English labels. Both return an empty string for any Int outside 0..7. Callers can
 * annotate an Int with this annotation so that lint rejects values not in the set.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import androidx.annotation.IntDef
import com.evretra.bls.vip.R
import com.galvenia.common.utils.BLStringUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 订单类型定义
 */

@IntDef(
    BullTicketType.TICKET_BUY,
    BullTicketType.TICKET_SELL,
    BullTicketType.TICKET_BUY_LIMIT,
    BullTicketType.TICKET_SELL_LIMIT,
    BullTicketType.TICKET_BUY_STOP,
    BullTicketType.TICKET_SELL_STOP,
    BullTicketType.TICKET_BALANCE,
    BullTicketType.TICKET_CREDIT
)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * With SOURCE retention the check happens only at compile time and the annotation is absent at
 * runtime, so reflection cannot read it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class BullTicketType {
    companion object {
        const val TICKET_BUY = 0  //buy
        const val TICKET_SELL = 1  //sell
        const val TICKET_BUY_LIMIT = 2  //buylimit
        const val TICKET_SELL_LIMIT = 3  //selllimit
        const val TICKET_BUY_STOP = 4  //buystop
        const val TICKET_SELL_STOP = 5  //sellstop
        const val TICKET_BALANCE = 6  //balance
        const val TICKET_CREDIT = 7  //credit


        /**
         * Maps a ticket type to a localized title through BLStringUtils, where types 0 and 1 use
         * the payment and withdrawal strings. For example, 7 yields the credit position string,
         * and unknown values such as 8 or -1 fall through to the empty string.
         */
        fun getDepositTitle(type: Int): String {
            return when (type) {
                TICKET_BUY -> {
                    BLStringUtils.getString(R.string.vip_strategy_payment)!!
                }
                TICKET_SELL -> {
                    BLStringUtils.getString(R.string.vip_strategy_withdrawal)!!
                }
                TICKET_BUY_LIMIT -> {
                    BLStringUtils.getString(R.string.vip_strategy_buy_limit_pending_position)
                }
                TICKET_SELL_LIMIT -> {
                    BLStringUtils.getString(R.string.vip_strategy_sell_limit_pending_position)
                }
                TICKET_BUY_STOP -> {
                    BLStringUtils.getString(R.string.vip_strategy_buy_stop_pending_position)
                }
                TICKET_SELL_STOP -> {
                    BLStringUtils.getString(R.string.vip_strategy_sell_stop_pending_position)
                }
                TICKET_BALANCE -> {
                    BLStringUtils.getString(R.string.vip_strategy_balance_position)
                }
                TICKET_CREDIT -> {
                    BLStringUtils.getString(R.string.vip_strategy_credit_position)
                }
                else -> {
                    ""
                }

            }
        }

        /**
         * Returns fixed English labels that bypass resources and so stay the same in every locale.
         * For example, 2 gives "Buy limit" and 9 gives "".
         */
        fun getTypeText(type: Int): String {
            return when (type) {
                TICKET_BUY -> {
                    "Buy"
                }
                TICKET_SELL -> {
                    "Sell"
                }
                TICKET_BUY_LIMIT -> {
                    "Buy limit"
                }
                TICKET_SELL_LIMIT -> {
                    "Sell limit"
                }
                TICKET_BUY_STOP -> {
                    "Buy stop"
                }
                TICKET_SELL_STOP -> {
                    "Sell stop"
                }
                TICKET_BALANCE -> {
                    "Balance"
                }
                TICKET_CREDIT -> {
                    "Credit"
                }
                else -> {
                    ""
                }

            }
        }

    }


}

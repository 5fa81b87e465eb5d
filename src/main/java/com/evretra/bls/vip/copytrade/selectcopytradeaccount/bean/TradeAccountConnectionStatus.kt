/*
 * Maps integer connection codes 0 to 2 to enum states.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

//账户连接状态 0:未知 1:正常 2:异常
enum class TradeAccountConnectionStatus(val index: Int) {
    UNKNOWN(0),
    NORMAL(1),
    ABNORMAL(2);

    companion object {
        /**
         * Unmatched codes, such as 7, return UNKNOWN.
         */
        fun fromIndex(index: Int) = values().firstOrNull { it.index == index } ?: UNKNOWN
    }
}

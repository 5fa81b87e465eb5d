/*
 * Maps integer codes to broker server states; lookup scans every entry by its index.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

/**
 * 交易服务器状态
 */
enum class BrokerServerStatus(val index: Int) {

    /**
     * 未知
     */
    UNKNOWN(0),

    /**
     * 正常
     */
    NORMAL(1),

    /**
     * 热门
     */
    HOT(2),

    /**
     * 停服
     */
    FORBID(3),
    ;

    companion object {
        fun fromIndex(index: Int): BrokerServerStatus {
            // Unmatched codes, such as 7 or -1, return UNKNOWN rather than null.
            return (BrokerServerStatus.values().find {  index== it.index}) ?: UNKNOWN
        }
    }

}

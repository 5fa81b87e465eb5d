/*
 * Names four full-screen web page kinds; entries carry no extra data.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

enum class FullScreenWebPageEnum {

    /**
     * 钱包
     */
    WALLET,

    /**
     * 订阅页
     */
    SUBSCRIBE,

    /**
     * 我的订阅
     */
    MY_SUBSCRIBE,

    /**
     * 其它
     */
    OTHER,
}

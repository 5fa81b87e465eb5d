/*
 * Signal direction with Int codes 0 to 5; NONE(5) follows the neutral, buy, sell and strong
 * variants.
 */
package com.evretra.bls.market.detail.indicator

enum class Direction(val value: Int = 0) {
    /**
     * 中立
     */
    NEUTRAL(0),
    /**
     * 买入
     */
    BUY(1),
    /**
     * 卖出
     */
    SELL(2),
    /**
     * 强买
     */
    BUY_STRONG(3),
    /**
     * 强卖
     */
    SELL_STRONG(4),
    NONE(5);
}

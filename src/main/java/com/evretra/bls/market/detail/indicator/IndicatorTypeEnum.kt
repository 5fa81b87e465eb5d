/*
 * Indicator kind with Int codes: candle is 1, chart signal is 2.
 */
package com.evretra.bls.market.detail.indicator

enum class IndicatorTypeEnum(val value: Int) {
    CANDLE(1),
    CHART_SIGNAL(2);
}

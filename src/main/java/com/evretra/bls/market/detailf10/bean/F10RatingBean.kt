/*
 * Holds one analyst rating snapshot: vote counts per recommendation, a target mean price and a
 * code string. The getters derive buy and sell shares of the total, the upside from curPrice to
 * the target, and a localized direction label. curPrice is not in the constructor, so it must be
 * set afterwards before chgRate can return a value.
 */
package com.evretra.bls.market.detailf10.bean

import com.evretra.bls.market.R
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 预测评级
 */
data class F10RatingBean(
    val date: String,
    /**
     * 强买
     */
    val recommendationBuy: Int,
    /**
     * 持有
     */
    val recommendationHold: Int,
    /**
     * 超强买入
     */
    val recommendationOver: Int,
    /**
     * 卖出
     */
    val recommendationSell: Int,
    /**
     * 总和
     */
    val recommendationTotal: Int,
    /**
     * 强卖
     */
    val recommendationUnder: Int,
    /**
     * 目标价
     */
    val targetMeanPrice: BigDecimal?,
    val text: String
) {
    /** 购买率 **/
    val buyRate: Float
        get() {
            // With no votes this returns 1f instead of dividing by zero. Example: buy 3, over 1,
            // total 8 gives 4/8 = 0.5.
            return if (recommendationTotal == 0) {
                1f
            } else {
                (recommendationBuy + recommendationOver) * 1f / recommendationTotal
            }
        }

    /** 售出率 **/
    val sellRate: Float
        get() {
            // The zero total is guarded the same way. Example: sell 1, under 1, total 4 gives 0.5.
            return if (recommendationTotal == 0) {
                1f
            } else {
                (recommendationSell + recommendationUnder) * 1f / recommendationTotal
            }
        }

    /** 上涨空间 **/
    val chgRate: Double?
        get() {
            // A zero price would make the divide below fail, so it yields null like a missing
            // price or target.
            if (curPrice == null || curPrice==0.0 || targetMeanPrice == null)
                return null

            // Going through toString gives BigDecimal the double's short decimal text, not its
            // exact binary expansion.
            val curPriceBida: BigDecimal? = BigDecimal(curPrice.toString())
            val tagetPriceBida = targetMeanPrice

            // Computes (target − current) / current, rounded half-up to five places. Example:
            // target 110 and price 100 give 0.1.
            return tagetPriceBida.subtract(curPriceBida)
                .divide(curPriceBida, 5, RoundingMode.HALF_UP)
                .toDouble()
        }
    /** 当前价格 **/
    var curPrice: Double? = null

    /** 精度 **/
    var precision: Int = 1

    /** 方向 **/
    val direction: String
        get() = when (text) {
            "0" -> BLResUtils.getString(R.string.forex_signal_strong_buy)
            "1" -> BLResUtils.getString(R.string.forex_signal_buy)
            "2" -> BLResUtils.getString(R.string.market_hold)
            "3" -> BLResUtils.getString(R.string.forex_signal_sell)
            "4" -> BLResUtils.getString(R.string.forex_signal_strong_sell)
            else -> "- -"
        }
}

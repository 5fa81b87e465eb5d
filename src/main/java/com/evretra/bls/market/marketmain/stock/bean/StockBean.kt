/*
 * Extends a market quote value with company fundamentals and derives valuation ratios from the
 * live price. On each push, onPushEvent recomputes static P/E, price-to-book, year-to-date change
 * and dividend yield from curPrice and the stored base fields. Those base fields must be set
 * before pushes arrive, or the ratios stay null. getByQuoteFiledId then turns a numeric field id
 * into a display string, reading both the derived ratios and values inherited from the base class,
 * with "- -" as the placeholder.
 */
package com.evretra.bls.market.marketmain.stock.bean

import com.evretra.bls.market.R
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal
import java.math.RoundingMode

class StockBean : MarketStockValueBean() {
    var firstClose: BigDecimal? = null
    var yearClose: BigDecimal? = null//去年收盘价，ytd需要
    var netAsset: BigDecimal? = null//每股净资产，市净率需要
    var annualEps: BigDecimal? = null//年度每股收益，市盈率需要
    var dividend: BigDecimal? = null//年度分红，股息需要

    var dividendRatio: BigDecimal? = null//股息ratio
    var pdRatio: BigDecimal? = null//市净率ratio
    var peLyr: BigDecimal? = null//市盈率（静）

    var interestRate: BigDecimal? = null//利息率
    var interest: BigDecimal? = null//利息
    var interestUpdateTime: Long = 0//利息更新标记


    override fun onPushEvent() {

        try {
            curPrice?.let {
                val bdCurPrice = BigDecimal.valueOf(it)
                // A zero or null EPS yields null rather than an ArithmeticException, which also
                // clears any earlier value; e.g. price 40 over EPS 2 gives 20 at scale precision.
                peLyr =
                    annualEps?.takeIf { e -> e.signum() != 0 }
                        ?.let { e -> bdCurPrice.divide(e, precision, RoundingMode.HALF_UP) }
                pdRatio = netAsset?.takeIf { e -> e.signum() != 0 }
                    ?.let { e -> bdCurPrice.divide(e, precision, RoundingMode.HALF_UP) }

                // Price 40 against last year's close 32 gives (40 - 32) / 32 = 0.25; if the
                // resulting string cannot be parsed, the old ytd is kept.
                yearClose?.let { y ->
                    ytd =
                        BigDecimal(it.toString()).subtract(y)
                            .divide(y, precision, RoundingMode.HALF_UP)
                            .toPlainString()
                            .toDoubleOrNull()
                            ?: ytd
                }


                // A zero price skips this update and leaves the previous dividendRatio in place.
                if (it != 0.0 && dividend != null) {
                    // The quotient has a scale of 3, e.g. dividend 1.20 over price 40
                    // gives 0.030.
                    dividendRatio = dividend!!.setScale(3).divide(BigDecimal(it.toString()), RoundingMode.HALF_UP)
                }
            }

        } catch (e: Exception) {
            // Any failure, for example from setScale or divide, is logged and swallowed, so fields
            // assigned before it keep their new values while later ones stay stale.
            LogUtil.printException(e)
        }

    }

    /**
     * Ids not listed below fall through to the "- -" placeholder.
     */
    override fun getByQuoteFiledId(quoteId: Int): String? {

        return when (quoteId) {
            47 -> {//CN: 现价
                curPrice.parseMarketDouble(precision)
            }

            72 -> {
                totalMarket.formatBigDataStr()
            }

            66 -> {//区间涨跌幅
                ytd.parseMarketPercent()
            }
            74 -> {//股息ratio
                if (dividendRatio == null||dividendRatio?.signum() == 0) {
                    "- -"
                } else {
                    "${dividendRatio?.toDouble().parseMarketDouble(3)}%"
                }
            }
            75 -> {//市净率
                // Only a zero ratio becomes the placeholder here; a null one is passed on to
                // parseMarketDouble as null.
                if (pdRatio?.signum() == 0) {
                    "- -"
                } else {
                    pdRatio?.toDouble().parseMarketDouble(2)
                }
            }
            82 -> {//每家股息
                if (dividend?.signum() == 0) {
                    "- -"
                } else {
                    dividend?.toDouble().parseMarketDouble(3)
                }
            }
            73 -> {//市盈率(静)
                if (peLyr?.signum() == 0) {
                    "- -"
                } else {
                    // A negative P/E, which comes from negative EPS, shows a localized string
                    // resource instead of a number.
                    if (peLyr != null && peLyr!!.toDouble() < 0.0) {
                        BLResUtils.getString(R.string.news_for_analyst_order_loss)
                    } else {
                        peLyr?.toDouble().parseMarketDouble(2)
                    }
                }
            }
            39 -> {
                changeRateAsDouble.parseMarketPercent()
            }
            65 -> {
                changeAsDouble.parseMarketDouble(precision, showPlus = true)
            }
            44 -> {
                volAsDouble.formatBigDataStr()
            }
            34 -> {
                turnOverAsDouble.formatBigDataStr()
            }
            else -> {
                "- -"
            }
        }
    }
}

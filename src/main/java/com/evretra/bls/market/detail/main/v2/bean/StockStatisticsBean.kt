/*
 * Holds a stock's statistics and recomputes amplitude, market caps, P/E ratios, dividend ratio,
 * P/B ratio and turnover from each real-time quote passed to syncRealTimeData. The running high
 * and low fields only ever widen, so across repeated calls the amplitude uses the most extreme
 * values seen. Most derived fields keep their previous value when an input is missing or zero.
 * peLyr and pbRatio are the exception: they are reset to null whenever a current price is present.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.uilib.constants.MarketConstants
import java.math.BigDecimal

/**
 * @description: 会根据实时数据更改以下变量或字段
 * 换手率
 * 市盈率
 * 流通市值
 * 总市值
 * 股息率
 */
class StockStatisticsBean constructor(
    val stockId: String = "",//股票ID
    var amplitudePrice: String = "",//振幅
    var dividendRatio: BigDecimal? = null,//股息率
    val dividend: Double? = null,// 股息占比
    var outstandingMarketCap: Double? = null,//发行量流通市值
    val outstandingShares: Long? = null,//流通股数
    var pbRatio: Double? = null,//市净率
    var peLyr: Double? = null,//市盈率（最近财年）
    var peTtm: Double? = null,//市盈率（TTM）
    val priceAverage: Double? = null,//股价 平均
    val priceHighestHistory: Double? = null,//股价 历史最高
    val priceLowestHistory: Double? = null,//股价 历史最低
    var ratioTurnover: BigDecimal? = null,//换手率
    var totalMarketCap: Double? = null,//市值
    val totalShares: Long? = null,//总股数
    val revenue: Double? = null,//TTM营业收入 Revenue (TTM)
    val dilutedEPS: Double? = null,//摊薄后每股收益 Diluted (TTM)
    val dividendPerShare: Double? = null,//股息 DPS (Annual)
    val volumeAverage3month: Double? = null,//3个月平均成交量
    val netAsset: Double? = null,//每股净资产

    val dilutedEPSQuarter: Double? = null,//稀释后每股收益（季度）Diluted EPS (Quarter)
    val priceLastClose: BigDecimal? = null // 前收盘
) {
    //以下变量用于计算振幅，只保留出现过的最低/最高值
    var minLow: Double? = null//最低
        set(value) {
            // A null value, or one not below the stored minimum, is ignored. For example, lows of
            // 10.2 and then 10.5 leave 10.2.
            if (value != null && (field == null || value < field!!)) {
                field = value
            }
        }
    /**
     * This mirrors minLow: only a larger non-null value replaces the stored maximum.
     */
    var maxHigh: Double? = null//最高
        set(value) {
            if (value != null && (field == null || value > field!!)) {
                field = value
            }
        }


    /**
     * The extremes are fed first so the amplitude below sees the updated range. Quotes whose
     * mainType is not a stock stop after that step, so only the extremes are tracked for them.
     */
    fun syncRealTimeData(bean: MarketStockValueBean) {
        maxHigh = bean.high
        minLow = bean.low
        if (!MarketConstants.isStock(bean.mainType))
            return
        //振幅
        //最高价-最低价
        //振幅计算方法=(最高价-最低价 )/前日收盘价 ×100%
        maxHigh?.let { max ->
            minLow?.let { min ->
                if (min == 0.0 || bean.prePrice == 0.0) {
                    // A zero low or a zero previous close shows the placeholder instead of
                    // dividing by zero. Otherwise, a max of 12, a min of 10 and a prePrice of 10
                    // give 20, which is formatted to 2 digits.
                    amplitudePrice = "- -"
                } else {
                    // A null prePrice leaves amplitudePrice unchanged.
                    bean.prePrice?.let {
                        amplitudePrice = parseMarketDouble((max - min) / bean.prePrice!! * 100, 2)
                    }
                }
            }
        }
        //发行量流通市值 = 当前价格*流通股总额
        bean.curPrice?.let { curPrice ->
            outstandingShares?.let { shares ->
                outstandingMarketCap = shares * curPrice
            }
            // Long times Double yields a Double market cap.
            totalShares?.let { shares ->
                totalMarketCap = shares * curPrice
            }
            //市盈率
            peLyr = if (dilutedEPS == null || dilutedEPS == 0.0)
                // This is reset to null rather than kept stale when the EPS is missing or zero.
                null
            else
                curPrice / dilutedEPS
            //股息率 = 股息占比(dividend) / 当前价格
            if (curPrice != 0.0 && dividend != null)
                // Building from the Double's string gives the short decimal form, so 0.5 / 25
                // stores 0.02 rather than a binary expansion. A zero price or a null dividend
                // keeps the old ratio.
                dividendRatio = BigDecimal((dividend / curPrice).toString())

            //市净率=每股市值÷每股净资产
            pbRatio =
                if (netAsset != null && netAsset != 0.0)
                    curPrice / netAsset
                else
                    null
        }

        //换手率：A股按流通股数计算，其余按总股数计算
        if (bean.isStock() && bean.volAsDouble != null) {
            // isZHStock quotes divide volume by outstanding shares, and others by total shares. A
            // volume of 1,000,000 over 50,000,000 shares stores 0.02 as a fraction, not a
            // percentage. Null or zero shares keep the old value.
            if (bean.isZHStock()) {
                if (outstandingShares != null && outstandingShares != 0L)
                    ratioTurnover = BigDecimal((bean.volAsDouble!! / outstandingShares).toString())
            } else {
                if (totalShares != null && totalShares != 0L)
                    ratioTurnover = BigDecimal((bean.volAsDouble!! / totalShares).toString())
            }
        }

        //市盈率（TTM） = 当前价格 / 稀释后每股收益（季度）
        bean.curPrice?.let { curPrice ->
            dilutedEPSQuarter?.let {
                // A zero quarterly EPS leaves peTtm unchanged, unlike peLyr, which becomes null.
                if (dilutedEPSQuarter != 0.0)
                    peTtm = curPrice / dilutedEPSQuarter
            }
        }
    }

}

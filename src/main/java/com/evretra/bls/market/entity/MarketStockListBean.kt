/*
 * Holds one stock's list-row quote and fundamentals and keeps them current from two feeds.
 * copyFrom(MarketStockValueBean) takes the latest price fields and recomputes the ratios (dividend
 * yield, P/B, P/E, year-to-date, market cap) from curPrice and the base values already stored, so
 * those bases must be set before updates arrive. copyFrom(MarketPreOrAfterEvent) routes
 * extended-hours quotes into detail's pre-market or after-hours fields.
 */
package com.evretra.bls.market.entity

import com.evretra.bls.market.event.MarketPreOrAfterEvent

class MarketStockListBean : MarketStockBaseBean(), Cloneable {
    var close: Double? = null
    var change:Double? = null //涨跌额
    var changeRate:Double? = null //涨跌幅
    var dividend: Double? =null  // 股息
    var dividendRatio: Double? = null// 股息率
    var peLyr: Double? =null     //市盈率
    var pdRatio: Double? = null// P/B市净率
    var annualEps: Double? = null  // EPS
    var yearClose: Double? = null// 年初基准收盘价
    var ytd: Double? = null //年初至今涨跌
    var totalShares:Double? = null//总股本
    var netAsset: Double? = null //  净资产
    var totalMarket: Double? = null// 总市值
    var interest: Double? = null
    var interestRate: Double? = null
    var interestUpdateTime: Long?=null
    var utc: Double? = null
    var source:Int? = null
    var avgDailyShareVolume:Double? = null //平均每日成交量
    var daysToCover:Double? = null // 回补天数
    var tradingViewTimeBigPeriod: String? = null
    var tradingViewTime:String? = null
    /**
     * Object.clone makes a shallow copy, so a clone shares the same detail object and
     * extended-hours writes through either copy show in both.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * A null source clears turnOver, vol, change, changeRate and close but keeps detail.
     */
    fun copyFrom(it: MarketStockValueBean?) {
        this.turnOver = it?.turnOver
        this.vol = it?.vol
        if(it?.detail!=null) {
            this.detail = it.detail
        }
        this.change = it?.change?.toDoubleOrNull()
        this.changeRate = it?.changeRate?.toDoubleOrNull()
        this.close = it?.close
        // E.g. curPrice 50, dividend 2 and yearClose 40 give dividendRatio 0.04 and ytd 0.25; each
        // ratio is skipped when its base is null or zero and keeps its old value.
        if (it?.curPrice != null) {
            // 根据股息和股价计算股息率
            if (dividend != null && it.curPrice != 0.0) dividendRatio = dividend!! / it.curPrice!!
            // 根据当前股价和每股净资产计算P/B市净率
            if (netAsset != null && netAsset != 0.0) pdRatio = it.curPrice!! / netAsset!!

            if (annualEps != null && annualEps != 0.0) peLyr = it.curPrice!!/ annualEps!!

            if (yearClose != null && yearClose != 0.0)  ytd =
                (it.curPrice!!- yearClose!!) / yearClose!!
            // 根据总股本和当前股价计算总市值
            if (totalShares != null) totalMarket = totalShares!! * it.curPrice!!
        }
    }
    /**
     * Price, change rate and change are written only when non-null, but time is always written;
     * isPreMarket() picks the side, and nothing is stored when detail is null.
     */
    fun copyFrom(it: MarketPreOrAfterEvent){
        if(it?.close!=null) {
            if(this.isPreMarket()){
                this.detail?.preMarketPrice = it.close
            }else{
                this.detail?.afterMarketPrice = it.close
            }
        }
        if(it?.chgRate!=null) {
            if(this.isPreMarket()){
                this.detail?.preMarketChangeRate = it.chgRate
            }else{
                this.detail?.afterMarketChangeRate= it.chgRate
            }
        }
        if(it?.chg!=null) {
            if(this.isPreMarket()){
                this.detail?.preMarketChange = it.chg
            }else{
                this.detail?.afterMarketChange= it.chg
            }
        }
        if(this.isPreMarket()) {
            this.detail?.preMarketTime = it.time
        }else{
            this.detail?.afterMarketTime = it.time
        }

    }
}

package com.evretra.bls.market.marketmain.newshares.model

import com.evretra.bls.market.entity.MarketStockValueBean
import java.math.BigDecimal

/**
 * The raw string array goes to the parent; these fields start null or zero until set.
 */
class NewStocksBean(data: Array<String>) : MarketStockValueBean(data) {
    var issuePrice: Double? = null//发行价
    var issueMarketValue: BigDecimal? = null//发行市值
    var predictTimeToMarket: Long = 0L//预计上市时间
    var price: Double? = null //最新价
    var allChange: Double = 0.00
    var allChangeRate: Double? = null //总涨幅
    var firstChange: Double = 0.00
    var firstChangeRate: Double? = null
    var firstOpen: Double? = null //首日开盘价
    var issueQuantity: Double = 0.00 //发行数量
    var totalMarketCap: BigDecimal? = null //总市值
    var timeToMarket: Long = 0 //上市时间
    var company: String = ""//公司全名

    /**
     * Quotes are subscribed by stock id, as MarketZMQSubscribeHelper does for a list of beans.
     */
    val subscribeId: String
        get() = stockId
}

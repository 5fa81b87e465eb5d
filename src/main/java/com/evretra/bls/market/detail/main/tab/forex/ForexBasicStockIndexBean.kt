package com.evretra.bls.market.detail.main.tab.forex

/**
 * 股指
 */
data class ForexBasicStockIndexBean(
    val stockName: String?,  //股指名称
    val close: String?,      //最新价格
    val change: String?      //涨跌幅
)

package com.evretra.bls.market.cryptocurrency.positiondata.bean

/**
 * Only time and precision have defaults, so count, price, currencyNow, index and unit must always
 * be passed.
 */
data class ContractDataMarketBean(
        val time: Long = 0,//数据的时间戳
        val count: Double,//数据的值
        val price: Double,//价格
        val currencyNow: String,//当前数据的币种
        val index: Int,//当前数据的均线索引
        var precision: Int = 2,//精度
        var unit: String,//单位  "USDT"  或 "BTC"
)

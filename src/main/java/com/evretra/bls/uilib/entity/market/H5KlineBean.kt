package com.evretra.bls.uilib.entity.market

/**
 * H5 图表用的走势数据 (postCt4Kline 返回的 JSON 对象). 整个对象原样保留 (转回 JSON 时内容不丢),
 * 交给 H5 图表使用; 本地只读 stockId.
 */
class H5KlineBean : HashMap<String, Any?>() {

    /** 标的唯一标识 */
    val stockId: String?
        get() = this["stockId"]?.toString()

    /** 行情源下的品种id */
    val symbolId: String?
        get() = this["symbolId"]?.toString()
}

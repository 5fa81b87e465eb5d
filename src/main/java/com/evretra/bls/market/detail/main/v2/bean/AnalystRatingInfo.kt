package com.evretra.bls.market.detail.main.v2.bean

data class AnalystRatingInfo(
    val numberOfAnalystOpinions: Int = 0, //分析师总数
    val recommendationMean: Double = 0.0, //平均推荐指数
    val recommendationTotal: Int = 0,
    val trend: List<TrendItem>,
    val targetMeanPrice: Double?, //平均目标价
    val stockId: String = "",
    val currentPrice: Double?,//收盘价，当前价
    val targetHighPrice: Double?, //最高目标价
    val targetLowPrice: Double?, //最低目标价

    // 评级 ：计算比例 推荐买入数量、持有数量、高配数量、卖出数量、低配数量
    val recommendationBuy: Int = 0, //推荐买入数量
    val recommendationHold: Int = 0, //持有数量
    val recommendationOver: Int = 0, //高配数量
    val recommendationSell: Int = 0, //卖出数量
    val recommendationUnder: Int = 0, //低配数量
    val recommendationTag: Int = 0, //推荐标签

    val recommendationBuyRate: Double, //评级 推荐买入数量 占比
    val recommendationHoldRate: Double, //评级 持有数量 占比
    val recommendationOverRate: Double, //评级 高配数量 占比
    val recommendationSellRate: Double, //评级 卖出数量 占比
    val recommendationUnderRate: Double //评级 低配数量 占比

) {
    /**
     * Change from the current price to the mean target, as a fraction: close 40 and target 50 give
     * 0.25. Returns null when either price is missing or the close is zero, avoiding division by
     * zero.
     */
    fun yearTargetChange(): Double? {
        val close = currentPrice
        val targetPrice = targetMeanPrice
        return if (close == null || targetPrice == null || close == 0.0) null
        else (targetPrice - close) / close
    }
}

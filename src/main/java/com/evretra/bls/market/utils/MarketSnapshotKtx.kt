package com.evretra.bls.market.utils


/**
 * 后台拉取这些股票的行情快照放入 MarketHelper 缓存（MarketHelperKt.asyncSnapshot）；
 * syncUI 为 true 时同时发出 MarketReceiveDataEvent。空 id 会被去掉。
 */
fun asyncSnapshot(stockIds: List<String?>, syncUI: Boolean = false) {
    MarketHelperKt.asyncSnapshot(stockIds.filterNotNull().filter { it.isNotEmpty() }, syncUI)
}

/**
 * 本地化的百分比（与 MarketFormat.parseMarketLocalizedPercent 相同）
 */
fun parseMarketLocalizedPercent(
    value: Double?,
    withPosSign: Boolean = true,
    digit: Int = 2,
    nonZero: Boolean = false
): String = com.evretra.bls.uilib.utils.market.MarketFormat.parseMarketLocalizedPercent(value, withPosSign, digit, nonZero)

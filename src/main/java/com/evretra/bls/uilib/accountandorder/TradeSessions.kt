package com.evretra.bls.uilib.accountandorder

import java.io.Serializable

/**
 * @property quetes 股票报价的交易时间
 * @property trade 股票交易的交易时间
 * @property afterHours 股票盘后交易时间
 * @property preMarket 股票盘前交易时间
 * @property openCompetition 股票开盘竞价交易时间
 * @property closeCompetition 股票收盘竞价交易时间
 */

class TradeSessions : Serializable {
    /**
     * Each field holds an outer list of groups, and each group is a list of Trade open/close
     * ranges. Any level may be null.
     */
    val quetes: List<List<Trade>>? = null
    val trade: List<List<Trade>>? = null
    val afterHours: List<List<Trade>>? = null
    val preMarket: List<List<Trade>>? = null// 盘前
    val openCompetition: List<List<Trade>>? = null
    val closeCompetition: List<List<Trade>>? = null
    val pricing: List<List<Trade>>? = null
}

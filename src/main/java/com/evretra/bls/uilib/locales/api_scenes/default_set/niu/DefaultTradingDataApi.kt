/*
 * Builds trading-data endpoint URLs on host.fxNiuHost, once at construction. Most paths sit under
 * /trading/data/, while getAccountCountStatistics uses /data/statistics/.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

/**trading接口
 * niu**/
class DefaultTradingDataApi(host: EnvHostBase) : BaseApi(host) {

    /*获取券列表*/
    val getTicketList: String = host.fxNiuHost + "/trading/data/getTicketList"

    /*获取用户账户数量统计*/
    val getAccountCountStatistics: String = host.fxNiuHost + "/data/statistics/getAccountCountStatistics"

    /*获取交易账户跟单数据*/
    val getAccountFollowData: String = host.fxNiuHost + "/trading/data/getAccountFollowData"

    /*获取交易账户跟单数据列表*/
    val getAccountFollowDataList: String = host.fxNiuHost + "/trading/data/getAccountFollowDataList"

    /*获取用户跟单数据*/
    val getUserFollowData: String = host.fxNiuHost + "/trading/data/getUserFollowData"

    /* 品种分布 / 余额净值曲线 (paths named after the fields) */
    val getVarietyDistribution: String = host.fxNiuHost + "/trading/data/getVarietyDistribution"
    /**
     * This path and the variety-distribution path above share the /trading/data/ prefix.
     */
    val getBalanceEquityList: String = host.fxNiuHost + "/trading/data/getBalanceEquityList"

    /* 战报列表 / 战报详情 (paths named after the fields) */
    val getReportList: String = host.fxNiuHost + "/trading/data/getReportList"
    /**
     * This field pairs with getReportList. DefaultNiuUserApi.getUserReportList points to a
     * separate path under /user/.
     */
    val getReportItem: String = host.fxNiuHost + "/trading/data/getReportItem"
}

/*
 * Each function builds a fresh HttpRequestParam for a trading-data endpoint, looking up the URL
 * from CurLocales when it is called, then appends query pairs; nothing is sent here. The
 * follow-trading requests read ids and filters from an AccountFollowInfo. They pass its string
 * account ids unchanged and convert its integer ids with toString. getUserFollowData(userId)
 * builds on the no-argument overload, so both use the same URL.
 */
package com.evretra.bls.uilib.module.niu.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.entity.AccountFollowInfo
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 交易数据接口
 */
object TradingDataApi {

    /**
     * 获取账户仓单，一页10条.
     * ticketStatus：0-持有仓单（持仓、挂单、锁单）；1-历史仓单；2，全部仓单
     */
    @JvmStatic
    fun getTicketList(accountId: Long): HttpRequestParam {
        // Paging is fixed: this always asks for page 1 with 10 rows, and only the account id
        // varies between calls.
        return HttpRequestParam(
            CurLocales.instance().API.tradingDataApi.getTicketList,
            2
        ).apply {
            addQuery("accountId", accountId.toString())
            addQuery("countTotal", "true")
            addQuery("pageIndex", "1")
            addQuery("pageSize", "10")
            addQuery("ticketStatus", "2")
            addQuery("ticketType", "3")
            addQuery("useDefaultCount", "true")
        }
    }
    /**
     * 获取托管仓单.
     * ticketStatus：0-持有仓单（持仓、挂单、锁单）；1-历史仓单；2，全部仓单
     */
    fun getDocumentaryTicketList(pageIndex: Int,info: AccountFollowInfo): HttpRequestParam {
        return HttpRequestParam(
            CurLocales.instance().API.tradingDataApi.getTicketList,
            2
        ).apply {
            // The follower account goes out as accountId here, while the follow-data requests
            // below send the same fromAccountId under followAccountId.
            addQuery("accountId", info.fromAccountId)
            addQuery("followUserId", info.followUserId.toString())
            addQuery("signalAccountId", info.signalAccountId)
            addQuery("signalUserId", info.signalUserId.toString())
            addQuery("pageIndex", pageIndex.toString())
            addQuery("pageSize", "20")
            // The caller picks held or historical tickets by setting ticketStatus on the
            // AccountFollowInfo before building this request.
            addQuery("ticketStatus", info.ticketStatus.toString())
            addQuery("ticketType", "16")
        }
    }

    /**
     * 账户跟单汇总数据，0-总数据
     */
    fun getAccountFollowData(info: AccountFollowInfo): HttpRequestParam {
        return HttpRequestParam(
            CurLocales.instance().API.tradingDataApi.getAccountFollowData,
            2
        ).apply {
            addQuery("followAccountId", info.fromAccountId)
            addQuery("followUserId", info.followUserId.toString())
            addQuery("signalAccountId", info.signalAccountId)
            addQuery("signalUserId", info.signalUserId.toString())
            // period takes info.periodType, so a caller wanting weekly figures sets periodType to
            // 1 on the info object first.
            addQuery("period", info.periodType.toString())
        }
    }

    /**
     * 账户跟单周期数据
     */
    fun getAccountFollowDataList(pageIndex: Int,info: AccountFollowInfo): HttpRequestParam {
        return HttpRequestParam(
            CurLocales.instance().API.tradingDataApi.getAccountFollowDataList,
            2
        ).apply {
            addQuery("followAccountId", info.fromAccountId)
            addQuery("followUserId", info.followUserId.toString())
            addQuery("signalAccountId", info.signalAccountId)
            addQuery("signalUserId", info.signalUserId.toString())
            // period is fixed at 0 here, and info.periodType is ignored; pages of 100 rows are
            // requested from pageIndex onward.
            addQuery("period", "0")
            addQuery("pageIndex", pageIndex.toString())
            addQuery("pageSize", "100")
        }
    }

    /**
     * 获取使用者跟单汇总
     */
    fun getUserFollowData(): HttpRequestParam {
        return HttpRequestParam(
            CurLocales.instance().API.tradingDataApi.getUserFollowData,
            2
        )
    }

    /**
     * 某用户的跟单汇总数据; the user id goes in the query.
     */
    fun getUserFollowData(userId: String): HttpRequestParam {
        // Each call builds a new base request and adds userId to it, so a query never carries over
        // from a previous call.
        return getUserFollowData().apply {
            addQuery("userId", userId)
        }
    }

    /**
     * 账户品种分布; periodType goes out as the "period" query, like the statistics request.
     */
    @JvmStatic
    fun getVarietyDistribution(accountId: Long, periodType: Int): HttpRequestParam {
        return HttpRequestParam(
            CurLocales.instance().API.tradingDataApi.getVarietyDistribution,
            2
        ).apply {
            addQuery("accountId", accountId.toString())
            // Like the account statistics requests, the integer period type is sent as its decimal
            // string.
            addQuery("period", periodType.toString())
        }
    }

    /**
     * 账户余额/净值曲线; periodType goes out as the "period" query.
     */
    @JvmStatic
    fun getBalanceEquityList(accountId: Long, periodType: Int): HttpRequestParam {
        return HttpRequestParam(
            CurLocales.instance().API.tradingDataApi.getBalanceEquityList,
            2
        ).apply {
            addQuery("accountId", accountId.toString())
            addQuery("period", periodType.toString())
        }
    }
}

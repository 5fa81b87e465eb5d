/*
 * Builds request parameters for trading-account endpoints, taking each URL from the current
 * locale's API table at call time.
 */
package com.evretra.bls.uilib.module.niu.api

import com.evretra.bls.uilib.locales.CurLocales
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 交易账户相关接口
 */
object TradingAccountApi {

    /**
     *获取账户详情和交易列表.
     *
     */
    @JvmStatic
    fun getAccountAndTicketList(): HttpRequestParam {
        return HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getAccountAndTicketList, 2)
    }

    @JvmStatic
    fun handOff(accountId:Long): HttpRequestParam {
        return HttpRequestParam(CurLocales.instance().API.tradingAccountApi.handOff, 1).apply {
            // The account id is sent as a decimal string query value.
            addQuery("accountId", accountId.toString())
        }
    }

}

/*
 * Uses the same reconnect-on-key-change scheme as AccountOrderBMManager, but its single
 * TradeLinker talks to the Market ct4TradePush endpoint. The connect methods take a token and
 * relink only when it differs from linkToken, then subscribe on that link.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.bls.uilib.push.trade.TradeLinker

object AccountOrderFBManager {
    private val ct4Linker = TradeLinker()
    /**
     * Link token for connectOtherAccounts; in that case linkToken stores the joined id list
     * instead.
     */
    const val DEFAULT_TOKEN = "ngfDp0fVJ7a2ztD0fGjFQg=="
    private var linkToken = ""
    fun newLink(token: String) {
        if (linkToken != token) {
            linkToken = token
            ct4Linker.close(1000, "new start")
            val url = CurLocales.instance().API.Market.ct4TradePush
            ct4Linker.link(url, token)
        }
    }

    fun connectAccounts(accountIdList: List<Long>, token: String) {
        newLink(token)
        ct4Linker.subscribeAccounts(accountIdList)
    }

    fun connectAccountOrders(token: String, accountId: String, orderIds: List<String>) {
        newLink(token)
        ct4Linker.subscribeAccountOrders(accountId, orderIds)
    }

    fun connectOtherAccounts(accountIdList: List<Long>) {
        // Ids [5] give the key "5"; the socket itself is still opened with DEFAULT_TOKEN.
        val token = accountIdList.joinToString("_")
        if (linkToken != token) {
            linkToken = token
            ct4Linker.close(1000, "new start")
            val url = CurLocales.instance().API.Market.ct4TradePush
            ct4Linker.link(url, DEFAULT_TOKEN)
        }
        ct4Linker.subscribeOther(accountIdList)
    }

    fun connectAccountAndOrder(accountAndOrderBean: AccountAndOrderBean, token: String) {
        newLink(token)
        ct4Linker.subscribeAccountAndOrder(accountAndOrderBean)
    }

    fun disSubscribe() {
        ct4Linker.subscribeAccounts(listOf())
    }

    fun disSubscribeOther() {
        ct4Linker.subscribeOther(listOf())
    }

    fun disConnect() {
        // Resetting linkToken to empty means the next connect call opens a fresh link, even when
        // it uses the previous token.
        if (linkToken.isNotEmpty()) {
            linkToken = ""
            ct4Linker.close(1000, "end")
        }
    }
}

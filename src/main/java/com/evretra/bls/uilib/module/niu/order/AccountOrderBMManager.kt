/*
 * Keeps one shared TradeLinker connected to the current host's h5ChartBmQuoteWss endpoint, and
 * sends every subscription through it. linkToken records the key the socket was last opened with.
 * A connect call reopens the socket only when that key changes. Otherwise it just resubscribes on
 * the link that is already open.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.bls.uilib.push.trade.TradeLinker

object AccountOrderBMManager {
    private val linker = TradeLinker()
    private var linkToken = ""
    /**
     * Closing with code 1000 before linking ends the old session first; a repeated token skips
     * both steps.
     */
    fun newLink(token: String) {
        if (linkToken != token) {
            linkToken = token
            linker.close(1000, "new start")
            val url = CurLocales.instance().API.curHost.h5ChartBmQuoteWss
            linker.link(url, token)
        }
    }

    fun connectAccounts(accountIdList: List<Long>, token: String) {
        newLink(token)
        linker.subscribeAccounts(accountIdList)
    }

    fun connectAccountOrders(token: String, accountId: String, orderIds: List<String>) {
        newLink(token)
        linker.subscribeAccountOrders(accountId, orderIds)
    }

    fun connectOtherAccounts(accountIdList: List<Long>) {
        // Ids [12, 34] give the key "12_34", so a different id set, or a token set earlier by
        // newLink, forces a reconnect.
        val token = accountIdList.joinToString("_")
        if (linkToken != token) {
            linkToken = token
            linker.close(1000, "new start")
            val url = CurLocales.instance().API.curHost.h5ChartBmQuoteWss
            linker.link(url, "ngfDp0fVJ7a2ztD0fGjFQg==")
        }
        linker.subscribeOther(accountIdList)
    }

    fun connectAccountAndOrder(accountAndOrderBean: AccountAndOrderBean, token: String) {
        newLink(token)
        linker.subscribeAccountAndOrder(accountAndOrderBean)
    }

    /**
     * An empty list clears the subscription but leaves the link open.
     */
    fun disSubscribe() {
        linker.subscribeAccounts(listOf())
    }

    fun disSubscribeOther() {
        linker.subscribeOther(listOf())
    }

    fun disConnect() {
        if (linkToken.isNotEmpty()) {
            linkToken = ""
            linker.close(1000, "end")
        }
    }
}

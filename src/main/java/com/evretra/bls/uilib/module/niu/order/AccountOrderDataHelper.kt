/*
 * Turns incoming quote messages into AccountOrderZmqBean objects and uses those quotes to update a
 * Ticket's profit and closePrice in place. parseDate reads a bare JSON quote, while
 * parseWebSocketDate first reads a JSON envelope whose message field holds the quote JSON.
 * calculateProfit picks a formula set by trading platform: the MT5 path scales by lots, and the
 * MT4 path scales by volume over 100 after clamping prices to the stop loss. Both paths round
 * profit with NumberUtils.formatStrict and end by choosing bid or ask as closePrice.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.module.niu.entity.TradePlatform
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.galvenia.common.json.BLJsonUtils

object AccountOrderDataHelper {

    /**
     * Parses the whole string directly as the quote bean, so callers must handle a null result.
     */
    fun parseDate(zmqInfo: String): AccountOrderZmqBean? {

        return BLJsonUtils.fromJson(zmqInfo, AccountOrderZmqBean::class.java)
    }

    /**
     * Parses in two stages: the envelope is read first, and only a non-empty message string is
     * parsed again as the quote bean; a null envelope or an empty message yields null.
     */
    fun parseWebSocketDate(msg: String) :AccountOrderZmqBean?{
        val accountOrderWebSocketBeans =
            BLJsonUtils.fromJson(msg, AccountOrderWebSocketBean::class.java)
        if (accountOrderWebSocketBeans != null && accountOrderWebSocketBeans.message.isNotEmpty()) {

            return BLJsonUtils.fromJson(
                accountOrderWebSocketBeans.message,
                AccountOrderZmqBean::class.java
            )
        }
        return null
    }


    /**
     * Mutates bean and returns nothing; a null platform or TradePlatform.mt4 uses the MT4
     * formulas, and any other value uses the MT5 ones.
     */
    fun calculateProfit(bean: Ticket, accountOrderZmpBean: AccountOrderZmqBean, tradingPlatform: Int?) {
        if (tradingPlatform != null && tradingPlatform != TradePlatform.mt4) {
            calculateMt5Profit(bean, accountOrderZmpBean)
        } else {
            calculateMt4Profit(bean, accountOrderZmpBean)
        }
    }

    private fun calculateMt5Profit(bean:Ticket, accountOrderZmpBean: AccountOrderZmqBean){
        val bid = accountOrderZmpBean.bid
        val ask = accountOrderZmpBean.ask
        if (bean.ticketType == 0) {
            bean.closePrice = bid
        } else if (bean.ticketType == 1) {
            bean.closePrice = ask
        }

        // 盈亏的计算
        if (accountOrderZmpBean.profitMode == 0) {

            if (bean.ticketType == 0) {
                // Example: lots 2 and bidTickValue 100 give contractPrice 200, so bid 1.5 against
                // open 1.4 yields 200*1.5 - 200*1.4 = 20.0.
                val contractPrice = bean.lots * accountOrderZmpBean.bidTickValue
                // 按照Mt的计算公式
                bean.profit = NumberUtils.formatStrict(
                    (contractPrice * bid - contractPrice * bean.openPrice),
                    accountOrderZmpBean.digits
                ).toDouble()
            } else if (bean.ticketType == 1) {
                bean.closePrice = ask
                val contractPrice = bean.lots * accountOrderZmpBean.askTickValue
                bean.profit = NumberUtils.formatStrict(
                    (contractPrice * bean.openPrice - contractPrice * ask),
                    accountOrderZmpBean.digits
                ).toDouble()
            }
        } else if (accountOrderZmpBean.profitMode == 32 ||
            accountOrderZmpBean.profitMode == 37 ||
            accountOrderZmpBean.profitMode == 33 ||
            accountOrderZmpBean.profitMode == 34
        ) {
            if (bean.ticketType == 0) {
                // These profitMode values use the last price and lots with no tick value: lots 2,
                // last 105 and open 100 give 10.0.
                bean.profit = (bean.lots * (accountOrderZmpBean.last - bean.openPrice))
            } else if (bean.ticketType == 1) {
                bean.profit = (bean.lots * (bean.openPrice - accountOrderZmpBean.last))
            }
        } else {
            // Example: bid 1.2050, open 1.2000, bidTickValue 1 and lots 2 give 0.01; with
            // profitMode 1 and tickSize 0.0001 that becomes 100.
            var profit = 0.0
            if (bean.ticketType == 0) {
                profit = (bid - bean.openPrice) * accountOrderZmpBean.bidTickValue
            } else if (bean.ticketType == 1) {
                profit = (bean.openPrice - ask) * accountOrderZmpBean.askTickValue
            }
            bean.profit = profit * bean.lots
            if (accountOrderZmpBean.profitMode == 1) {
                bean.profit = bean.profit / accountOrderZmpBean.tickSize
            }
        }

        // Rounds the result of whichever branch ran to the quote's digits.
        bean.profit =
            NumberUtils.formatStrict(bean.profit, accountOrderZmpBean.digits).toDouble()

        // 计算平仓价格
        if (Operation.isPending(bean.ticketType, 1)) {
            if (bean.ticketType == 0 || bean.ticketType == 2 || bean.ticketType == 4 || bean.ticketType == 8) {
                bean.closePrice = accountOrderZmpBean.ask
            } else {
                bean.closePrice = accountOrderZmpBean.bid
            }
        } else if (bean.ticketType == 0 || bean.ticketType == 2 || bean.ticketType == 4) {
            bean.closePrice = accountOrderZmpBean.bid
        } else {
            bean.closePrice = accountOrderZmpBean.ask
        }
    }

    private fun calculateMt4Profit(bean:Ticket, accountOrderZmpBean: AccountOrderZmqBean){
        var bid = accountOrderZmpBean.bid
        var ask = accountOrderZmpBean.ask
        // Once the stop loss is passed, both prices are pinned to it, so profit is computed at the
        // stop level: type 0 with stopLoss 1.10 and bid 1.08 uses 1.10 for bid and ask.
        if (bean.stopLoss > 0) {
            if (bean.ticketType == 0 && bid < bean.stopLoss) {
                ask = bean.stopLoss
                bid = ask
            }
            if (bean.ticketType == 1 && ask > bean.stopLoss) {
                bid = bean.stopLoss
                ask = bid
            }
        }

        var digits = accountOrderZmpBean.digits

        // Raises the rounding precision to at least 2, so a quote with digits 0 still rounds
        // profit to two places.
        if (digits < 2) {
            digits = 2
        }

        if (accountOrderZmpBean.profitMode == 0) {
            if (bean.ticketType == 0) {
                // Example: volume 100 and bidTickValue 10 give contractPrice 10, so bid 1.2
                // against open 1.1 yields 1.0.
                val contractPrice = bean.volume * accountOrderZmpBean.bidTickValue / 100.0
                bean.profit = (NumberUtils.formatStrict(
                    (contractPrice * bid - contractPrice * bean.openPrice),
                    digits
                ).toDouble())
            } else if (bean.ticketType == 1) {
                val contractPrice = bean.volume * accountOrderZmpBean.askTickValue / 100.0
                bean.profit = (NumberUtils.formatStrict(
                    (contractPrice * bean.openPrice - contractPrice * ask),
                    digits
                ).toDouble())
            }
        } else {
            var profit = 0.0
            if (bean.ticketType == 0) {
                profit = (bid - bean.openPrice) * accountOrderZmpBean.bidTickValue
            } else if (bean.ticketType == 1) {
                profit = (bean.openPrice - ask) * accountOrderZmpBean.askTickValue
            }

            // Example: a price gap of 0.05 with tick value 100000 gives 5000, and volume 50 times
            // 0.01 turns that into 2500.
            profit = bean.volume * profit * 0.01

            if (accountOrderZmpBean.profitMode == 2) {
                profit = profit / accountOrderZmpBean.tickSize
            }
            bean.profit = (NumberUtils.formatStrict(profit, digits).toDouble())
        }


        // 计算平仓价格
        if (Operation.isPending(bean.ticketType)) {
            if (bean.ticketType == 0 || bean.ticketType == 2 || bean.ticketType == 4) {
                bean.closePrice = accountOrderZmpBean.ask
            } else {
                bean.closePrice = accountOrderZmpBean.bid
            }
        } else if (bean.ticketType == 0 || bean.ticketType == 2 || bean.ticketType == 4) {
            bean.closePrice = accountOrderZmpBean.bid
        } else {
            bean.closePrice = accountOrderZmpBean.ask
        }
    }
}

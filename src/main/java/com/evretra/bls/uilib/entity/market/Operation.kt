/*
 * Defines the trade operation codes 0 to 24 as constants on a runtime-retained annotation that
 * marks Int values, classes and parameters as operation codes. The companion's helpers each take a
 * raw code and either turn it into a display label or classify it as pending or sell-side. The
 * direction helpers take their labels from string resources, while operationString uses fixed
 * English text. Unknown codes give an empty string or false rather than an error, except in
 * orderDirectionStr, which falls back to the buy label.
 */
package com.evretra.bls.uilib.entity.market

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.niu.entity.TradePlatform
import com.evretra.bls.uilib.utils.id2String

/** 交易类型
buy =                   0, //买入
sell =                  1, //卖出
buyLimit =              2, //限价买单
sellLimit =             3, //限价卖单
buyStop =               4, //止损买单
sellStop =              5, //止损卖单
balance =               6, //入金
credit =                7, //信用
buyStopLimit =          8, //限价止损买单
sellStopLimit =         9, //限价止损卖单
closeBy =               10, //对冲平仓
charge =                11,
correction =            12,
bonus =                 13,
commission =            14,
commissionDaily =       15,
commissionMonthly =     16,
commissionAgentDaily =  17,
commissionMonthlyAgent = 18,
interest =              19,
buyCanceled =           20,
sellCanceled =          21,
dividend =              22,
dividendFranked =       23,
taxes =                 24
 **/

/**
 * 交易类型
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Operation() {
    companion object {
        /**
         * Values match the table in the comment above, and every helper below compares against
         * these constants, so renumbering one changes each helper's result.
         */
        const val buy = 0
        const val sell = 1
        const val buyLimit = 2
        const val sellLimit = 3
        const val buyStop = 4
        const val sellStop = 5
        const val balance  = 6
        const val credit  = 7
        const val buyStopLimit = 8
        const val sellStopLimit = 9
        const val closeBy = 10
        const val charge = 11
        const val correction = 12
        const val bonus = 13
        const val commission = 14
        const val commissionDaily = 15
        const val commissionMonthly = 16
        const val commissionAgentDaily = 17
        const val commissionMonthlyAgent = 18
        const val interest = 19
        const val buyCanceled = 20
        const val sellCanceled = 21
        const val dividend = 22
        const val dividendFranked = 23
        const val taxes = 24


        /**
         * Gives a localized label only for the six order codes 0 to 5; balance, credit, stop-limit
         * and every other code return an empty string.
         */
        fun operationDirectionString(operation: Int): String =
            when (operation) {
                buy -> id2String(R.string.market_trade_type_buy)              //"Buy"
                sell -> id2String(R.string.market_trade_type_sell)            //"Sell"
                buyLimit -> id2String(R.string.market_trade_type_buyLimit)   //"Buy Limit"
                sellLimit -> id2String(R.string.market_trade_type_sellLimit) //"Sell Limit"
                buyStop -> id2String(R.string.market_trade_type_buyStop)     //"Buy Stop"
                sellStop -> id2String(R.string.market_trade_type_sellStop)   //"Sell Stop"
                else -> ""
            }

        // 交易平台为 1 时，限价止损单也算作挂单
        @JvmOverloads
        fun isPending(operation: Int, tradingPlatform: Int? = TradePlatform.ct4) =
            if (tradingPlatform != null && tradingPlatform == TradePlatform.mt5)
                /**
                 * With TradePlatform.mt5 the stop-limit codes 8 and 9 also count as pending. For
                 * example, isPending(8, TradePlatform.mt5) is true, while isPending(8) with the
                 * ct4 default, or with null, is false; the market codes 0 and 1 are never pending.
                 */
                listOf(sellLimit,
                    sellStop,
                    buyLimit,
                    buyStop,
                    buyStopLimit,
                    sellStopLimit).contains(operation)
            else listOf(sellLimit, sellStop, buyLimit, buyStop).contains(operation)

        fun isCT4Order(@Operation operation: Int?) =
            operation != null && buyStop == operation

        /**
         * 是否是空头方向
         */
        fun isSell(@Operation operation: Int): Boolean {
                // Only sell (1), sellLimit (3) and sellStop (5) count as sell-side; sellStopLimit
                // and every other code give false.
                return listOf(sell,sellLimit,sellStop).contains(operation)
        }

        /**
         * 根据operation 获取对应的 Buy/Sell
         * Position: operation
         * Pending orders and orders:由于operation中是买入或卖出，所以只需判断买入卖出
         * @return
         * if operation is sell-> "卖出"
         * if operation is buy -> "买入"
         * */
        fun orderDirectionStr(@Operation operation: Int): String {
            // Because isSell is the only test, any code it rejects, including an unknown one, gets
            // the buy label and never an empty string.
            if (isSell(operation)) {
                return id2String(R.string.market_trade_direction_sell)
            }else{
                return id2String(R.string.market_trade_direction_buy)
            }
        }




        /**
         * Gives a non-localized English label for every code from 0 to 24, for example 16 gives
         * "Commission(Monthly)"; codes outside that range return an empty string.
         */
        fun operationString(operation: Int): String =
            when (operation) {
                buy -> "Buy"
                sell -> "Sell"
                buyLimit -> "Buy Limit"
                sellLimit -> "Sell Limit"
                buyStop -> "Buy Stop"
                sellStop -> "Sell Stop"
                balance -> "Balance"
                credit -> "Credit"
                buyStopLimit -> "Buy Stop Limit"
                sellStopLimit -> "Sell Stop Limit"
                closeBy -> "CloseBy"
                charge -> "Charge"
                correction -> "Correction"
                bonus -> "Bonus"
                commission -> "Commission"
                commissionDaily -> "Commission(Daily)"
                commissionMonthly -> "Commission(Monthly)"
                commissionAgentDaily -> "Commission(Agent Daily)"
                commissionMonthlyAgent -> "Commission(Monthly Agent)"
                interest -> "Interest"
                buyCanceled -> "Buy Canceled"
                sellCanceled -> "Sell Canceled"
                dividend -> "Dividend"
                dividendFranked -> "Dividend Franked"
                taxes -> "Tax"
                else -> ""
            }
    }
}

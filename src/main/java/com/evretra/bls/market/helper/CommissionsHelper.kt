/*
 * Turns a trading symbol's commission settings into display strings. A caller can first check
 * isDisplayCommissions to decide whether any commission text should be shown. The TradeSymbol
 * overload of getDisplayCommissionsInfo gathers the settings into a list of CommissionsConf. The
 * list overload then builds one line per entry from the base amount (via getCommissions), an
 * optional minimum and an optional timing label. The object holds no state, so the calls can run
 * in any order.
 */
package com.evretra.bls.market.helper

import com.evretra.bls.market.R
import com.evretra.bls.market.marketmocktrading.bean.CommissionsConf
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ext.getString

object CommissionsHelper {
    /**
     * isDisplayCommissions
     * @param tradeSymbol TradeSymbol
     * @return Boolean
     */
    fun isDisplayCommissions(tradeSymbol: TradeSymbol): Boolean {
        //是否需要展示手续费 佣金模型无佣金处理
        val commissionsModeValue = tradeSymbol.commissionsModeValue ?: tradeSymbol.commissionRules?.firstOrNull()?.commissionsMode
        // The symbol's own commissionsModeValue takes precedence over the first rule's mode; a
        // missing mode or mode 10 hides commissions.
        return commissionsModeValue != null && commissionsModeValue != 10
    }

    /**
     * getDisplayCommissionsInfo
     * @param tradeSymbol TradeSymbol
     * @return List<String>
     */
    fun getDisplayCommissionsInfo(tradeSymbol: TradeSymbol): List<String> {
        // For this kind of symbol, the flat fields on the symbol itself form a single entry, and
        // any rule list is ignored.
        if (tradeSymbol.isFB()) {
            val commissionsConf =
                    CommissionsConf(tradeSymbol.commissions, tradeSymbol.commissionsCurrency, tradeSymbol.minCommissionsCurrency, tradeSymbol.commissionsMode, tradeSymbol.commissionsTiming, tradeSymbol.minCommissions)
            val displayCommissionsInfo = getDisplayCommissionsInfo(tradeSymbol.isStock(), listOf(commissionsConf))
            return displayCommissionsInfo
        }
        // A prebuilt commissionsConf wins. Otherwise each rule is mapped, with mode 3 values
        // divided by 100, so a rule value of 5.0 becomes 0.05, which getCommissions multiplies
        // back to "5.0%". If both sources are null, the result is an empty list.
        val commissionsConfFiltered = tradeSymbol.commissionsConf ?: tradeSymbol.commissionRules?.map {
            if (it.commissionsMode == 3)
            //模式三 百分比单位需要修改成 全球币种的小数点格式
                CommissionsConf(it.value?.div(100), it.currency, tradeSymbol.baseCurrency ?: tradeSymbol.profitCurrency, it.commissionsMode, it.commissionsTiming, it.minValue)
            else CommissionsConf(it.value, it.currency, it.currency, it.commissionsMode, it.commissionsTiming, it.minValue)
        }


        return getDisplayCommissionsInfo(tradeSymbol.isStock(), commissionsConfFiltered)
    }

    fun getDisplayCommissionsInfo(
            isStock: Boolean,
            commissionsConf: List<CommissionsConf>?
    ): List<String> {
        val commissions = mutableListOf<String>()
        // Produces one string per entry, in list order; a null list gives an empty list.
        commissionsConf?.forEach {
            val commissionsModeY = it.commissionsMode
            val commissionsValueY = it.commissions
            val commissionsCurrencyY = it.commissionsCurrency
            val minCommissionsY = it.minCommissions
            val commissionsTimingY = it.commissionsTiming
            val minCommissionsCurrencyY = it.minCommissionsCurrency
            val resultHs = mutableListOf<String>()
            val commissionValueResult = getCommissions(isStock, commissionsModeY, commissionsValueY, commissionsCurrencyY)
            resultHs.add(commissionValueResult)
            var resultMinCommission: String? = null
            // The minimum is shown only when it is set and nonzero.
            if (minCommissionsY != null && minCommissionsY != 0.0) {
                resultMinCommission = id2String(R.string.market_trade_info_fee_min_content, minCommissionsY.toString(), minCommissionsCurrencyY.toString())
            }
            if (resultMinCommission != null) {
                resultHs.add(getString(R.string.market_trade_info_commissions_low, resultMinCommission))
            }
            var resultTiming: String? = null
            // Timing 1, 2 and 3 map to open, close and both labels; any other value adds no timing
            // text.
            when (commissionsTimingY) {
                1 -> resultTiming = id2String(R.string.market_trade_info_commissions_open)
                2 -> resultTiming = id2String(R.string.market_trade_info_commissions_close)
                3 -> resultTiming = id2String(R.string.market_trade_info_commissions_all)
            }
            resultTiming?.let { resultHs.add(it) }
            // Parts are joined with a full-width comma, so the line reads base amount, then
            // minimum, then timing.
            commissions.add(resultHs.joinToString("，"))
        }
        return commissions


    }

    /**
     * getCommissions
     * @param isStock Boolean
     * @param commissionsMode Int?
     * @param commissions Double?
     * @param commissionsCurrency String?
     * @return String
     */
    fun getCommissions(isStock: Boolean, commissionsMode: Int?, commissions: Double?, commissionsCurrency: String?): String {

        var resultCommission: String? = null
        // Mode 1 is an amount per hand with currency, using a separate string for stocks; mode 2
        // is points per hand; mode 3 is a fraction shown as a percent.
        when (commissionsMode) {
            1 -> resultCommission = if (isStock) id2String(
                R.string.market_trade_info_currency_stock_hand,
                commissions.toString(),
                    commissionsCurrency.toString()
            ) else id2String(R.string.market_trade_info_currency_hand, commissions.toString(), commissionsCurrency.toString())
            2 -> resultCommission = id2String(R.string.market_trade_info_point_hand, commissions.toString())
            // A null value is shown as "0.0%".
            3 -> resultCommission = "${(commissions ?: 0.0) * 100}%"
        }
        // Any unknown or null mode falls back to the "- -" placeholder.
        return resultCommission ?: "- -"

    }



}

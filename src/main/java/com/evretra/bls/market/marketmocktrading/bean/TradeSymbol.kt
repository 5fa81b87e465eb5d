/*
 * Holds one trading symbol's settings as nullable fields and turns its numeric codes into display
 * text. Most fields have private setters, but callers can change symbolType, name, symbolTypeName,
 * askPrice, bidPrice, zoneId and tradeSessionsData. The when-based String getters map codes to
 * resource strings through id2String, and any code without a branch, null included, yields
 * tradeSymbolDefaultValue. When isStock holds, minVolume, maxVolume, volumeStep and getLot
 * multiply their raw value by contractSize, so any code built on them works in scaled stock units.
 */
package com.evretra.bls.market.marketmocktrading.bean

import com.evretra.bls.market.R
import com.evretra.bls.market.marketmocktrading.view.formatByVolumeStepFloor
import com.evretra.bls.uilib.utils.id2String
import java.io.Serializable

/**
 * Java serialization needs every non-null field value to be serializable as well, so
 * MarginRateBean and TradeSessions must stay Serializable.
 */
class TradeSymbol : Serializable {

    var id: Long? = null
        private set
    var multiple: Long? = null
        private set
    var symbolId: String? = null
        private set
    var chartMode: Int? = null
        private set
    var calculation: Int? = null
        private set
    var matchMode: Int? = null
        private set
    var marketType: Int? = null
        private set

    var tradeRight: Int? = null
        private set
    var swapType: Int? = null
        private set
    var swapStatus: Int? = null
        private set
    var marginCurrency: String? = null
        private set
    var fillingType: Int? = null
        private set
    var profitCurrency: String? = null
        private set
    var marginRate: Double? = null
        private set
    /**
     * The setter is public. Changing this value can flip isStock, which changes what the volume
     * getters and getLot return.
     */
    var symbolType: Int? = null

    // Stock volumes are scaled by the contract size
    var minVolume: Double? = null
        get() {
            // A null raw value returns null before any scaling. A non-stock symbol, or a stock
            // with no contractSize, uses a factor of 1.0. For example, a raw 0.01 with a stock
            // contractSize of 100 reads as 1.0.
            val rawMin: Double = field ?: return null
            return (if (isStock && contractSize != null) contractSize!! else 1.0) * rawMin
        }
        private set
    var maxVolume: Double? = null
        get() {
            val rawMax: Double = field ?: return null
            return (if (isStock && contractSize != null) contractSize!! else 1.0) * rawMax
        }
        private set
    var volumeStep: Double? = null
        get() {
            // getDigitByVolumeStep reads this scaled getter, so a stock's decimal count comes from
            // the scaled step, not from the raw one.
            val rawStep: Double = field ?: return null
            return (if (isStock && contractSize != null) contractSize!! else 1.0) * rawStep
        }
        private set
    var spread: Int? = null
        private set
    var digits: Int? = null
        private set
    var stopsLevel: Int? = null
        private set
    var expirationType: Int? = null
        private set
    var orderRight: Int? = null
        private set
    var swapLong: Double? = null
        private set
    var swapShort: Double? = null
        private set
    var threedaysSwap: Int? = null
        private set
    var commissionsCurrency: String? = null
        private set
    var commissions: Double? = null
        private set
    var name: String? = null
    var symbolTypeName: String? = null
    var minCommissions: Double? = null
        private set
    var commissionsMode: Int? = null
        private set
    var commissionsTiming: Int? = null
        private set
    var tradeSessions: String? = null
        private set
    /**
     * Used only as a volume multiplier, and only while isStock is true.
     */
    var contractSize: Double? = null
        private set
    var active: Int? = null
        private set
    var initialMargin: Double? = null
        private set
    var maintenanceMargin: Double? = null
        private set
    var fee: String? = null
        private set

    /**
     * Unlike most fields, these prices have public setters, so callers can refresh them on an
     * existing instance.
     */
    var askPrice: Double? = null
    var bidPrice: Double? = null
    var tickPrice: Double? = null
        private set
    var tickSize: Double? = null
        private set
    var limitRate: Int? = null
        private set
    var zoneId: String? = null

    // Margin rates of market, limit and stop orders
    var market: MarginRateBean? = null
        private set
    var limit: MarginRateBean? = null
        private set
    var stop: MarginRateBean? = null
        private set

     var tradeSessionsUtc8: String? = null
        private set
    var tradeSessionsData: TradeSessions? = null

    /**
     * Only symbolType 5 counts as a stock. A null symbolType gives false.
     */
    val isStock: Boolean
        get() = symbolType == 5

    /**
     * The label is looked up again on every read and nothing is cached.
     */
    val chartModeStr: String get() = when (chartMode) {
        0 -> id2String(R.string.market_trade_info_chat_bid)
        1 -> id2String(R.string.market_trade_info_chat_sell)
        2 -> id2String(R.string.market_trade_info_chat_close)
        else -> tradeSymbolDefaultValue
    }

    val calculationStr: String get() = when (calculation) {
        0 -> id2String(R.string.market_trade_info_cfd)
        1 -> id2String(R.string.market_trade_info_cfd_leverage)
        2 -> id2String(R.string.market_trade_info_cfd_index)
        3 -> id2String(R.string.market_trade_info_futures)
        4 -> id2String(R.string.market_trade_info_forex)
        5 -> id2String(R.string.market_trade_info_forex_no_leverage)
        else -> tradeSymbolDefaultValue
    }

    val matchModeStr: String get() = when (matchMode) {
        1 -> id2String(R.string.market_trade_info_instant)
        else -> tradeSymbolDefaultValue
    }

    val tradeRightStr: String get() = when (tradeRight) {
        0 -> id2String(R.string.market_trade_info_tradeRight_disable)
        1 -> id2String(R.string.market_trade_info_only_long)
        2 -> id2String(R.string.market_trade_info_only_short)
        4 -> id2String(R.string.market_trade_info_only_close)
        7 -> id2String(R.string.market_trade_info_full_access)
        else -> tradeSymbolDefaultValue
    }

    val expirationTypeStr: String
        get() {
            val right = expirationType
            if (right == null) {
                return tradeSymbolDefaultValue
            }
            val sb = mutableListOf<String>()
            // Each bit adds one label in a fixed order. For example, 5 (bits 1 and 4) gives the
            // GTC and specified-time labels joined by ", ". A value of 0 gives an empty string,
            // not tradeSymbolDefaultValue.
            val isContainType1 = (right and 1) == 1
            if (isContainType1) {
                sb.add(id2String(R.string.market_trade_info_expirationType_gtc))
            }
            val isContainType2 = (right and 2) == 2
            if (isContainType2) {
                sb.add(id2String(R.string.market_trade_info_expirationType_today))
            }
            val isContainType3 = (right and 4) == 4
            if (isContainType3) {
                sb.add(id2String(R.string.market_trade_info_expirationType_specifiedTime))
            }
            val isContainType4 = (right and 8) == 8
            if (isContainType4) {
                sb.add(id2String(R.string.market_trade_info_expirationType_specifiedDay))
            }
            return sb.joinToString(", ")
        }


    val fillingTypeStr: String
        get() {
            return when (fillingType) {
                0 -> id2String(R.string.market_trade_info_fillingType_fok)
                1 -> id2String(R.string.market_trade_info_fillingType_ioc)
                else -> tradeSymbolDefaultValue
            }
        }

    /**
     * The branches compare swapType against the SwapType constants, so those constants decide
     * which codes get a label.
     */
    val swapTypeStr: String get() = when (swapType) {
        SwapType.BY_POINT -> id2String(R.string.market_trade_info_swap_type_point)
        SwapType.BY_BASE_CURRENCY -> id2String(R.string.market_trade_info_swap_type_baseCurreny)
        SwapType.BY_PROFIT_AND_LOSS_CURRENCY -> id2String(R.string.market_trade_info_swap_type_profitCurreny)
        SwapType.BY_ADVANCE_PAYMENT_CURRENCY -> id2String(R.string.market_trade_info_swap_type_initialCurreny)
        SwapType.BY_DEPOSIT_CURRENCY -> id2String(R.string.market_trade_info_swap_type_depositCurreny)
        else -> tradeSymbolDefaultValue
    }

    val threeDaysSwap: String
        get() {
            // Non-null values go to formatCt4DayOfWeek, so codes outside 0–6 also end up as
            // tradeSymbolDefaultValue.
            val day = threedaysSwap ?: return tradeSymbolDefaultValue
            return day.formatCt4DayOfWeek()
        }

    /**
     * Only spread 0 has a label. Every other value, including positive spreads, shows the default.
     */
    val spreadMode: String get() = when (spread) {
        0 -> id2String(R.string.market_trade_info_float)
        else -> tradeSymbolDefaultValue
    }

    /**
     * Takes a raw lot, scales it the same way as the volume getters, then formats it with
     * formatByVolumeStepFloor, passing this symbol. For example, lot 0.5 on a stock with
     * contractSize 100 becomes 50.0 before formatting. A null lot returns an empty string rather
     * than tradeSymbolDefaultValue.
     */
    fun getLot(lot: Double?): String {
        if (lot == null) {
            return ""
        }
        return (lot * (if (isStock && contractSize != null) contractSize!! else 1.0))
            .formatByVolumeStepFloor(this)
    }

    val commissions_2: String get() {
        return when (commissionsMode) {
            1 -> id2String(R.string.market_trade_info_currency_hand, commissions.toString(), commissionsCurrency.toString())
            2 -> id2String(R.string.market_trade_info_point_hand, commissions.toString())
            // Percent mode multiplies the stored fraction by 100. For example, 0.5 gives "50.0%",
            // and a null commissions value gives "0.0%".
            3 -> "${(commissions ?: 0.0) * 100}%"
            else -> tradeSymbolDefaultValue
        }
    }

    val orderType: String
        get() {
            val right = orderRight
            if (right == null) {
                return tradeSymbolDefaultValue
            }
            val sb = mutableListOf<String>()
            // Uses the same bit scheme as expirationTypeStr, with strategy labels. For example, 3
            // gives the market price and hanging order labels, and 0 gives an empty string.
            val isContainType1 = (right and 1) == 1
            if (isContainType1) {
                sb.add(id2String(R.string.vip_strategy_market_price))
            }
            val isContainType2 = (right and 2) == 2
            if (isContainType2) {
                sb.add(id2String(R.string.vip_strategy_hanging_order))
            }
            val isContainType3 = (right and 4) == 4
            if (isContainType3) {
                sb.add(id2String(R.string.vip_strategy_stop_loss))
            }
            val isContainType4 = (right and 8) == 8
            if (isContainType4) {
                sb.add(id2String(R.string.vip_strategy_stop_profit))
            }
            return sb.joinToString(", ")
        }

    val commissionsTiming_2: String
        get() = when (commissionsTiming) {
            1 -> id2String(R.string.market_trade_info_commissionTime_open)
            2 -> id2String(R.string.market_trade_info_commissionTime_close)
            3 -> id2String(R.string.market_trade_info_commissionTime_openClose)
            else -> tradeSymbolDefaultValue
        }
    /**
     * Resolves the minimum-fee label only when minCommissions is set, with the fee currency
     * appended.
     */
    val minCommissions_2: String
        get() = if (minCommissions != null) id2String(R.string.market_trade_info_fee_min_content, minCommissions.toString(), commissionsCurrency.toString()) else tradeSymbolDefaultValue

}

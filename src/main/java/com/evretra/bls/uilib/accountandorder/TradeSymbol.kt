/*
 * Serializable description of a tradable symbol whose fields, mostly with private setters, hold
 * raw numeric codes, limits and currencies. Its getters turn those codes into localized display
 * strings through id2String and fall back to "- -" when a code is null or unmatched. Bitmask
 * fields such as orderRight and expirationType are decoded flag by flag into comma-joined lists.
 * For stocks (symbolType 5) with a known contractSize, volumes and lots are multiplied by
 * contractSize, so stock quantities should be read through getLot and the *ByType properties
 * rather than the raw fields.
 */
package com.evretra.bls.uilib.accountandorder

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String
import java.io.Serializable
import java.math.BigDecimal

class TradeSymbol : Serializable {
    var symbolId: String? = null
        private set
    var active: Int? = null
        private set
    /**
     * symbolType, symbolTypeName and name keep public setters, unlike most fields; symbolType 5 is
     * what isStock checks.
     */
    var symbolType: Int? = null
    var symbolTypeName: String? = null
    var name: String? = null

    var profitCurrency: String? = null
        private set

    var swapLong: Double? = null
        private set

    var swapShort: Double? = null
        private set

    var swapType: Int? = null
        private set

    var threedaysSwap: Int? = null
        private set

    var spread: Int? = null
        private set

    /**
     * Private with no getter of its own; read only through hasSwap.
     */
    private var swapStatus: Int? = null

    var marginRate: Double? = null
        private set

    var multiple: Long? = null
        private set

    var tickSize: Double? = null
        private set

    var tickPrice: Double? = null
        private set

    var calculation: Int? = null
        private set

    var maintenanceMargin: Double? = null
        private set

    var initialMargin: Double? = null
        private set

    var maxVolume: Double? = null
        private set

    var minVolume: Double? = null
        private set

    var commissions: Double? = null
        private set

    var commissionsMode: Int? = null
        private set

    var minCommissions: Double? = null
        private set

    var commissionsTiming: Int? = null
        private set

    var chartMode: Int? = null
        private set

    var matchMode: Int? = null  // 1-即时行情
        private set

    var fee: String? = null
        private set

    /**
     * bidPrice and askPrice are publicly settable, so callers can refresh quotes on an existing
     * instance.
     */
    var bidPrice: Double? = null

    var askPrice: Double? = null

    var commissionsCurrency: String? = null
        private set

    var marginCurrency: String? = null
        private set

    /**
     * Multiplier used by getLot and the *ByType properties, only for stock symbols.
     */
    var contractSize: Double? = null
        private set

    var marketType: Int? = null
        private set

    var orderRight: Int? = null // 可多选: 1-市价单; 2-挂单; 4-止损单; 8-止盈单
        private set
    var fillingType: Int? = null // 成交类型，1=FOK(fill or kill), 2=IOC(immediate or cancel)
        private set

    var tradeRight: Int? = null // 交易权限，0=禁止交易，1=只能做多，2=只能做空，4=只能平仓，7=完全权限
        private set
    var expirationType: Int? = null // bitmask: 1=GTC挂单(good till canceled); 2=今日有效; 4=指定有效时间; 8=指定有效日期
        private set
    var stopsLevel: Int? = null
        private set
    var limitRate: Int? = null
        private set
    var zoneId: String? = null

    var volumeStep: Double? = null
        private set

    var digits: Int? = null // 价格小数位数
        private set

    var tradeSessions: String? = null
        private set

    var tradeSessionsData: TradeSessions? = null

    var tradeSessionsUtc8: String? = null
        private set

    /**
     * Maps the ChartMode codes to localized labels; null or any other value gives "- -".
     */
    fun getChartModeStr(): String {
        return when (chartMode) {
            ChartMode.buy -> id2String(R.string.market_trade_info_chat_bid)
            ChartMode.sell -> id2String(R.string.market_trade_info_chat_sell)
            ChartMode.close -> id2String(R.string.market_trade_info_chat_close)
            else -> "- -"
        }
    }

    /**
     * Codes 0 to 5 each map to one label, listed out of numeric order; e.g. calculation 3 yields
     * the futures label, while null or 6 yields "- -".
     */
    fun getCalculationStr(): String {
        return when (calculation) {
            0 -> id2String(R.string.market_trade_info_cfd)
            1 -> id2String(R.string.market_trade_info_cfd_leverage)
            4 -> id2String(R.string.market_trade_info_forex)
            5 -> id2String(R.string.market_trade_info_forex_no_leverage)
            3 -> id2String(R.string.market_trade_info_futures)
            2 -> id2String(R.string.market_trade_info_cfd_index)
            else -> "- -"
        }
    }

    /**
     * Only code 1 has a label.
     */
    fun getMatchModeStr(): String {
        return when (matchMode) {
            1 -> id2String(R.string.market_trade_info_instant)
            else -> "- -"
        }
    }

    /**
     * Matches whole values, not bits, so a value such as 3 matches no branch and shows "- -".
     */
    fun getTradeRightStr(): String {
        return when (tradeRight) {
            0 -> id2String(R.string.market_trade_info_tradeRight_disable)
            1 -> id2String(R.string.market_trade_info_only_long)
            2 -> id2String(R.string.market_trade_info_only_short)
            4 -> id2String(R.string.market_trade_info_only_close)
            7 -> id2String(R.string.market_trade_info_full_access)
            else -> "- -"
        }
    }

    /**
     * Unlike getTradeRightStr, checks each of the four low bits in ascending order; e.g. 5 gives
     * the GTC and specified-time labels joined by ", ". A non-null value with none of those bits
     * set, such as 0, returns an empty string rather than "- -".
     */
    fun getExpirationTypeStr(): String {
        val expirationType = expirationType ?: return "- -"
        var arr = arrayListOf<String>()
        if ((expirationType and 1) == 1) {
            arr.add(id2String(R.string.market_trade_info_expirationType_gtc))
        }
        if ((expirationType and 2) == 2) {
            arr.add(id2String(R.string.market_trade_info_expirationType_today))
        }
        if ((expirationType and 4) == 4) {
            arr.add(id2String(R.string.market_trade_info_expirationType_specifiedTime))
        }
        if ((expirationType and 8) == 8) {
            arr.add(id2String(R.string.market_trade_info_expirationType_specifiedDay))
        }
        return arr.joinToString(", ")
    }

    fun getFillingTypeStr(): String {
        return when (fillingType) {
            1 -> id2String(R.string.market_trade_info_fillingType_fok)
            2 -> id2String(R.string.market_trade_info_fillingType_ioc)
            else -> "- -"
        }
    }

    /**
     * Swap codes 0 to 4 each map to one label; anything else, including null, gives "- -".
     */
    fun getSwapTypeStr(): String {
        return when (swapType) {
            1 -> id2String(R.string.market_trade_info_swap_type_baseCurreny)
            0 -> id2String(R.string.market_trade_info_swap_type_point)
            4 -> id2String(R.string.market_trade_info_swap_type_depositCurreny)
            3 -> id2String(R.string.market_trade_info_swap_type_initialCurreny)
            2 -> id2String(R.string.market_trade_info_swap_type_profitCurreny)
            else -> "- -"
        }
    }

    /**
     * Calls the Int extension formatCt4DayOfWeek; only a null threedaysSwap falls back to "- -".
     */
    fun getThreeDaysSwap(): String {
        return threedaysSwap?.formatCt4DayOfWeek() ?: "- -"
    }

    /**
     * Only spread code 0 has a label; every other value, including null, shows "- -".
     */
    fun getSpreadMode(): String {
        return when (spread) {
            0 -> id2String(R.string.market_trade_info_float)
            else -> "- -"
        }
    }

    /**
     * The fixedPrice template depends on isStock and is filled with commissions and
     * commissionsCurrency. For percent the stored value is multiplied by 100 through BigDecimal,
     * e.g. 0.0015 becomes "0.15%", with null treated as 0.0.
     */
    fun getCommissions(): String {
        return when (commissionsMode) {
            CommissionsMode.fixedPrice -> id2String(
                    if (isStock())
                        R.string.market_trade_info_currency_stock_hand
                    else
                        R.string.market_trade_info_currency_hand,
                    commissions.toString(),
                    commissionsCurrency.toString()
            )
            CommissionsMode.fixedPoint -> id2String(R.string.market_trade_info_point_hand, commissions.toString())
            CommissionsMode.percent -> "${BigDecimal.valueOf(commissions ?: 0.0).movePointRight(2).toDouble()}%"
            else -> "- -"
        }
    }

    /**
     * Decodes orderRight bit by bit in ascending order; e.g. 9 yields the market-price and
     * stop-profit labels joined by ", ", and 0 yields an empty string.
     */
    fun getOrderType(): String {
        val orderRight = orderRight ?: return "- -"
        var arr = arrayListOf<String>()
        if ((orderRight and 1) == 1) {
            arr.add(id2String(R.string.vip_strategy_market_price))
        }
        if ((orderRight and 2) == 2) {
            arr.add(id2String(R.string.vip_strategy_hanging_order))
        }
        if ((orderRight and 4) == 4) {
            arr.add(id2String(R.string.vip_strategy_stop_loss))
        }
        if ((orderRight and 8) == 8) {
            arr.add(id2String(R.string.vip_strategy_stop_profit))
        }
        return arr.joinToString(", ")
    }

    /**
     * Code 3 has its own open-and-close label instead of being split into codes 1 and 2.
     */
    fun getCommissionsTiming(): String {
        return when (commissionsTiming) {
            1 -> id2String(R.string.market_trade_info_commissionTime_open)
            2 -> id2String(R.string.market_trade_info_commissionTime_close)
            3 -> id2String(R.string.market_trade_info_commissionTime_openClose)
            else -> "- -"
        }
    }

    /**
     * Fills the minimum-fee template with the amount and commissionsCurrency only when
     * minCommissions is non-null.
     */
    fun getMinCommissions(): String {
        return if (minCommissions != null) {
            id2String(R.string.market_trade_info_fee_min_content, minCommissions.toString(), commissionsCurrency.toString())
        } else {
            "- -"
        }
    }

    /**
     * symbolType 5 is the only value treated as stock; it selects the commission label and enables
     * contract-size scaling of volumes.
     */
    fun isStock(): Boolean {
        return symbolType == 5
    }

    /**
     * For stocks with a known contractSize the lot is multiplied, e.g. 2 lots with contractSize
     * 100 gives 200, then formatted by formatByVolumeStepFloor with this symbol. A null lot gives
     * an empty string, not "- -". The !! is needed because contractSize is a mutable property that
     * cannot be smart-cast after the null check.
     */
    fun getLot(lot: Double?): String {
        return lot?.let {
            val n = if (isStock() && contractSize != null) {
                lot * contractSize!!
            } else {
                lot
            }
            n.formatByVolumeStepFloor(this)
        } ?: ""

    }

    /**
     * maxVolume 10 with contractSize 100 gives 1000 for a stock; non-stocks or a missing
     * contractSize return maxVolume unchanged, and null stays null.
     */
    val maxVolumeByType: Double?
        get() = maxVolume?.let {
            if (isStock() && contractSize != null) {
                it * contractSize!!
            } else {
                it
            }
        }

    /**
     * Same scaling as maxVolumeByType, applied to minVolume.
     */
    val minVolumeByType: Double?
        get() = minVolume?.let {
            if (isStock() && contractSize != null) {
                it * contractSize!!
            } else {
                it
            }
        }

    /**
     * Scaled the same way, so a stock step of 1 lot with contractSize 100 becomes 100.
     */
    val volumeStepByType: Double?
        get() = volumeStep?.let {
            if (isStock() && contractSize != null) {
                it * contractSize!!
            } else {
                it
            }
        }

    /**
     * 1.toInt() is just 1; the result is false when swapStatus is null or any value other than 1.
     */
    fun hasSwap(): Boolean {
        return swapStatus == 1.toInt()
    }
}

/*
 * Holds one AI trading signal's detail for display, covering prices, position, strategy,
 * performance history and the publishing account's state, plus helpers that derive UI values from
 * those fields. The status helper invalid() drives getSerialNumberText(), and serialNumberText
 * forwards to the same text.
 */
package com.evretra.bls.uilib.entity.vip

import androidx.annotation.DrawableRes
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.market.db.MarketNewsBean

data class AiSignalDetailBean(
    var avgPositionTime: Int?,
    var change: Double?,
    var changeRate: Double?,
    var closePrice: Double?,
    var closeTime: Long?,
    var currentPrice: Double?,
    var digits: Int?,
    var headImage: String?,
    var openPrice: Double,
    var performanceList/*历史业绩*/: List<Performance>?,
    var positionType: Int,
    var profitLoss: Double?,
    var profitLossRatio: Double?,
    var publishTime: Long?,
    var signalCount: Int?,
    var stockId: String?,
    var stopLoss: Double?,
    var strategyId: String?,
    var strategyIntroduce: String?,
    var strategyName: String?,
    var subscribe: Boolean?,
    var symbol: String?,
    var takeProfit: Double?,
    var ticketType: Int,
    var totalProfitLoss: Int?,
    var totalRanking: Int?,
    var winRate: Double?,
    val marketType: String?,
    val path: String?,

    val signalCode: Long?,

    var attention: Boolean? = null,

    val niu: Boolean? = false,

    val subPermissionUpdateSource/*是否需要VIP:1*/: Int? = null,
    val userId: Long? = null,
    val accountId: String? = null,
    val serialNumber: Int? = null,
    //入金账号
    val accountNum: Long? = null,
    val flagUrl: String?,
    val accountType: Int,
    //经纪商图标地址
    val brokerIconUrl: String?,
    val accountStatus: Int?,
) {

    /**
     * Declared in the body rather than the constructor, so it is left out of the generated equals,
     * hashCode, copy and toString.
     */
    var diff: Double? = null

    /**
     * Only symbol and marketType are copied; every other StockInfo field keeps its default.
     */
    fun transformStockBean(): MarketNewsBean.StockInfo {
        return MarketNewsBean.StockInfo().apply {
            this.symbol = this@AiSignalDetailBean.symbol
            this.marketType = this@AiSignalDetailBean.marketType
        }
    }


    @DrawableRes
    fun getAccountTypeIcon(): Int {
        // Any accountType other than 1, such as 0 or 2, gets the non-firm icon.
        return if (accountType == 1)
            R.drawable.ic_firm_offer else R.drawable.ic_non_firm_offer
    }

    /** 编号文字, the same text as getSerialNumberText() (its JVM getter name would clash with that function) */
    val serialNumberText: String
        @JvmName("serialNumberTextOf") get() = getSerialNumberText()

    fun needVip(): Boolean {
        // A null source counts as not needing VIP.
        return subPermissionUpdateSource == 1
    }

    fun sameSignal(accountId: Long?, symbol: String?): Boolean {
        // The Long is compared as text, so 42L matches "42", and a null argument becomes "null".
        return this.accountId == accountId.toString() && this.symbol == symbol
    }

    fun isNiuSignal(): Boolean {
        // Comparing against true makes a null niu read as false.
        return true == this.niu
    }

    // Status bits 0x08 and 0x10 mark the signal as invalid
    fun invalid(): Boolean {
        if (accountStatus != null) {
            // For example, status 0x08 gives 8 and counts as invalid, while 0x04 gives 0 and stays
            // valid.
            return (accountStatus and 0x18) > 0
        }
        return false
    }

    fun getSerialNumberText(): String {
        // A valid signal with no serialNumber shows the text "null".
        return if (invalid()) "?" else serialNumber.toString()
    }


}

/*
 * Holds one reviewed order's record, from open and close times and prices through swap, commission
 * and profit, as a value object with no logic beyond formatting itself. Every property is nullable
 * and defaults to null, so a caller or deserializer can build it from any subset of fields.
 */
package com.evretra.bls.uilib.entity.market

/**
 * As a data class, equals, hashCode, copy and componentN cover all constructor properties, so
 * separately built beans with equal values compare equal.
 */
data class ReviewOrderBean(
    val accountId: Long?=null,
    val checkFlag: Int?=null,
    val closeEndTime: Long?=null,
    val closeStartTime: Long?=null,
    val closeTime: Long?=null,
    val comment: String?=null,
    val commissions: Double?=null,//佣金
    val contractSize: Double?=null,//每手的标准量
    val dataPlatform: String?=null,//平台
    val digits: Int?=null,
    val id: Long?=null,
    val margin: Double?=null,
    val mainType: String?=null,
    val marketType: Int?=null,
    val openEndTime: Long?=null,
    val openStartTime: Long?=null,
    val openTime: Long?=null,
    val orderId: Long?=null,
    val orderStatus: Int?=null,
    val orderType: Int?=null,
    val overTrade: Int?=null,//是否超交易
    val profit: Double?=null,
    val profitAsProfitCurrency: Double?=null,//收益
    val profitDigits: Int?=null,
    val profitRate: Double?=null,//收益率
    val realClosePrice: Double?=null,//实际平仓价格(定单履行时)
    val realOpenPrice: Double?=null,//实际开盘价
    val reviewId: Long?=null,
    val slippage: Long?=null,
    val source: String?=null,//数据平台
    val stockId: String?=null,
    val stopLoss: Double?=null,
    val swap: Double?=null,//隔夜息
    val symbolId: String?=null,
    val symbolName: String?=null,
    val symbolType: Int?=null,
    val takeProfit: Double?=null,
    val ticket: Double?=null,//手数
    val ticketAmount: Double?=null,//数量
    val totalProfit: Double?=null,
    val uniqueCode: String?=null
) {
    /**
     * This override replaces the generated text form, so a property added to the constructor is
     * left out until this string is edited too.
     */
    override fun toString(): String {
        // Each template prints a null property as the text null, and a Double in its default form,
        // e.g. 0.00015 as 1.5E-4, with no rounding to digits or profitDigits.
        return "ReviewOrderBean(accountId=$accountId, checkFlag=$checkFlag, closeEndTime=$closeEndTime, closeStartTime=$closeStartTime, closeTime=$closeTime, comment=$comment, commissions=$commissions, contractSize=$contractSize, dataPlatform=$dataPlatform, digits=$digits, id=$id, margin=$margin, mainType=$mainType, marketType=$marketType, openEndTime=$openEndTime, openStartTime=$openStartTime, openTime=$openTime, orderId=$orderId, orderStatus=$orderStatus, orderType=$orderType, overTrade=$overTrade, profit=$profit, profitAsProfitCurrency=$profitAsProfitCurrency, profitDigits=$profitDigits, profitRate=$profitRate, realClosePrice=$realClosePrice, realOpenPrice=$realOpenPrice, reviewId=$reviewId, slippage=$slippage, source=$source, stockId=$stockId, stopLoss=$stopLoss, swap=$swap, symbolId=$symbolId, symbolName=$symbolName, symbolType=$symbolType, takeProfit=$takeProfit, ticket=$ticket, ticketAmount=$ticketAmount, totalProfit=$totalProfit, uniqueCode=$uniqueCode)"
    }
}

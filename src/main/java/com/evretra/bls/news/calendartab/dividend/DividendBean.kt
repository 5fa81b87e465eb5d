/*
 * Holds one dividend calendar entry that Gson fills from the server body, with every property null
 * unless it is present there, and turns it into jump info for the dividend page.
 */
package com.evretra.bls.news.calendartab.dividend

import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo

/**
 * 除息日
 */
class DividendBean : DateBean(){
     val annualDividend: Double? = null

     val cashAmount: Double? = null

     val company: String? = null

     val countryImg: String? = null

     val dividendYield: Double? = null

     val exEFFTime: Long? = null

     val id: String? = null

     val mainType: String? = null

     val marketType: String? = null

    // 支付日期
     val paymentTime: Long? = null

     val stockId: String? = null

     val symbol: String? = null

    /**
     * releaseDate returns exEFFTime, so any code that reads dates through DateBean sees the
     * ex-dividend time.
     */
    override val releaseDate: Long?
        get() = exEFFTime

    /**
     * Copies id, mainType, marketType, stockId and symbol, and exEFFTime as releasedDate, into a
     * new CalendarDividendJumpInfo; amounts, company and country image are not carried over.
     */
    fun toJumpInfo(): CalendarDividendJumpInfo {
        return CalendarDividendJumpInfo().apply {
            id = this@DividendBean.id
            mainType = this@DividendBean.mainType
            marketType = this@DividendBean.marketType
            stockId = this@DividendBean.stockId
            symbol = this@DividendBean.symbol
            releasedDate = this@DividendBean.exEFFTime
        }
    }

}

/*
 * Holds one stock-split record as parsed from the split-shares response, exposes its split time as
 * the DateBean release date, and copies the identifying fields into a CalendarStockJumpInfo for
 * navigation.
 */
package com.evretra.bls.news.calendartab.splitstock

import com.evretra.bls.news.calendartab.dividend.DateBean
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo

class SplitStockBean : DateBean() {

    val id: String? = null
    val stockId: String? = null // 股票id
    val symbol: String? = null // 股票代码
    val mainType: String? = null
    val marketType: String? = null
    val precision: Int? = null
    val countryImg: String? = null
    val company: String? = null     // 公司名
    val splitRatio: String? = null  // 拆股比例
    val splitTime: Long? = null
    val path: String? = null
    val langId: Int? = null

    /**
     * Replaces DateBean's release date with splitTime, which is null when the response omits it.
     */
    override val releaseDate: Long? get() {
        return splitTime
    }

    /**
     * Only the identity, market and time fields are copied; company, ratio, precision and the
     * display fields are left out.
     */
    fun toJumpInfo(): CalendarStockJumpInfo {
        return CalendarStockJumpInfo().apply {
            id = this@SplitStockBean.id
            mainType = this@SplitStockBean.mainType
            stockId = this@SplitStockBean.stockId
            symbol = this@SplitStockBean.symbol
            marketType = this@SplitStockBean.marketType
            releasedDate = this@SplitStockBean.splitTime
        }
    }
}

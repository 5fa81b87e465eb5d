/*
 * Holds one earnings-calendar row as decoded by Gson, with a release date from DateBean. Setters
 * are private, so outside code cannot change the values; Gson fills the fields reflectively.
 * preAfter turns the numeric time slot into a short label, and toJumpInfo copies the fields the
 * report page needs into a CalendarReportJumpInfo.
 */
package com.evretra.bls.news.calendartab.financialreport

import com.evretra.bls.news.R
import com.evretra.bls.news.calendartab.dividend.DateBean
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo
import com.evretra.bls.uilib.utils.id2String

class FinancialReportBean : DateBean() {
    var company: String? = null
        private set
    var countryCode: Int? = null
        private set
    var countryImg: String? = null
        private set
    var eps: Double? = null
        private set
    var epsForecast: Double? = null
        private set
    var id: String? = null
        private set
    var langId: Int? = null
        private set
    var mainType: String? = null
        private set
    var marketCap: Double? = null
        private set
    var marketType: String? = null
        private set
    var path: String? = null
        private set
    /**
     * The override only delegates to DateBean, leaving the value unchanged.
     */
    override val releaseDate: Long?
        get() = super.releaseDate
    var revenue: Double? = null
        private set
    var revenueForecast: Double? = null
        private set
    var stockId: String? = null
        private set
    var symbol: String? = null
        private set
    var time: Int? = null
        private set

    /**
     * Computed on each read: time 1 gives market_front_post_short, 2 gives
     * market_after_post_short, and null or any other value gives an empty string, which the view
     * holder uses to hide the label.
     */
    val preAfter: String
        get() {
            var preAfter = ""
            when {
                (time == 1) -> preAfter = id2String(R.string.market_front_post_short)
                (time == 2) -> preAfter = id2String(R.string.market_after_post_short)
            }
            return preAfter
        }

    fun toJumpInfo(): CalendarReportJumpInfo{
        return CalendarReportJumpInfo().apply {
            this.id = this@FinancialReportBean.id
            this.mainType = this@FinancialReportBean.mainType
            this.stockId = this@FinancialReportBean.stockId
            this.revenue = this@FinancialReportBean.revenue
            this.revenueForecast = this@FinancialReportBean.revenueForecast
            this.eps = this@FinancialReportBean.eps
            this.epsForecast = this@FinancialReportBean.epsForecast
            this.marketType = this@FinancialReportBean.marketType
            this.symbol = this@FinancialReportBean.symbol
            // DateBean's releaseDate goes into the jump info's releasedDate field.
            this.releasedDate = this@FinancialReportBean.releaseDate
        }
    }
}

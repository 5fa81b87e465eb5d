/*
 * Holds one IPO calendar entry parsed from server JSON. Setters are private, so values come only
 * from deserialization. The expected listing time also serves as the release date used by the
 * shared date logic.
 */
package com.evretra.bls.news.calendartab.ipo

import com.evretra.bls.news.calendartab.dividend.DateBean
import java.math.BigDecimal

/**
 * IPO日历Bean
 */
class CalendarIPOBean : DateBean() {
    var stockId: String? = null
        private set
    var countryImg: String? = null
        private set
    var company: String? = null
        private set
    var symbol: String? = null
        private set
    var last: String? = null
        private set
    var predictTime: Long? = null
        private set
    var marketCap: BigDecimal? = null
        private set
    var issueMarketValue: BigDecimal? = null
        private set
    var exchange: String? = null
        private set
    var ipoPrice: String? = null
        private set
    var mainType: String? = null
        private set

    override val releaseDate: Long? get() {
        return predictTime
    }
}

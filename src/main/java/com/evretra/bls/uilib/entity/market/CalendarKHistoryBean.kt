/*
 * Extends HistoryReturnBean with a mutable, nullable utc value, null until assigned.
 */
package com.evretra.bls.uilib.entity.market

class CalendarKHistoryBean : HistoryReturnBean() {
    var utc: Double? = null
}

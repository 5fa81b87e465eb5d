/*
 * Groups one period's financial-calendar figures with an optional rating. isEmptyData treats the
 * model as empty only when eps, epsForecast, revenue and revenueForecast are all null.
 * currencyUnit, netIncome, period and rating are ignored by that check.
 */
package com.evretra.bls.market.detailf10.bean

/**
 * 描述：F10-财务日历模型
 */
data class FinancialCalendarModel(
    val currencyUnit: String?,
    val eps: CalDataBean?,
    val epsForecast: CalDataBean?,
    val netIncome: CalDataBean?,
    val period: CalTextBean?,
    val rating: F10RatingBean?,
    val revenue: CalDataBean?,
    val revenueForecast: CalDataBean?
) {
    /**
     * 判断数据是否为空
     */
    fun isEmptyData(): Boolean {
        val eps: CalDataBean? = eps
        val epsForecast: CalDataBean? = epsForecast
        val revenue: CalDataBean? = revenue
        val revenueForecast: CalDataBean? = revenueForecast
        return eps == null && epsForecast == null && revenue == null && revenueForecast == null
    }
}

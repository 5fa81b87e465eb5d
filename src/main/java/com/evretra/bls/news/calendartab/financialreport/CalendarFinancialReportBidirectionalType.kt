/*
 * Gson type token that keeps List<FinancialReportBean> despite generic erasure.
 */
package com.evretra.bls.news.calendartab.financialreport

import com.google.gson.reflect.TypeToken

internal class CalendarFinancialReportBidirectionalType :
    TypeToken<List<FinancialReportBean>>()

/*
 * Gson type token for the paged envelope PageByIndexReturnBean<FinancialReportBean>, keeping its
 * generic argument.
 */
package com.evretra.bls.news.calendartab.financialreport

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean
import com.google.gson.reflect.TypeToken

internal class CalendarFinancialReportPageType : TypeToken<PageByIndexReturnBean<FinancialReportBean>>()

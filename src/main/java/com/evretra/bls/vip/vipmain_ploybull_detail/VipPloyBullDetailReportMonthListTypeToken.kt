/*
 * Gson type token for a page of TradingProfitReportVO items wrapped in ApiPageBean, keeping the
 * generics.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingProfitReportVO
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

class VipPloyBullDetailReportMonthListTypeToken : TypeToken<ApiPageBean<TradingProfitReportVO>>()

package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingProfitReportVO
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

/**--------月度回报列表--------- */
class ReportMonthListTypeToken : TypeToken<ApiPageBean<TradingProfitReportVO>>()

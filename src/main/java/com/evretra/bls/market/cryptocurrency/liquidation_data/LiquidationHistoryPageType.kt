/*
 * Captures the generic ApiPageBean<LiquidationHistoryBean> type so Gson can still parse paged
 * liquidation history despite type erasure.
 */
package com.evretra.bls.market.cryptocurrency.liquidation_data

import com.evretra.bls.market.cryptocurrency.bean.LiquidationHistoryBean
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

class LiquidationHistoryPageType : TypeToken<ApiPageBean<LiquidationHistoryBean>>()

package com.evretra.bls.market.detail.main.tab.constituent

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

/**
 * ***************************************************************
 *
 * @Description: 用于解析泛型
 * ****************************************************************
 */
internal class ApiPageBeanTypeToken : TypeToken<ApiPageBean<MarketStockValueBean>>()

package com.evretra.bls.market.detailf10.bean

import java.io.Serializable

/**
 * 路由匹配参数数据
 */
data class MarketF10ParamsBean(val dataType: Int?, val name: String?): Serializable

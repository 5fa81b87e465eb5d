package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

/**
 *@describe 详情头部信息
 */

data class TransactionAnalysisBean(
    var tradingDataDistributionBean: TradingDataDistributionBean = TradingDataDistributionBean(),//数据分布
    var positionDurationDataBean: PositionDurationDataBean = PositionDurationDataBean(), //持续时间
    var tradingPositionDurationBeanList: List<TradingPositionDurationBean> = listOf(), //持续时间列表
) : Serializable

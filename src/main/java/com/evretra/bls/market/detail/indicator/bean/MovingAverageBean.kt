package com.evretra.bls.market.detail.indicator.bean

/**
 * 移动平均数 技术分析
 */
class MovingAverageBean : SummarizeBean()

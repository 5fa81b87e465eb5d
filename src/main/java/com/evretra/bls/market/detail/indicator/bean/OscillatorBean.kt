package com.evretra.bls.market.detail.indicator.bean

/**
 * 震荡指标 技术分析
 */
class OscillatorBean : SummarizeBean()

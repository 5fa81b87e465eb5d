package com.evretra.bls.market.detail.main.v2.bean

import java.math.BigDecimal

/**
 * 华尔街分析师评级数值
 */
data class FinanceAnalystRatingBean(
    val price : BigDecimal ? ,	//- buy : 平均盈利预测 price , hold : 最低价格， sell ：最高价格 - chg: 当前股价 price
    val chg  : BigDecimal ? , //% : 涨幅
    val buy :Double ? ,//-买入 : buy
    val hold : Double ? ,//: 中性 ：hold
    val sell  :Double ? ,	//卖出 ： sell
)

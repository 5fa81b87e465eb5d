/*
 * Holds one historical release: its date, plus consensus, actual, cash amount and split ratio,
 * which default to null.
 */
package com.evretra.bls.news.calendardataimpact.bean

import java.math.BigDecimal

data class HistoryPredictBean(
    //发布的日期
    val releasedDate: Long,
    //预测值
    val consensus: BigDecimal? = null,
    //实际值
    val actual: BigDecimal? = null,
    //除权，派息，金额
    val cashAmount: Double? = null,
    //拆股 比例
    val splitRatio: String? = null
)

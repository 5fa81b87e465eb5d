package com.evretra.bls.market.marketmocktrading.bean

import java.io.Serializable

/**
 * @param utc 交易时间对应的时区,与形式同‘UTC’，如utc = 1，则为'UTC+01:00'
 */
data class BMTradeSessions(val monday: DayData, val tuesday: DayData, val wednesday: DayData, val thursday: DayData, val friday: DayData, val saturday: DayData, val sunday: DayData, val utc: Float) : Serializable

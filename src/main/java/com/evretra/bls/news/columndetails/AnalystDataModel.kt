/*
 * Serializable holder for one analyst's number, profit-loss ratio and win-rate rows, with zero or
 * empty defaults.
 */
package com.evretra.bls.news.columndetails

import java.io.Serializable

data class AnalystDataModel(  //分析师编号
                                  var analystNo: Int = 0,
                                  //盈亏比
                                  var profitLossRatio: Double = 0.0,
                                  //胜率
                                  var winRateDataList: ArrayList<WinRateData> = ArrayList()) : Serializable {
}

package com.evretra.bls.chat.personal.accounthome.bean

/**
 * Only index, deposit, withdrawal and type may be null; every other field must be supplied.
 */
data class TradingProfitReportBean(
    var index: Int?,   //下标
    var deposit: Double?, //入金  number
    var lots: Double, //手数  number
    var profit: Double, //盈亏  number
    var startTime: String,//开始日期    string
    var endTime: String, //结束时间  string
    var ticketCnt: Int, //策略单号    number
    var withdrawal: Double? //出金  number
,var type:Int?
,var currency :String //货币类型
)

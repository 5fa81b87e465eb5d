package com.evretra.bls.chat.personal.accounthome.bean

/**
 * Every field is nullable, so callers must null-check paging values and items before use.
 */
data class TradingPageBean(
    var pageIndex: Int?, //当前页  int
    var pageSize: Int?, //每页条数  int
    var totalPages: Int?, //    总页数  int
    var totalRecords: Int?, //    总记录数  int
    var items: List<TradingProfitReportBean>?, //    数据对象  List<TradingProfitReportBean>
    var extraInfo: Any?, //    其他信息  object
    var hasPreviousPage: Boolean?, //是否存在上一页  boolean
    var hasNextPage: Boolean? //是否存在下一页  boolean
)

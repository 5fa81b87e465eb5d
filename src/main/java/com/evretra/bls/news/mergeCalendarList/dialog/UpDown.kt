package com.evretra.bls.news.mergeCalendarList.dialog

/**
 * Every field is nullable and mutable, so readers must handle null.
 */
data class UpDown(
    var icon:String?,//	箭头
    var prob:Double?,//	概率
    var symbol:String?,//	品种代码
    var symbolName:String?,//	品种名称
    var upDownStatus:Int?,//	涨跌状态
)

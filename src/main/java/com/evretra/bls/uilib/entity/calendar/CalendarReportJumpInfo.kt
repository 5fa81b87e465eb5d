/*
 * Serializable holder for calendar report jump data, including EPS and revenue with their
 * forecasts; every field is nullable, mutable and starts as null.
 */
package com.evretra.bls.uilib.entity.calendar

import java.io.Serializable

/**
 * Description :  日历跳转 辅助类(财报数据使用)
 */
class CalendarReportJumpInfo:Serializable {
    var eps:Double?=null
    var epsForecast:Double?=null
    var id:String?=null
    var mainType:String?=null
    var marketType:String?=null
    var releasedDate:Long?=null
    var revenue:Double?=null
    var revenueForecast:Double?=null
    var stockId:String?=null
    var symbol:String?=null
}

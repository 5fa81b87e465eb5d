/*
 * Serializable calendar jump holder with the same six nullable fields as the dividend variant,
 * each starting null.
 */
package com.evretra.bls.uilib.entity.calendar

import java.io.Serializable

/**
 * Description :    日历跳转 辅助类
 */
class CalendarStockJumpInfo:Serializable{
    var id:String?=null
    var mainType:String?=null
    var marketType:String?=null
    var releasedDate:Long?=null
    var stockId:String?=null
    var symbol:String?=null
}

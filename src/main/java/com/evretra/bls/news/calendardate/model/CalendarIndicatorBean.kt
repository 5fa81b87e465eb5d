/*
 * Holds one related indicator item. ImpCalendarDateModel builds a list of these from the
 * getRefCalendarListById response body and passes the list on unchanged.
 */
package com.evretra.bls.news.calendardate.model

data class CalendarIndicatorBean(
                                 val actual:String,
                                 val calendarId:Long,
                                 val langId:Int,
                                 val path:String,
                                 val releasedDate:Long,
                                 val title:String,
                                 val unit:String,
                                 val unscrambleId:String
                                 )

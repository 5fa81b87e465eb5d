/*
 * Declares three model requests; the implementing model reports each outcome back through the
 * presenter's callbacks instead of returning it.
 */
package com.evretra.bls.news.calendardate.dateinterfaces

import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.uilib.base.mvp.IBaseModel

interface ICalendarDateModel : IBaseModel {
   fun p2mGetCalendarDetail(bean: CalendarDataBean)

   fun p2vQueryData(startTime: Long, endTime: Long, website: Int,unscrambleId: String)

   fun p2mGetRefCalendarListById(calendarId: String)
}

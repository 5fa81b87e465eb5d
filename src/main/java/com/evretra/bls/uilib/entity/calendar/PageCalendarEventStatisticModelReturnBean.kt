/*
 * Paged result type that fixes the page element to CalendarEventStatisticModel and adds no
 * members.
 */
package com.evretra.bls.uilib.entity.calendar

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean

class PageCalendarEventStatisticModelReturnBean :
    PageByIndexReturnBean<CalendarEventStatisticModel>()

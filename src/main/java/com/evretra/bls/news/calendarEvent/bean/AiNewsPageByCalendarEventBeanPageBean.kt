/*
 * Page result type whose items are AiNewsPageByCalendarEventBean entries.
 */
package com.evretra.bls.news.calendarEvent.bean

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean

class AiNewsPageByCalendarEventBeanPageBean : PageByIndexReturnBean<AiNewsPageByCalendarEventBean>()

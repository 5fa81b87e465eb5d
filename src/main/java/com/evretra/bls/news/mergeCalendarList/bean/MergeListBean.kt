/*
 * One merged calendar entry holding nullable indicator, event and holiday models, a nullable
 * country and release time, and a non-null Int type.
 */
package com.evretra.bls.news.mergeCalendarList.bean

import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.entity.CalendarEventBean
import com.evretra.bls.news.entity.CalendarHolidayBean

data class MergeListBean (
		var calendarDataModel: CalendarDataBean?,  //指标模型
		var calenderEventModel: CalendarEventBean?,  //事件模型
		var calenderHolidayModel: CalendarHolidayBean?,  //节假日模型
		var country: String?,
		var releasedDate: Long?,
		var type: Int  //类型
)

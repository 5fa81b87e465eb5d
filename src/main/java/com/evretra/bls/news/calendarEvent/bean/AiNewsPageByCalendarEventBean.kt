/*
 * News item linked to a calendar event, with every field nullable. The event detail rows read only
 * newsTitle and releasedDate, and show "- -" when releasedDate is null.
 */
package com.evretra.bls.news.calendarEvent.bean

data class AiNewsPageByCalendarEventBean(
    var calendarModel: Any?,
    var hasOfficialDetail: Int?,
    var important: Int?,
    var langId: Int?,
    var newsId: String?,
    var newsTitle: String?,
    var newsType: Int?,
    var newsUnscrambleModel: Any?,
    var path: String?,
    var refInfo: Any?,
    var releasedDate: Long?,
    var selectionStatus: Int?,
    var simWebsite: Any?,
    var simWebsiteName: Any?,
    var slowSecond: Any?,
    var smallImg: Any?,
    var speech: Int?,
    var tags: String?,
)

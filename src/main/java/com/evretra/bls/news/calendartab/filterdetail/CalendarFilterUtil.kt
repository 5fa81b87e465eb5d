/*
 * Saves and reads each tab's filter list as a JSON string in one shared-preferences file. The key
 * is the prefix plus the tab number, so tab 2 uses "keyCalendarTabFilter2". The getter returns the
 * raw string, and parsing is left to the caller.
 */
package com.evretra.bls.news.calendartab.filterdetail

import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils

object CalendarFilterUtil {

    val calendarFilterFile = "calendarFilterFile"
    val keyCalendarTabFilter = "keyCalendarTabFilter"

    fun getCalendarTabFilter(tabType: Int) : String? {
        return BLSpUtils.getInstance().getString(calendarFilterFile,
            keyCalendarTabFilter + tabType)
    }

    fun saveCalendarTabFilter(tabType: Int, filterInfos: List<FilterInfo>) {
        BLSpUtils.getInstance().putString(calendarFilterFile, keyCalendarTabFilter + tabType,
            BLJsonUtils.toJson(filterInfos))
    }

}

/*
 * Defines the allowed period codes 0 to 5 as an IntDef annotation kept only in source, so lint can
 * check ints marked with it. It also adds a short abbreviation helper.
 */
package com.evretra.bls.news.calendardate.model

import androidx.annotation.IntDef

/**
 * 时期类型
 */
@IntDef(
   CalendarPeriodType.MINUTE,
   CalendarPeriodType.HOUR,
   CalendarPeriodType.DAY,
   CalendarPeriodType.WEEK,
   CalendarPeriodType.MONTH,
   CalendarPeriodType.YEAR
)
@Retention(AnnotationRetention.SOURCE)
@Target(
   AnnotationTarget.PROPERTY,
   AnnotationTarget.VALUE_PARAMETER,
   AnnotationTarget.CLASS,
   AnnotationTarget.TYPE
)
annotation class CalendarPeriodType {
   companion object {
      /**分钟
       */
      const val MINUTE = 0

      /**小时
       */
      const val HOUR = 1

      /**天
       */
      const val DAY = 2

      /**周
       */
      const val WEEK = 3

      /**月
       */
      const val MONTH = 4

      /**年
       */
      const val YEAR = 5

      /**
       * MINUTE gives "M" and HOUR gives "H". Every other value, including DAY to YEAR and ints
       * outside 0 to 5, gives an empty string.
       */
      fun Int.getPeriodAbbreviation(): String {
         when (this) {
            CalendarPeriodType.MINUTE -> return "M"
            CalendarPeriodType.HOUR -> return "H"
         }
         return ""
      }
   }
}

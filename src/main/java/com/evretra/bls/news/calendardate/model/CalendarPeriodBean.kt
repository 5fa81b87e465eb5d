/*
 * Pairs a CalendarPeriodType code with a count. It implements Parcelable by hand, writing both
 * values as ints, so it can be passed between Android components, and text turns the pair into a
 * display label.
 */
package com.evretra.bls.news.calendardate.model

import android.os.Parcel
import android.os.Parcelable
import com.evretra.bls.news.R
import com.evretra.bls.uilib.utils.id2String
import com.google.errorprone.annotations.Keep

@Keep
data class CalendarPeriodBean(
   /** 周期类型  */
   @CalendarPeriodType val period: Int,
   /** 周期对应的数值  */
   val periodNum: Int
) : Parcelable {

   /**
    * Fills the minute, hour or day string resource with periodNum, so HOUR with periodNum 4
    * formats the hour resource with 4. WEEK, MONTH, YEAR and any other code give an empty string.
    */
   val text: String get() {
      return when (this.period) {
         CalendarPeriodType.MINUTE -> id2String(R.string.news_calendar_event_impact_minute, periodNum)
         CalendarPeriodType.HOUR -> id2String(R.string.news_calendar_event_impact_hour, periodNum)
         CalendarPeriodType.DAY -> id2String(R.string.news_calendar_event_impact_day, periodNum)

         else -> ""
      }
   }



   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(this.period)
      out.writeInt(this.periodNum)
   }

   companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<CalendarPeriodBean> = object : Parcelable.Creator<CalendarPeriodBean> {
         override fun createFromParcel(source: Parcel): CalendarPeriodBean {
            // Reads the two ints in the order writeToParcel wrote them, period first and then
            // periodNum. Changing the order on only one side would swap the fields.
            return CalendarPeriodBean(source.readInt(), source.readInt())
         }

         override fun newArray(size: Int): Array<CalendarPeriodBean?> {
            return arrayOfNulls(size)
         }
      }
   }
}

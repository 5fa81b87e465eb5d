/*
 * Carries the parameters of a calendar event's impact view between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order and Creator reads them back in that
 * same order, so the two must change together. The optional period bean is preceded by an int flag
 * so the reader knows whether to read it.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.os.Parcel
import android.os.Parcelable

import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.google.errorprone.annotations.Keep

@Keep
data class CalendarEventEffectParams(
    val symbol : String,
    val marketType : String,
    val mainType : String?,
    val eventTime : Long,
    val type : CalendarPeriodBean?=null,
    val utc : Float,

    ) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(symbol)
        out.writeString(marketType)
        out.writeString(mainType)
        out.writeLong(eventTime)
        // Flag 0 means no bean follows, and 1 means the bean's own fields follow immediately.
        if(type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            type.writeToParcel(out, flags)
        }
        out.writeFloat(utc)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CalendarEventEffectParams> {
        override fun createFromParcel(parcel: Parcel): CalendarEventEffectParams {
            // The !! reads throw if symbol or marketType arrive as null, while mainType may stay
            // null.
            return CalendarEventEffectParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                if(parcel.readInt() == 0) null else {
                    CalendarPeriodBean.CREATOR.createFromParcel(parcel)
                },
                parcel.readFloat()
                )
        }

        override fun newArray(size: Int): Array<CalendarEventEffectParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarEventEffectParams> = Creator()
    }
}

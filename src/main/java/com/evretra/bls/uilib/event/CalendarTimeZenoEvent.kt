/*
 * Event with an Int type and an optional string that can be written into a Parcel and rebuilt from
 * one through the CREATOR field.
 */
package com.evretra.bls.uilib.event

import android.os.Parcel
import android.os.Parcelable

class CalendarTimeZenoEvent(val type:Int, var timeZeno:String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: the Int first, then the
     * nullable string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(timeZeno)
    }
    class Creator:Parcelable.Creator<CalendarTimeZenoEvent> {
        override fun createFromParcel(parcel: Parcel): CalendarTimeZenoEvent {
            return CalendarTimeZenoEvent(parcel.readInt(),parcel.readString())
        }

        override fun newArray(size: Int): Array<CalendarTimeZenoEvent?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarTimeZenoEvent> = Creator()
    }

}

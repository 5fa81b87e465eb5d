/*
 * Bundles a list of FilterInfo entries with a default-use flag and makes the pair parcelable, so
 * it can travel between Android components.
 */
package com.evretra.bls.news.calendarhome.entity

import android.os.Parcel
import android.os.Parcelable

data class CalendarFilterInfo(val filterInfo: List<FilterInfo>,
                              var isUseDefault: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many FilterInfo records to read
        // before the flag.
        parcel.writeInt(filterInfo.size)
        filterInfo.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isUseDefault) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarFilterInfo> {
            override fun createFromParcel(parcel: Parcel): CalendarFilterInfo {
                val filterList = mutableListOf<FilterInfo>()
                val filterSize = parcel.readInt()
                repeat(filterSize) {
                    filterList += FilterInfo.CREATOR.createFromParcel(parcel)
                }
                // The flag is read last to match the write order, and any nonzero int counts as
                // true.
                val isUseDefault = parcel.readInt() != 0

                return CalendarFilterInfo(filterList, isUseDefault)
            }

            override fun newArray(size: Int) = arrayOfNulls<CalendarFilterInfo>(size)
        }
    }
}

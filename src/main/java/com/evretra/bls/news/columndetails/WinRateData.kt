/*
 * Holds one analyst statistics row (ranking number, period label, win rate) and implements
 * Parcelable so it can travel in Android Bundles and Intents.
 */
package com.evretra.bls.news.columndetails

import android.os.Parcel
import android.os.Parcelable

data class WinRateData(var analystNo: Int = 0, var timeName: String? = "", var winRate: Double = 0.0) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them: int, then string, then
     * double. Changing one order without the other corrupts every field after the mismatch.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(analystNo)
            writeString(timeName)
            writeDouble(winRate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WinRateData> {
        override fun createFromParcel(parcel: Parcel): WinRateData {
            return WinRateData(parcel)
        }

        override fun newArray(size: Int): Array<WinRateData?> {
            return arrayOfNulls(size)
        }
    }
}

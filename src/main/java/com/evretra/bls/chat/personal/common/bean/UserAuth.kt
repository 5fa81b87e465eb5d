/*
 * Carries six nullable integers as an Android Parcelable. writeToParcel and the Parcel constructor
 * must stay in step: each field becomes a presence flag, then its value, in declaration order.
 */
package com.evretra.bls.chat.personal.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UserAuth(
    val niu: Int?,
    val kB: Int?,
    val iD: Int?,
    val bU: Int?,
    val sE: Int?,
    val aD: Int?
) : Parcelable {
    /**
     * Reads the fields in write order: a flag of 0 gives null with no value read, any other flag
     * reads the next int. For example, the ints 1, 5 give 5, and 0 alone gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field writes only the 0 flag, so the reader must not read a value for it.
        if (niu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(niu)
        }

        if (kB == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kB)
        }

        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }

        if (bU == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bU)
        }

        if (sE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sE)
        }

        if (aD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aD)
        }
    }

    /**
     * Android's Parcelable contract requires the name CREATOR; newArray returns an array of nulls
     * to be filled later.
     */
    companion object CREATOR : Parcelable.Creator<UserAuth> {
        override fun createFromParcel(parcel: Parcel): UserAuth {
            return UserAuth(parcel)
        }

        override fun newArray(size: Int): Array<UserAuth?> {
            return arrayOfNulls(size)
        }
    }
}

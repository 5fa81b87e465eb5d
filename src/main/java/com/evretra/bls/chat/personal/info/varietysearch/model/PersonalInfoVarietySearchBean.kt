/*
 * Holds one search result: an id, a type name and a pinYin sort key that the presenter fills in;
 * it can be written to a Parcel and read back.
 */
package com.evretra.bls.chat.personal.info.varietysearch.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalInfoVarietySearchBean(
    var id: String? = null,
    var typeName: String? = null,
    var pinYin:String = "",
    ): Parcelable{
    /**
     * Fields are written in the order id, typeName, pinYin, and createFromParcel must read them in
     * that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(typeName)
        parcel.writeString(pinYin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalInfoVarietySearchBean> {
        override fun createFromParcel(parcel: Parcel): PersonalInfoVarietySearchBean {

            return PersonalInfoVarietySearchBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PersonalInfoVarietySearchBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one filter option with an id, a name, a default-selection status, a selection type and
 * optional sub-categories, and turns it into and back from a Parcel. writeToParcel and
 * createFromParcel must keep exactly the same field order, because Parcel data carries no field
 * names.
 */
package com.evretra.bls.news.calendarhome.entity

import android.os.Parcel
import android.os.Parcelable

data class FilterInfo(
    val id: String? = null,
    val name: String? = null,
    val recommendStatus: Int? = null, // 是否默认选中
    val selectType: Int? = null,//类型 @FilterType
    var subCats: List<SubCat>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Each nullable Int is written as a presence marker, 0 for null or 1 followed by the
        // value; selectType 2, for example, becomes the ints 1, 2.
        if (recommendStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendStatus)
        }
        if (selectType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectType)
        }
        if (subCats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCats!!.size)
            subCats!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterInfo> {
            override fun createFromParcel(parcel: Parcel): FilterInfo {
                val id = parcel.readString()
                val name = parcel.readString()
                // The presence marker is read first, and only a nonzero marker consumes the next
                // int as the value.
                val recommendStatus = if (parcel.readInt() != 0) parcel.readInt() else null
                val selectType = if (parcel.readInt() != 0) parcel.readInt() else null
                // A zero marker gives null, which stays distinct from an empty list; an empty list
                // is written as marker 1 with size 0.
                val subCats = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = mutableListOf<SubCat>()
                    repeat(size) {
                        list.add(SubCat.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return FilterInfo(id, name, recommendStatus, selectType,subCats)
            }

            override fun newArray(size: Int) = arrayOfNulls<FilterInfo>(size)
        }
    }
}

/*
 * A filter choice that may nest further FilterInfo groups, written to and read from a Parcel by
 * hand. writeToParcel and CREATOR must keep the same order: id, name, a 0/1 selected int, then a
 * 0/1 presence flag for subCats followed by its size and each group's own data. FilterInfo writes
 * through its writeToParcel and reads through its CREATOR, so nesting recurses through both
 * classes.
 */
package com.evretra.bls.news.calendarhome.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice inside a calendar filter group; a choice may open further filter groups (subCats).
 */
data class SubCat(
    val id: String? = null,
    val name: String? = null,
    var isSelect: Boolean = false,
    var subCats: MutableList<FilterInfo>? = null
) : Parcelable {
    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelect) 1 else 0)
        // Same layout as FilterInfo: a presence flag, then a count, then each group in order.
        if (subCats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCats!!.size)
            // Each group is written in place with no length prefix, so the reader must consume
            // exactly what FilterInfo writes.
            subCats!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCat> = object : Parcelable.Creator<SubCat> {
            override fun createFromParcel(parcel: Parcel): SubCat {
                val id = parcel.readString()
                val name = parcel.readString()
                val isSelect = parcel.readInt() != 0
                // Flag 0 restores null rather than an empty list, so null and empty stay distinct;
                // an empty list writes 1 then 0 and reads back as an empty list.
                val subCats = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = mutableListOf<FilterInfo>()
                    repeat(size) {
                        list.add(FilterInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return SubCat(id, name, isSelect, subCats)
            }

            override fun newArray(size: Int) = arrayOfNulls<SubCat>(size)
        }
    }
}

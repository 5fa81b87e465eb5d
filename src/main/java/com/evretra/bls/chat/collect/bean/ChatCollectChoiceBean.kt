/*
 * Bundles a type code with a list of collected chat items for a Parcel. The list is written as its
 * size followed by each bean's own fields, and the constructor reads that size and creates that
 * many beans.
 */
package com.evretra.bls.chat.collect.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatCollectChoiceBean(
    val type: Int,
    val beans: List<ChatCollectBean>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // count followed by the beans, written without per-item markers
        List(parcel.readInt()) { ChatCollectBean.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // An empty list writes only 0. Three beans write 3, then three bean records back to back.
        parcel.writeInt(beans.size)
        beans.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatCollectChoiceBean> {
        override fun createFromParcel(parcel: Parcel): ChatCollectChoiceBean {
            return ChatCollectChoiceBean(parcel)
        }

        override fun newArray(size: Int): Array<ChatCollectChoiceBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an optional audio duration through an Android Parcel. writeToParcel writes a presence
 * int and then the long, and the Parcel constructor, reached through CREATOR, reads them back in
 * that order.
 */
package com.evretra.bls.chat.collect.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatCollectAudioExtensionBean(
    val duration: Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 with no long after it is how null survives the round trip; writing 1 then 5000
        // restores a duration of 5000.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatCollectAudioExtensionBean> {
        override fun createFromParcel(parcel: Parcel): ChatCollectAudioExtensionBean {
            return ChatCollectAudioExtensionBean(parcel)
        }

        override fun newArray(size: Int): Array<ChatCollectAudioExtensionBean?> {
            return arrayOfNulls(size)
        }
    }
}

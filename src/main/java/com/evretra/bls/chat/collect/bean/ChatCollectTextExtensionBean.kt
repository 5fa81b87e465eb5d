/*
 * Wraps one nullable account id string and makes it Parcelable, with a parcel layout of a single
 * string entry written and read in matching order.
 */
package com.evretra.bls.chat.collect.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatCollectTextExtensionBean(val accountId: String?): Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(accountId)
    }
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCollectTextExtensionBean> = Creator()
    }
    class Creator: Parcelable.Creator<ChatCollectTextExtensionBean>
    {
        /**
         * A null accountId written with writeString reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = ChatCollectTextExtensionBean(parcel.readString())
        override fun newArray(size: Int): Array<ChatCollectTextExtensionBean?> = arrayOfNulls(size)
    }
}

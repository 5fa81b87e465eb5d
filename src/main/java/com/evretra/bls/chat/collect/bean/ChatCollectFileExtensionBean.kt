/*
 * Holds a nullable thumbnail URL and four nullable integers and moves them through an Android
 * Parcel. writeToParcel writes the string first, then for each integer a flag of 0 for null or a
 * flag of 1 followed by the value. Creator.createFromParcel reads them back in that same order, so
 * both sides must be changed together.
 */
package com.evretra.bls.chat.collect.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatCollectFileExtensionBean(val thumbnailUrl: String?, val width: Int?, val height: Int?, val size: Int?, val subType: Int?): Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(thumbnailUrl)
        // Example: a width of 640 writes 1 then 640, while a null width writes only 0, so a 0 flag
        // is never followed by a value.
        if (width == null)
            dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        if (height == null)
            dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        if (size == null)
            dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(size)
        }
        if (subType == null)
            dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(subType)
        }
    }
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCollectFileExtensionBean> = Creator()
    }
    class Creator: Parcelable.Creator<ChatCollectFileExtensionBean>
    {
        /**
         * Kotlin evaluates arguments left to right, so each flag read is directly followed by the
         * read of its value.
         */
        override fun createFromParcel(parcel: Parcel) = ChatCollectFileExtensionBean(parcel.readString(), if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
        override fun newArray(size: Int): Array<ChatCollectFileExtensionBean?> = arrayOfNulls(size)
    }


}

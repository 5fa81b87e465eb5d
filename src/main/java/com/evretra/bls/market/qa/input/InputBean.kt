/*
 * Holds what the user typed into an ask or reply box (the text, an optional picked image and a
 * hint), plus the ask ID and reply position that are set only when replying, and lets the whole
 * object travel in an Android Parcel. Each nullable number is written as a 0 or 1 presence flag
 * followed by the value.
 */
package com.evretra.bls.market.qa.input

import android.os.Parcel
import android.os.Parcelable

import com.luck.picture.lib.entity.LocalMedia

class InputBean(
    var text: String = "",
    var image: LocalMedia? = null,
    var hint: String = "",
    //如果是回复的话那么需要一个问题ID
    var askId: Long? = null,
    //回复那一层的哪一条回复
    var position: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(image, flags)
        parcel.writeString(hint)

        // Without the flag, the reader could not tell a missing ID from a real value.
        if (askId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(askId!!)
        }

        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputBean> {
        override fun createFromParcel(parcel: Parcel): InputBean {
            // Fields must be read in the same order writeToParcel wrote them. text and hint are
            // non-null, so the non-null assertions hold for parcels made by writeToParcel.
            return InputBean(
                parcel.readString()!!,
                parcel.readParcelable<LocalMedia>(InputBean::class.java.classLoader),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InputBean?> {
            return arrayOfNulls(size)
        }
    }


}

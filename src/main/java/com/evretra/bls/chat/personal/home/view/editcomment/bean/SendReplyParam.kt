/*
 * Carries a reply request and can be sent through a Parcel. writeToParcel and the private
 * constructor must keep the same field order. type is derived from parentId by default: null gives
 * "1", any value gives "2".
 */
package com.evretra.bls.chat.personal.home.view.editcomment.bean

import android.os.Parcel
import android.os.Parcelable

data class SendReplyParam(
    var content: String,
    var images: List<String>? = null,
    val parentId: String?,
    val toReplyId: String,
    val toUserId: String,
    val type: String = if (parentId == null) "1" else "2",
    val virtualType: String = "1"
):Parcelable{
    companion object CREATOR : Parcelable.Creator<SendReplyParam> {
        override fun createFromParcel(parcel: Parcel): SendReplyParam {
            return SendReplyParam(parcel)
        }

        override fun newArray(size: Int): Array<SendReplyParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {

            writeString(content)
            // A null images list is written as a null marker, which createStringArrayList reads
            // back as null.
            writeStringList(images)
            writeString(this@SendReplyParam.parentId)
            writeString(toReplyId)
            writeString(toUserId)
            writeString(type)
            writeString(virtualType)

        }
    }

    /**
     * Reads the fields in the order they were written. The non-null assertions throw if content,
     * toReplyId, toUserId, type or virtualType comes back null. parentId and images may be null.
     */
    private constructor(parcel: Parcel) : this(
        content = parcel.readString()!!,
        images = parcel.createStringArrayList(),
        parentId = parcel.readString(),
        toReplyId = parcel.readString()!!,
        toUserId = parcel.readString()!!,
        type = parcel.readString()!!,
        virtualType = parcel.readString()!!

    )

}

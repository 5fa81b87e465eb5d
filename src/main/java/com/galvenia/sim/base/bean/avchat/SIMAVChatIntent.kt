/*
 * Describes one audio or video chat (chat, session, media, sponsor, expected members) and is
 * Parcelable so Android can pass it between components. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them, and CREATOR ties the two together for the
 * framework.
 */
package com.galvenia.sim.base.bean.avchat

import android.os.Parcel
import android.os.Parcelable

open class SIMAVChatIntent(
    var chatId: String,//会话ID
    var sessionId: String,//交流会话ID
    var sessionType: Int,//会话类型，见SIMAVChatSessionType
    var mediaType: Int,//媒体类型，见SIMAVMediaType
    var sponsor: String,//发起人
    var expectMembersList: MutableList<String>,//参与者数组
    var extra: String = "",
    var inviteCode: String = "",//邀请码
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, and any null string becomes an
     * empty string. The member list is read into a new ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        arrayListOf<String>().apply { parcel.readStringList(this) },
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * A new field must be added here and in the parcel constructor at the same position; otherwise
     * every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatId)
        parcel.writeString(sessionId)
        parcel.writeInt(sessionType)
        parcel.writeInt(mediaType)
        parcel.writeString(sponsor)
        parcel.writeStringList(expectMembersList)
        parcel.writeString(extra)
        parcel.writeString(inviteCode)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SIMAVChatIntent(chatId='$chatId', sessionId='$sessionId', sessionType=$sessionType, mediaType=$mediaType, sponsor='$sponsor', expectMembersList=$expectMembersList, extra='$extra', inviteCode='$inviteCode')"
    }


    /**
     * Android looks up a static field named CREATOR when unparcelling, and naming the companion
     * object CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<SIMAVChatIntent> {
        override fun createFromParcel(parcel: Parcel): SIMAVChatIntent {
            return SIMAVChatIntent(parcel)
        }

        override fun newArray(size: Int): Array<SIMAVChatIntent?> {
            return arrayOfNulls(size)
        }
    }
}

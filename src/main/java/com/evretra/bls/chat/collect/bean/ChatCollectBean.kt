/*
 * Parcels one collected chat item: its scalar fields, optional nested file, audio and text
 * extension beans, and a selection flag. writeToParcel and the Parcel constructor must walk the
 * fields in exactly the same order. Each nullable number or nested bean is preceded by a 1 or 0
 * presence int, while strings are written directly. CREATOR rebuilds single instances and arrays
 * from a parcel.
 */
package com.evretra.bls.chat.collect.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatCollectBean(
    val id: Long?,
    val name: String?,
    val content: String?,
    val portrait: String?,
    val sourceName: String?,
    val collectionType: Int?,
    val collectionTime: String?,
    val collectionTimeLang: Long?,
    val extension: String?,
    var fileExtension: ChatCollectFileExtensionBean? = null,
    var audioExtension: ChatCollectAudioExtensionBean? = null,
    var textExtension: ChatCollectTextExtensionBean? = null,
    var isSelect: Boolean = false
) : Parcelable {
    /**
     * The argument order mirrors writeToParcel. Adding or moving a field on only one side shifts
     * every later read and garbles the rest of the parcel, including any bean that follows in a
     * list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ChatCollectFileExtensionBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ChatCollectAudioExtensionBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ChatCollectTextExtensionBean.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(content)
        parcel.writeString(portrait)
        parcel.writeString(sourceName)
        if (collectionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectionType)
        }
        parcel.writeString(collectionTime)
        if (collectionTimeLang == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(collectionTimeLang)
        }
        parcel.writeString(extension)
        // The !! calls below are needed because these are var properties, which Kotlin will not
        // smart-cast after the null check.
        if (fileExtension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nested bean writes its fields inline into the same parcel after its marker. The
            // matching createFromParcel call in the constructor consumes exactly those fields and
            // leaves the read position at the next marker.
            fileExtension!!.writeToParcel(parcel, flags)
        }
        if (audioExtension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audioExtension!!.writeToParcel(parcel, flags)
        }
        if (textExtension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textExtension!!.writeToParcel(parcel, flags)
        }
        // The constructor reads any nonzero int here as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatCollectBean> {
        override fun createFromParcel(parcel: Parcel): ChatCollectBean {
            return ChatCollectBean(parcel)
        }

        override fun newArray(size: Int): Array<ChatCollectBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one panel entry (an action, an icon resource and a label) and makes it Parcelable by hand.
 * Writing and reading must use the same order: action name, then icon id, then label.
 */
package com.evretra.bls.chat.chat.bottompanel.morepanel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class MoreActionItem(val action: MoreAction,
                     @DrawableRes val iconRes: Int,
                     val content: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The action is stored by its constant name, not its ordinal, so reordering the enum does
        // not change what a parcel decodes to.
        parcel.writeString(action.name)
        parcel.writeInt(iconRes)
        parcel.writeString(content)
    }

    class Creator : Parcelable.Creator<MoreActionItem> {
        /**
         * Reads the fields back in write order. valueOf throws if the stored name matches no
         * MoreAction constant, and the !! calls throw on a null string.
         */
        override fun createFromParcel(parcel: Parcel): MoreActionItem = MoreActionItem(MoreAction.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<MoreActionItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreActionItem> = Creator()
    }
}

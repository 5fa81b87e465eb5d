/*
 * Declares a RongCloud message type, registered under the tag "STL:UnableUnreadCountMsg" with the
 * persisted flag. It keeps all payload handling in RCCustomMessage and adds only Parcel support
 * and a toString that prints that data.
 */
package com.galvenia.sim.rongcloud.im.msg

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag

import org.json.JSONException

@MessageTag(value = "STL:UnableUnreadCountMsg", flag = MessageTag.ISPERSISTED)
class RCUnableUnreadCountCustomMessage : RCCustomMessage {
    constructor() : super()

    @Throws(JSONException::class)
    constructor(data: ByteArray) : super(data)

    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String {
        return "RCUnableUnreadCountCustomMessage(data='$data')"
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RCUnableUnreadCountCustomMessage> {
        override fun createFromParcel(parcel: Parcel): RCUnableUnreadCountCustomMessage {
            return RCUnableUnreadCountCustomMessage(parcel)
        }

        override fun newArray(size: Int): Array<RCUnableUnreadCountCustomMessage?> {
            return arrayOfNulls(size)
        }
    }

}

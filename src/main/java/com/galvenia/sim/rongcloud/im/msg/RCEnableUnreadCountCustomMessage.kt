/*
 * Custom message with the plain data payload of RCCustomMessage, registered under its own tag with
 * the counted and persisted flags, so it counts toward unread messages.
 */
package com.galvenia.sim.rongcloud.im.msg

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import org.json.JSONException

@MessageTag(value = "STL:EnableUnreadMsg", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
public class RCEnableUnreadCountCustomMessage : RCCustomMessage {
    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)
    @Throws(JSONException::class)
    constructor(data: ByteArray) : super(data)

    override fun toString(): String {
        return "RCEnableUnreadCountCustomMessage(data='$data')"
    }

    /**
     * CREATOR lets Android rebuild instances from a Parcel through the parcel constructor;
     * newArray only allocates an empty array.
     */
    companion object CREATOR : Parcelable.Creator<RCEnableUnreadCountCustomMessage> {
        override fun createFromParcel(parcel: Parcel): RCEnableUnreadCountCustomMessage {
            return RCEnableUnreadCountCustomMessage(parcel)
        }

        override fun newArray(size: Int): Array<RCEnableUnreadCountCustomMessage?> {
            return arrayOfNulls(size)
        }
    }


}

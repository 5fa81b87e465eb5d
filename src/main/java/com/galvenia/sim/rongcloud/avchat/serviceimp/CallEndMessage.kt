/*
 * Declares a CallSTerminateMessage subtype that is registered under its own message tag, flagged
 * as persisted, and adds no fields of its own.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

import android.os.Parcel
import android.os.Parcelable
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imlib.MessageTag

@MessageTag(value = "STL:VCEnd", flag = MessageTag.ISPERSISTED)
class CallEndMessage : CallSTerminateMessage {

    constructor() : super()
    constructor(data: ByteArray?) : super(data)
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Named CREATOR so that Android's Parcelable lookup finds a static CREATOR field; it rebuilds
     * instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CallEndMessage> {
        override fun createFromParcel(parcel: Parcel): CallEndMessage {
            return CallEndMessage(parcel)
        }

        override fun newArray(size: Int): Array<CallEndMessage?> {
            return arrayOfNulls(size)
        }
    }

}

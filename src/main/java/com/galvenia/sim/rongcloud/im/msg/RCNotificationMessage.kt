/*
 * Message content carrying a SIMNotificationType and a data string, registered as counted and
 * persisted. Unlike the event message, type travels as the enum ordinal in both the JSON and
 * Parcel forms. The declaration order of SIMNotificationType constants is therefore part of the
 * wire format.
 */
package com.galvenia.sim.rongcloud.im.msg

import android.os.Parcel
import android.os.Parcelable
import com.galvenia.sim.base.constant.SIMNotificationType
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "STL:NotificationMessage", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class RCNotificationMessage : MessageContent {
    var type: SIMNotificationType = SIMNotificationType.Undefined
    var data: String? = ""

    constructor()

    constructor(parcel: Parcel) : this() {
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
        // This is an ordinal lookup: if the enum had three constants, a stored 2 would yield the
        // third, while 3 or -1 would throw ArrayIndexOutOfBoundsException.
        val types = SIMNotificationType.values()
        type = types[ParcelUtils.readIntFromParcel(parcel)]
        data = ParcelUtils.readFromParcel(parcel)
    }

    @Throws(JSONException::class)
    constructor(data: ByteArray) : this() {
        val dataStr = data.decodeToString()

        val jsonObj = JSONObject(dataStr)
        if (jsonObj.has("user")) {
            userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
        }
        // The same ordinal mapping applies to JSON; type and data are required keys, so a missing
        // one throws JSONException.
        type = SIMNotificationType.values()[jsonObj.getInt("type")]
        this.data = jsonObj.getString("data")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, userInfo)
        // The write order of userInfo, ordinal, then data must stay in step with the parcel
        // constructor.
        ParcelUtils.writeToParcel(parcel, type.ordinal)
        ParcelUtils.writeToParcel(parcel, data)
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        // Reordering or inserting SIMNotificationType constants changes this number, so messages
        // already encoded would decode to a different type.
        jsonObj.put("type", type.ordinal)
        jsonObj.putOpt("data", data)
        jsonObj.putOpt("user", getJSONUserInfo())
        val jsonStr = jsonObj.toString()
        return jsonStr.encodeToByteArray()
    }

    override fun toString(): String {
        return "RCNotificationMessage(type=$type, data=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCNotificationMessage> {
        override fun createFromParcel(parcel: Parcel): RCNotificationMessage {
            return RCNotificationMessage(parcel)
        }

        override fun newArray(size: Int): Array<RCNotificationMessage?> {
            return arrayOfNulls(size)
        }
    }
}

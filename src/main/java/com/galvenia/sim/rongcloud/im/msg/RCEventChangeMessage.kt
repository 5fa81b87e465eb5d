/*
 * Message content carrying an RCEventMsgType and a data string, with optional sender user info.
 * encode and the byte constructor share a JSON form, and writeToParcel and the parcel constructor
 * share a Parcel form. In both forms, type is written as type.value and read back through
 * RCEventMsgType.valueOf.
 */
package com.galvenia.sim.rongcloud.im.msg

import android.os.Parcel
import android.os.Parcelable
import com.galvenia.sim.rongcloud.im.bean.RCEventMsgType
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "STL:EventChangeMessage", flag = 16)
class RCEventChangeMessage : MessageContent {
    /**
     * These defaults apply only to the no-arg constructor, because both decoding constructors
     * overwrite type and data.
     */
    var type: RCEventMsgType = RCEventMsgType.Undefined
    var data: String? = ""

    constructor()

    constructor(parcel: Parcel) : this() {
        // The Parcel order is userInfo, then the type value, then data, matching writeToParcel.
        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java)
        type = RCEventMsgType.valueOf(ParcelUtils.readIntFromParcel(parcel))
        data = ParcelUtils.readFromParcel(parcel)
    }

    @Throws(JSONException::class)
    constructor(data: ByteArray) : this() {
        val dataStr = data.decodeToString()

        val jsonObj = JSONObject(dataStr)
        if (jsonObj.has("user")) {
            userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"))
        }
        type = RCEventMsgType.valueOf(jsonObj.getInt("type"))
        // type and data are both required in the JSON, and a missing key makes the org.json
        // getters throw JSONException.
        this.data = jsonObj.getString("data")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, userInfo)
        ParcelUtils.writeToParcel(parcel, type.value)
        ParcelUtils.writeToParcel(parcel, data)
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        jsonObj.put("type", type.value)
        // putOpt omits the key when data is null, and decoding such bytes then fails at getString.
        jsonObj.putOpt("data", data)
        jsonObj.putOpt("user", getJSONUserInfo())
        val jsonStr = jsonObj.toString()
        return jsonStr.encodeToByteArray()
    }

    override fun toString(): String {
        return "RCEventChangeMessage(type=$type, data=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCEventChangeMessage> {
        override fun createFromParcel(parcel: Parcel): RCEventChangeMessage {
            return RCEventChangeMessage(parcel)
        }

        override fun newArray(size: Int): Array<RCEventChangeMessage?> {
            return arrayOfNulls(size)
        }
    }
}

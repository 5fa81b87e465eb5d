/*
 * Base content for custom RongCloud messages whose payload is a single data string, carried with
 * the standard user, extra and mentioned-info fields. The byte constructor and encode share a JSON
 * wire format. The Parcel constructor and writeToParcel share the in-process format.
 */
package com.galvenia.sim.rongcloud.im.msg

import android.os.Parcel
import android.text.TextUtils
import io.rong.common.ParcelUtils
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import org.json.JSONException
import org.json.JSONObject

abstract class RCCustomMessage(): MessageContent() {
    /**
     * Both decoding constructors set this. An instance from the no-arg constructor must have data
     * assigned before encode or writeToParcel, or the lateinit access throws.
     */
    lateinit var data: String

    constructor(parcel: Parcel) : this() {
        // Reads in the order writeToParcel writes: data, userInfo, extra, mentionedInfo. Changing
        // one side alone misreads every later field.
        data = ParcelUtils.readFromParcel(parcel);

        userInfo = ParcelUtils.readFromParcel(parcel, UserInfo::class.java);
        extra = ParcelUtils.readFromParcel(parcel);
        mentionedInfo = ParcelUtils.readFromParcel(parcel, MentionedInfo::class.java);
    }

    @Throws(JSONException::class)
    constructor(data: ByteArray) : this() {
        val dataStr = data.decodeToString()

        val jsonObj = JSONObject(dataStr)
        if (jsonObj.has("user")) {
            userInfo = parseJsonToUserInfo(jsonObj.getJSONObject("user"));
        }
        // data is required, because getString throws JSONException when the key is missing; user,
        // extra and mentionedInfo are optional.
        this.data = jsonObj.getString(KEY_DATA)

        if (jsonObj.has("extra")) {
            extra = jsonObj.optString("extra");
        }
        if (jsonObj.has("mentionedInfo")) {
            mentionedInfo = parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo"));
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, data)
        ParcelUtils.writeToParcel(parcel, userInfo)
        ParcelUtils.writeToParcel(parcel, extra)
        ParcelUtils.writeToParcel(parcel, mentionedInfo)
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        jsonObj.put(KEY_DATA, data)
        jsonObj.putOpt("user", getJSONUserInfo())
        // An empty extra and absent mention info are left out, which matches the has() checks in
        // the byte constructor.
        if (!TextUtils.isEmpty(extra)) {
            jsonObj.put("extra", extra)
        }
        if (getJsonMentionInfo() != null) {
            jsonObj.putOpt("mentionedInfo", getJsonMentionInfo())
        }
        val jsonStr = jsonObj.toString()
        return jsonStr.encodeToByteArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val KEY_DATA = "data"
    }
}

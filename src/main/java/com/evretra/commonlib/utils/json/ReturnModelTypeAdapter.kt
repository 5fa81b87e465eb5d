/*
 * Deserializes ReturnModel by converting the Gson tree to an org.json JSONObject and reading known
 * keys. A non-object element returns an untouched new ReturnModel.
 */
package com.evretra.commonlib.utils.json

import com.evretra.commonlib.net.ReturnModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

class ReturnModelTypeAdapter : JsonDeserializer<ReturnModel> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ReturnModel {
        val returnModel = ReturnModel()
        if (json.isJsonObject) {
            // Passes the JSON through a string so the opt getters can supply fallbacks: 0 for code
            // and false for attach when a key is missing.
            val jsonObject = JSONObject(json.asJsonObject.toString())
            returnModel.code = jsonObject.optInt("code")
            // isNull is true for a missing key or a JSON null, so both become an empty string
            // instead of optString's result.
            returnModel.subCode = if (jsonObject.isNull("subCode")) "" else jsonObject.optString(
                "subCode"
            )
            returnModel.attach = jsonObject.optBoolean("attach")
            returnModel.message = if (jsonObject.isNull("message")) "" else jsonObject.optString(
                "message"
            )
            returnModel.bodyMessage = if (jsonObject.isNull("bodyMessage")) "" else jsonObject.optString(
                "bodyMessage"
            )
            returnModel.extra = if (jsonObject.isNull("extra")) "" else jsonObject.optString(
                "extra"
            )
        }
        return returnModel
    }
}

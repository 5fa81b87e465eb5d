/*
 * Lets Gson write a Uri as a JSON string and read one back. Serialization stores the Uri's string
 * form, so deserializing that output takes the primitive branch and parses the same text.
 */
package com.galvenia.sim.base.utils

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * UriSerializeAndDeserialize
 *
 */
class UriSerializeAndDeserialize : JsonSerializer<Uri>, JsonDeserializer<Uri> {

    /**
     * Serialize
     *
     * @param src
     * @param typeOfSrc
     * @param context
     * @return
     */
    override fun serialize(
        src: Uri?, typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.toString())
    }

    /**
     * Deserialize
     *
     * @param json
     * @param typeOfT
     * @param context
     * @return
     */
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Uri {
        // Non-primitive input falls back to its JSON text with every double quote removed, e.g.
        // the array ["a"] becomes [a] before parsing.
        val uri =
            Uri.parse(if (json != null && json.isJsonPrimitive) json.asString else json.toString().replace("\"", ""))
        return uri
    }


}

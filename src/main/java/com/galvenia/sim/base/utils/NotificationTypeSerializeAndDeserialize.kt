/*
 * Maps SIMNotificationType to and from a JSON number through Gson: serialize emits the constant's
 * ordinal and deserialize uses that number as an index into entries, so both directions agree only
 * while declaration order stays the same.
 */
package com.galvenia.sim.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galvenia.sim.base.constant.SIMNotificationType
import java.lang.reflect.Type

internal class NotificationTypeSerializeAndDeserialize : JsonSerializer<SIMNotificationType>,
    JsonDeserializer<SIMNotificationType> {
    override fun serialize(
        src: SIMNotificationType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.ordinal)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SIMNotificationType? {
        return json?.let {
             // For example, 0 reads back as the first declared constant, and a number past the
             // last index throws.
             SIMNotificationType.entries[it.asInt]
        }
    }
}

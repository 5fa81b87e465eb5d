/*
 * Round-trips SIMSystemNotificationType through JSON as a bare integer, the constant's ordinal, so
 * a Gson instance with this adapter registered stores only the declaration position.
 */
package com.galvenia.sim.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import java.lang.reflect.Type

internal class SystemMsgTypeSerializeAndDeserialize :
    JsonSerializer<SIMSystemNotificationType>,
    JsonDeserializer<SIMSystemNotificationType> {
    override fun serialize(
        src: SIMSystemNotificationType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // For example, the third declared constant is written as 2.
        return JsonPrimitive(src?.ordinal)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SIMSystemNotificationType? {
        return json?.let {
             // Reading 2 yields entries[2], the same constant, as long as declaration order is
             // unchanged.
             SIMSystemNotificationType.entries[it.asInt]
        }
    }
}

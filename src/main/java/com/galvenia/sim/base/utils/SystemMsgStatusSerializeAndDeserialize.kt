/*
 * Gson adapter that stores SIMSystemNotificationStatus as its ordinal: serialize writes the
 * constant's position as a JSON number, and deserialize reads the element as an int and returns
 * the constant at that position in entries.
 */
package com.galvenia.sim.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import java.lang.reflect.Type

internal class SystemMsgStatusSerializeAndDeserialize :
    JsonSerializer<SIMSystemNotificationStatus>,
    JsonDeserializer<SIMSystemNotificationStatus> {
    override fun serialize(
        src: SIMSystemNotificationStatus?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Only the position is stored, so adding a constant in the middle or reordering shifts the
        // meaning of numbers already saved.
        return JsonPrimitive(src?.ordinal)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SIMSystemNotificationStatus? {
        return json?.let {
             // asInt throws on an element it cannot read as an int, and indexing throws when the
             // number is negative or not below entries.size.
             SIMSystemNotificationStatus.entries[it.asInt]
        }
    }
}

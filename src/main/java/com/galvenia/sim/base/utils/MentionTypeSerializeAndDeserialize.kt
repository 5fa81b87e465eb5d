/*
 * Lets Gson store SIMMentionType as its enum ordinal, writing a bare number and reading it back by
 * its position in entries.
 */
package com.galvenia.sim.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galvenia.sim.base.bean.SIMMentionType
import java.lang.reflect.Type

internal class MentionTypeSerializeAndDeserialize : JsonSerializer<SIMMentionType>,
    JsonDeserializer<SIMMentionType> {
    override fun serialize(
        src: SIMMentionType?,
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
    ): SIMMentionType? {
        return json?.let {
             // The number is a position, so reordering or inserting constants remaps data already
             // stored, and a value outside 0 until entries.size throws instead of returning null.
             SIMMentionType.entries[it.asInt]
        }
    }
}

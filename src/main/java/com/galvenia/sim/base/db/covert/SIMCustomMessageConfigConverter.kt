/*
 * Converts a SIMCustomMessageConfig to and from JSON text for Room, passing null through unchanged
 * in both directions.
 */
package com.galvenia.sim.base.db.covert

import androidx.room.TypeConverter
import com.galvenia.common.ktx.ext.JsonExt
import com.galvenia.sim.base.bean.SIMCustomMessageConfig

class SIMCustomMessageConfigConverter {
    @TypeConverter
    fun toSIMCustomMessageConfig(value: String?): SIMCustomMessageConfig? {
        return value?.let {
            // with(JsonExt) brings JsonExt's fromJson extension into scope for the string.
            with(JsonExt) { value.fromJson<SIMCustomMessageConfig>() }
        }
    }

    @TypeConverter
    fun toName(config: SIMCustomMessageConfig?): String? {
        return config?.let {
            with(JsonExt) { config.toJson() }
        }
    }
}

/*
 * Room converters persist SIMSessionType by constant name, so renaming a constant breaks reading
 * rows stored under the old name.
 */
package com.galvenia.sim.base.db.covert

import androidx.room.TypeConverter
import com.galvenia.sim.base.constant.SIMSessionType

internal class SessionTypeConverter {
    @TypeConverter
    fun toSTLSessionType(value: String) = enumValueOf<SIMSessionType>(value)

    @TypeConverter
    fun toName(sessionType: SIMSessionType) = sessionType.name
}

/*
 * Converts a SIMMention to and from JSON text for Room, using the shared GsonUtil instance to
 * parse on read and serialize on write.
 */
package com.galvenia.sim.base.db.covert

import androidx.room.TypeConverter
import com.galvenia.sim.base.bean.SIMMention
import com.galvenia.sim.base.utils.GsonUtil

class SIMMentionConverter {
    @TypeConverter
    fun toSIMMention(value: String?): SIMMention? {
        return when {
            // A null column yields null without calling Gson.
            value == null -> null
            else -> {
                GsonUtil.instance.fromJson(value, SIMMention::class.java)
            }
        }
    }

    @TypeConverter
    fun toName(mention: SIMMention?): String? {
        return when {
            mention == null -> null
            else -> {
                GsonUtil.instance.toJson(mention)
            }
        }
    }
}

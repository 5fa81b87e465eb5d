/*
 * Room converters store SIMMsgDeleteStatus as its constant name and read it back with enumValueOf,
 * which throws on an unknown name.
 */
package com.galvenia.sim.base.db.covert

import androidx.room.TypeConverter
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus

internal class SIMMsgDeleteStatusConverter {
    @TypeConverter
    fun toSTLMsgDeleteStatus(value: String) = enumValueOf<SIMMsgDeleteStatus>(value)
 
    @TypeConverter
    fun toName(rcMsgDeleteStatus: SIMMsgDeleteStatus) = rcMsgDeleteStatus.name    
}

/*
 * Holds one session summary parsed by Gson, where the JSON field messageVo fills message, and
 * converts it to SIMIndexRecord.
 */
package com.galvenia.sim.fastbull.core.bean

import com.google.gson.annotations.SerializedName
import com.galvenia.sim.base.bean.SIMIndexRecord
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity

data class FIMIndexRecord(
    val content: String?,
    val sessionId: String,
    val sessionType: Int,
    val count: Int,
    val time: Long?,
    @SerializedName("messageVo")
    var message: IMMessageEntity?
) {


    /**
     * Turns null content into an empty string and null time into 0, maps sessionType through
     * SIMSessionType.toSessionType, and wraps a present message in FIMMessage or passes null.
     */
    fun coverTo():SIMIndexRecord{
        return SIMIndexRecord(
            content ?: "",
            sessionId,
            SIMSessionType.toSessionType(sessionType),
            count,
            time?:0,
            message?.let { FIMMessage(it) },
        )
    }

}

/*
 * Adds a last message to a session entity. Gson fills it from the JSON field "messageVo", not
 * "lastMessage".
 */
package com.galvenia.sim.fastbull.core.bean

import com.google.gson.annotations.SerializedName
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity

data class RemoteSessionBean(
    @SerializedName("messageVo")
    val lastMessage: IMMessageEntity?,
) : SessionEntity() {

}

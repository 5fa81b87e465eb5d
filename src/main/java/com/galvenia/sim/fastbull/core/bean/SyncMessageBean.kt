/*
 * Holds one session's synced messages; Gson reads the list from the messageVoList key, and the
 * list may be null.
 */
package com.galvenia.sim.fastbull.core.bean

import com.google.gson.annotations.SerializedName

data class SyncMessageBean(
    @SerializedName("messageVoList")
    val messageList: List<RemoteMessageBean>?,
    val sessionId: String,
    val sessionType: Int
)

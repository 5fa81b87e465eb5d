/*
 * Wraps an announcement as a custom attachment of type 1207. parseData fills bean from the JSON
 * payload with Gson, packData turns bean back into JSON, and getSummary builds a preview from its
 * content. bean is lateinit, so parseData must run before packData or getSummary.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType

import org.json.JSONObject

class TeamAnnouncementAttachment :
    CustomAttachment(1207) {

    lateinit var bean: AnnouncementBean
        private set


    override fun parseData(data: JSONObject) {
        val data = data.toString()
        this.bean = BvGsonParse.GSON.fromJson(data, AnnouncementBean::class.java)
    }

    override fun packData(): JSONObject {
        return JSONObject(bean.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): String {
        // A null content becomes an empty string, so the preview template still gets an argument.
        val content: String = bean.content ?: ""
        return id2String(
            R.string.fxchat_chat_group_announcement_preview,content
        )
    }

}

/*
 * Carries a morning-paper message listing leaderboard champions, custom attachment type 1405,
 * reading and writing an update time and a list of FXNiuChampion entries as JSON.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class NiuMorningPaperAttachment:CustomAttachment(1405) {

    var updateTime: Long?=null
        private set
    var niuChampionList:List<FXNiuChampion>?=null
        private set


    override fun parseData(data: JSONObject) {
        // optLong yields 0 when the key is missing or not numeric, so parsing never leaves
        // updateTime null.
        updateTime =data.optLong("updateTime")
        val contentArr = data.optJSONArray("content")
        niuChampionList =BLJsonUtils.fromJsonToList(contentArr?.toString(),FXNiuChampion::class.java)
    }

    override fun packData(): JSONObject {
        // Writes the same two keys, updateTime and content, that parseData reads.
        return JSONObject(mapOf(
            "updateTime" to updateTime,
            "content" to niuChampionList).toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): CharSequence {
        // The summary is a fixed title string, independent of the parsed content.
        return R.string.fx_chat_group_niu_morning_paper_title.id2String()
    }
}

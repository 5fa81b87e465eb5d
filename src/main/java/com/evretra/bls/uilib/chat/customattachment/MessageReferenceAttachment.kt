/*
 * Carries a reply that quotes another message, as custom attachment type 3001, keeping the quote
 * and the reply text in one Gson-parsed bean.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

/**
 * 支持消息引用
 */
class MessageReferenceAttachment : CustomAttachment(3001) {
    /**
     * The setter is public, but parseData or a caller must set it before packData or getSummary
     * run.
     */
    lateinit var referenceData: ReferenceDataBean

    override fun parseData(data: JSONObject) {
        referenceData = BvGsonParse.GSON.fromJson(
            data.toString(),
            ReferenceDataBean::class.java
        )
    }

    override fun packData(): JSONObject {
        return JSONObject(referenceData.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): CharSequence {
        // The summary shows only the reply's own text, not the quoted message.
        return referenceData.content
    }
}

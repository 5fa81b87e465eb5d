/*
 * Represents an expression message attachment of custom type 5. parseData turns the whole JSON
 * payload into an ExpressionMsgBean with Gson, and packData serializes that bean back to a
 * JSONObject. The summary is always one fixed string resource, whatever the session or sender.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class ExpressionAttachment : CustomAttachment(
    5
) {

    /**
     * Set only by parseData or direct assignment. Reading it before then, for example in packData,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var content: ExpressionMsgBean

    override fun parseData(data: JSONObject) {
        val content = data.toString()
        this.content = BvGsonParse.GSON.fromJson(content, ExpressionMsgBean::class.java)
    }

    override fun packData(): JSONObject = JSONObject(com.evretra.bls.uilib.utils.toJson(content))

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): String {
        return id2String(R.string.fxchat_chat_custom_expression_msg_tip)
    }
}

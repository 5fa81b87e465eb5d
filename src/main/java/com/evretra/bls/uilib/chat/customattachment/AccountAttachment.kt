/*
 * Chat attachment of type 1406 that carries an AccountBean, reading it from JSON with the shared
 * Gson instance and writing it back through toJson.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class AccountAttachment : CustomAttachment(
    1406,
) {
    /**
     * Uninitialized until parseData runs or the property is assigned directly; calling packData
     * before that throws.
     */
    lateinit var accountBean: AccountBean

    override fun parseData(data: JSONObject) {
        accountBean = BvGsonParse.getGSON().fromJson(data.toString(), AccountBean::class.java)
    }

    override fun packData(): JSONObject? {
        return JSONObject(accountBean.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?,
    ): String? {

        // The summary ignores its arguments and the account data, so every such message reads as
        // the same bracketed label, e.g. "[label]".
        return "[" + BLResUtils.getString(R.string.fx_chat_group_function_account) + "]"
    }

}

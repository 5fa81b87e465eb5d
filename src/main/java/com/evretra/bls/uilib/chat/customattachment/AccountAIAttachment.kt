/*
 * Custom chat attachment of type 2008 that wraps an AccountAIShareBean. parseData fills the bean
 * from JSON through Gson, and packData turns it back into JSON. The reference text and the summary
 * both show its username and serial number.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.constant.SIMSessionType

import org.json.JSONObject

class AccountAIAttachment : CustomAttachment {

    /**
     * Set only by parseData, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountAIShareBean: AccountAIShareBean


    constructor() : super(2008)


    override fun parseData(data: JSONObject) {
        accountAIShareBean = BvGsonParse.GSON.fromJson<AccountAIShareBean>(
            data.toString(),
            AccountAIShareBean::class.java
        )
    }

    override fun packData(): JSONObject {
        // Serializes the bean to a string, then parses that string into a JSONObject.
        return JSONObject(com.evretra.bls.uilib.utils.toJson(accountAIShareBean))
    }


    override fun getReferenceMessage(): CharSequence = "[${BLResUtils.getString(R.string.fx_common_trading_doctor)}] ${accountAIShareBean.username} (#${accountAIShareBean.serialNumber})"

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): CharSequence {
       // Ignores every parameter and returns the same text as getReferenceMessage.
       return "[${BLResUtils.getString(R.string.fx_common_trading_doctor)}] ${accountAIShareBean.username} (#${accountAIShareBean.serialNumber})"
    }
}

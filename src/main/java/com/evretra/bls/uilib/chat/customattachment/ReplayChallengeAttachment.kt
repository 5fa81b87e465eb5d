/*
 * Carries a replay challenge as a chat attachment with type code 2004: parseData builds the bean
 * from incoming JSON through Gson, packData serializes it back, and both preview texts combine a
 * localized label with the bean's symbol. parseData must run before the other methods, which all
 * read the bean.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class ReplayChallengeAttachment : CustomAttachment(2004) {

    /**
     * Assigned only in parseData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var replayChallengeBean: ReplayChallengeBean
        private set

    override fun parseData(data: JSONObject) {
        replayChallengeBean = BvGsonParse.GSON.fromJson(
            data.toString(),
            ReplayChallengeBean::class.java
        )
    }

    override fun packData(): JSONObject {
        return JSONObject(replayChallengeBean.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): CharSequence {
        // Ignores every parameter, giving the same text as getReferenceMessage.
        return "[${BLResUtils.getString(R.string.fx_common_replay_challenge)}] ${replayChallengeBean.symbol}"
    }

    override fun getReferenceMessage(): CharSequence {
        return "[${BLResUtils.getString(R.string.fx_common_replay_challenge)}] ${replayChallengeBean.symbol}"
    }

}

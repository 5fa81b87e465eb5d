/*
 * Wraps a CompetitionDataBean as a custom chat attachment: parseData fills it from incoming JSON
 * through Gson, and packData serializes it back. The summary and reference texts both choose a
 * registration or result string by modeType and insert the title, or an empty string when the
 * title is null.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

class CompetitionRegistrationAttachment : CustomAttachment(
    ATTACH_TYPE_COMPETITION_REGISTRATION
) {
    /**
     * Must be set, by parseData or directly, before packData, getSummary or getReferenceMessage
     * runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var competitionData: CompetitionDataBean
    override fun parseData(data: JSONObject) {
        val tmpData =  data.toString()
        competitionData = BvGsonParse.GSON.fromJson(tmpData,CompetitionDataBean::class.java)

    }

    override fun packData(): JSONObject? {
        return JSONObject( competitionData.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?,
    ): CharSequence {
       // Any modeType other than 1, for example 2, null or an unknown value, falls through to the
       // results string.
       if(competitionData.modeType == CompetitionModeType.COMPETITION_REGISTRATION){
          return id2String(R.string.fxchat_chat_trading_competition_msg,competitionData.title?:"")
       }else{
           return id2String(R.string.fxchat_chat_trading_competition_result_msg,competitionData.title?:"")
       }
    }

    override fun getReferenceMessage(): CharSequence {
        if(competitionData.modeType == CompetitionModeType.COMPETITION_REGISTRATION){
            return id2String(R.string.fxchat_chat_trading_competition_msg,competitionData.title?:"")
        }else{
            return id2String(R.string.fxchat_chat_trading_competition_result_msg,competitionData.title?:"")
        }

    }
}

/*
 * Wraps a shared user card as a custom attachment of type 33. parseData and packData convert
 * userCardBean to and from JSON with Gson. getSummary picks the preview wording from who sent the
 * card and what kind of session it is in. userCardBean is lateinit, so parseData must run before
 * packData or getSummary.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.constant.SIMSessionType

import org.json.JSONObject

class UserCardAttachment : CustomAttachment(33) {

    lateinit var userCardBean: UserCardBean
        private set


    override fun parseData(data: JSONObject) {
        this.userCardBean = BvGsonParse.GSON.fromJson(data.toString(), UserCardBean::class.java)
    }

    override fun packData(): JSONObject {

        return JSONObject(userCardBean.toJson())
    }

    override suspend fun getSummary(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        msgContent: String?,
        latestExpansion: Map<String, String>?
    ): String {


        val cardAccName = userCardBean.name ?: ""

        // Team and SuperTeam sessions count as groups; any other or null type takes the one-to-one
        // wording.
        val isMili = SIMSessionType.Team == sessionType || SIMSessionType.SuperTeam == sessionType

        // Cards sent by the current account show a plain group line, or in one-to-one chats name
        // the peer found by sessionId. Cards from others name the sender. A missing nickname
        // becomes an empty string.
        return if (senderAccount == FXUserHelper.getAccountId()) {
            //是我发的
            if (isMili) {
                id2String(
                    R.string.fxchat_chat_business_card_team_recommend_other,
                    cardAccName
                )
            } else {
                val fxUserInfo = SIMUserInfoHelper.getUserInfo(sessionId ?: "")
                id2String(
                    R.string.fxchat_chat_business_card_p2p_recommend_other,
                    fxUserInfo?.nickname ?: "",
                    cardAccName
                )
            }
        } else {
            //是对面发的
            val fxUserInfo = SIMUserInfoHelper.getUserInfo(senderAccount ?: "")
            id2String(
                R.string.fxchat_chat_business_card_other_recommend_to_me,
                fxUserInfo?.nickname ?: "",
                cardAccName
            )
        }
    }
}

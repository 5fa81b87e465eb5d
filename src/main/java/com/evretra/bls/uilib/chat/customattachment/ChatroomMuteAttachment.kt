/*
 * Carries a chat room mute or unmute notice listing the affected members. The isMute flag chooses
 * the message type and is also written into the packed JSON. parseData reads the member list from
 * muteUserInfos, and getSummary turns it into display text.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.chat.helper.SIMTeamNotificationHelper
import com.evretra.bls.uilib.utils.toJson
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONException
import org.json.JSONObject

/**
 *聊天室禁言，取消禁言成员信息
 */
class ChatroomMuteAttachment(val isMute: Boolean) : CustomAttachment(if (isMute) CustomMsgType.CHATROOM_MUTE_MEMBER else CustomMsgType.CHATROOM_REMOVE_MUTE_MEMBER) {
    /**
     * Null until parseData runs.
     */
    var muteUserInfoList: List<FXChatroomMemberMuteBean>? = null
        private set

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        // getJSONArray throws JSONException when the key is missing or not an array, and the
        // exception reaches the caller of fromJson.
        val jsonInfoArray = data.getJSONArray("muteUserInfos").toString()
        muteUserInfoList = BLJsonUtils.fromJsonToList(jsonInfoArray, FXChatroomMemberMuteBean::class.java)
    }

    override fun packData(): JSONObject {
        return JSONObject(mapOf(
                "muteUserInfos" to muteUserInfoList,
                "isMute" to isMute
        ).toJson())
    }

    override suspend fun getSummary(sessionId: String?, sessionType: SIMSessionType?, senderAccount: String?, senderUserName: String?, msgContent: String?, latestExpansion: Map<String, String>?): CharSequence {
        // Members without a couldUserId are dropped; with no list at all the account list is
        // empty.
        val muteAccounts = muteUserInfoList?.mapNotNull { it.couldUserId } ?: emptyList()
        // Null arguments are replaced with empty strings and SuperTeam before building the text.
        return SIMTeamNotificationHelper.getMuteText(
                sessionId ?: "",
                sessionType ?: SIMSessionType.SuperTeam,
                senderAccount ?: "",
                senderUserName ?: "",
                muteAccounts,
                isMute
        )
    }
}

/*
 * Carries a chat-room admin change notice of type 1605. parseData reads a set-or-remove flag and a
 * list of target accounts from JSON, and packData writes both back under the same keys. getSummary
 * then picks one of six strings. The choice depends on whether the current account is among the
 * targets, is the sender, or neither.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamNotificationHelper
import com.evretra.bls.uilib.utils.id2CharSequence
import com.evretra.bls.uilib.utils.toJson
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONObject

/**
 * 聊天室管理员变更通知类型
 */

class ChatRoomManagerChangeAttachment : CustomAttachment(1605) {
    var isSettingAdmins: Boolean? = null
    var targets: List<String>? = null

    override fun parseData(data: JSONObject) {
        // optBoolean gives false when the key is absent or not a boolean, so after parsing the
        // flag is never null and a missing flag reads as a removal.
        isSettingAdmins = data.optBoolean("isSettingAdmins")
        // getJSONArray throws JSONException when "targets" is missing or not an array, so parsing
        // fails rather than leaving targets null.
        val jsonArray = data.getJSONArray("targets")
        targets = BLJsonUtils.fromJsonToList(jsonArray.toString(), String::class.java)
    }

    override fun packData(): JSONObject {
        // These keys match the ones parseData reads, so a packed attachment parses back to the
        // same values.
        val map = mapOf(
            Pair("targets",targets),
            Pair("isSettingAdmins",isSettingAdmins)
        )
        return JSONObject(map.toJson())
    }

    override suspend fun getSummary(sessionId: String?, sessionType: SIMSessionType?, senderAccount: String?, senderUserName: String?, msgContent: String?, latestExpansion: Map<String, String>?): CharSequence? {
        val result: CharSequence
        // Targets are checked first, so a user who removes or promotes themselves gets the "you
        // became / were removed" wording naming the sender, not the sender wording.
        if (targets?.contains(FXUserHelper.getAccountId()) == true) {
            // A null session id or sender becomes an empty string, and a null session type is
            // treated as Team.
            val name = SIMTeamNotificationHelper.getNickCharSequence(sessionId ?: "", senderAccount ?: "", senderUserName, sessionType = sessionType ?: SIMSessionType.Team)
            result = if (isSettingAdmins == true) {
                id2CharSequence(R.string.fxchat_chat_room_become_manager, name)
            } else {
                id2CharSequence(R.string.fxchat_chat_room_passive_remove_manager, name)
            }
        } else if (FXUserHelper.getAccountId() == senderAccount) {
            val nicknameMap = SIMTeamNotificationHelper.getNicknameMap(targets!!)
            val name = SIMTeamNotificationHelper.componentNameCharSequence(sessionId ?: "", nicknameMap, sessionType ?: SIMSessionType.Team)
            result = if (isSettingAdmins == true) {
                id2CharSequence(R.string.fxchat_chat_room_set_manager, name)
            } else {
                id2CharSequence(R.string.fxchat_chat_room_remove_manager, name)
            }
        } else {
            // A third party changed other members, so the "other" strings list the target
            // nicknames.
            val nicknameMap = SIMTeamNotificationHelper.getNicknameMap(targets!!)
            val name = SIMTeamNotificationHelper.componentNameCharSequence(sessionId ?: "", nicknameMap, sessionType ?: SIMSessionType.Team)
            result = if (isSettingAdmins == true) {
                id2CharSequence(R.string.fxchat_chat_room_set_other_manager, name)

            } else {
                id2CharSequence(R.string.fxchat_chat_room_remove_other_manager, name)
            }
        }
        return result
    }
}

/*
 * Turns attachment JSON of the form {type, data} into the matching CustomAttachment subclass, and
 * through packData builds that same envelope when an attachment serializes itself. parse reads the
 * integer type, creates an empty attachment for it, then fills it from the data object.
 * CustomAttachment.toJson calls packData with the subclass's own payload, so both directions share
 * the KEY_TYPE and KEY_DATA names.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.CHATROOM_MANAGER_CHANGE
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.CHATROOM_MUTE_MEMBER
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.CHATROOM_REMOVE_MUTE_MEMBER
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.CHAT_ROOM_ANNOUNCEMENT
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.CHAT_ROOM_TRANSLATE
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.CUSTOM_TIP
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.EXPRESSION
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.GROUP_ALBUM
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.LINK_SHARE
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.MESSAGE_REFERENCE
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.NIU_ACCOUNT
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.NIU_MORNING_PAPER
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.SHARE_CHART
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.SUPER_CHAT_ROOM_ANNOUNCEMENT
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.TEAM_AV_TIP_END
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.TEAM_AV_TIP_START
import com.evretra.bls.uilib.chat.customattachment.CustomMsgType.USER_CARD
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentParser
import org.json.JSONObject

class CustomAttachParser:SIMMsgAttachmentParser {
    companion object {

        /**
         * A null data is passed to put, which in org.json removes the key, so the envelope then
         * holds only the type.
         */
        fun packData(type: Int, data: JSONObject?): String {
            return JSONObject().apply {
                put(KEY_TYPE, type)
                put(KEY_DATA, data)
            }.toString()
        }
    }

    override fun parse(attachJson: String): SIMMsgAttachment? {
        // Malformed JSON or a missing or non-integer type throws JSONException from the
        // constructor or getInt; this method does not catch it.
        val jsonObject = JSONObject(attachJson)
        val type = jsonObject.getInt(KEY_TYPE)
        // optJSONObject gives null when data is absent or not an object, which leaves the
        // attachment unparsed.
        val data = jsonObject.optJSONObject(KEY_DATA)
        // Unknown types give null, so the caller receives no attachment.
        var attachment: CustomAttachment? = when (type) {
            EXPRESSION -> ExpressionAttachment()
            LINK_SHARE -> LinkShareAttachment()
            MESSAGE_REFERENCE -> MessageReferenceAttachment()
            SHARE_CHART -> ChartShareAttachment()
            CUSTOM_TIP -> CustomTipAttachment()
            CHAT_ROOM_ANNOUNCEMENT -> TeamAnnouncementAttachment()
            GROUP_ALBUM -> AlbumAttachment()
            USER_CARD -> UserCardAttachment()
            NIU_MORNING_PAPER -> NiuMorningPaperAttachment()
            NIU_ACCOUNT -> AccountAttachment()
            CHAT_ROOM_TRANSLATE -> ChatRoomTranslateAttachment()
            CHATROOM_MANAGER_CHANGE -> ChatRoomManagerChangeAttachment()
            SUPER_CHAT_ROOM_ANNOUNCEMENT -> SuperChatRoomAnnouncementAttachment()
            // Both mute codes map to one class, told apart by the flag passed here.
            CHATROOM_MUTE_MEMBER -> ChatroomMuteAttachment(true)
            CHATROOM_REMOVE_MUTE_MEMBER -> ChatroomMuteAttachment(false)
            // Both video call tips share one class, which receives the code itself.
            TEAM_AV_TIP_START, TEAM_AV_TIP_END -> AVCallTeamTipAttachment(type)
            else -> null
        }

        // Only a known type that has a data object is parsed; errors inside fromJson propagate to
        // the caller.
        if (data != null && attachment != null) {
            attachment.fromJson(data)
        }
        return attachment
    }
}

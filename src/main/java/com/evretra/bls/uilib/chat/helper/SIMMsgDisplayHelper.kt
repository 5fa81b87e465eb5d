/*
 * Turns a chat message's fields into one preview string, such as the text shown for a session's
 * latest message. getDisplayContent accepts only P2P, Team and SuperTeam sessions and passes them
 * to getLastMsgDisplayContent. That method picks a fixed string resource for each message type,
 * asks custom attachments or the team notification helper for their text, or builds a revoke
 * notice through getSIMCustomMsgContent. Any null result along the way becomes the unknown-content
 * string, so callers of getDisplayContent never receive null.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.customattachment.CustomAttachment
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.attachment.SIMAvChatAttachment
import com.galvenia.sim.base.bean.attachment.SIMCustomAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachment
import com.galvenia.sim.base.constant.SIMCustomMsgType
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType

object SIMMsgDisplayHelper {


    /**
     * The unknown-content string is returned in two cases: for any other or null session type, and
     * when the per-type lookup yields null, for example a P2P message whose type has no branch
     * below.
     */
    suspend fun getDisplayContent(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        content: String?,
        msgType: SIMMsgType?,
        attachment: SIMMsgAttachment?,
        latestExpansion: Map<String, String>?
    ): String = when (sessionType) {
        SIMSessionType.P2P, SIMSessionType.Team, SIMSessionType.SuperTeam -> {
            getLastMsgDisplayContent(
                sessionId = sessionId,
                sessionType = sessionType,
                senderAccount = senderAccount,
                senderUserName = senderUserName,
                content = content,
                msgType = msgType,
                attachment = attachment,
                latestExpansion = latestExpansion
            )
        }

        else -> id2String(R.string.fxchat_chat_message_type_display_content_unknown)
    } ?: id2String(R.string.fxchat_chat_message_type_display_content_unknown)


    /**
     * 根据消息内容，获取文本消息类型描述文字
     */
    suspend fun getLastMsgDisplayContent(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        senderUserName: String?,
        content: String?,
        msgType: SIMMsgType?,
        attachment: SIMMsgAttachment?,
        latestExpansion: Map<String, String>?
    ): String? = when (msgType) {
        // Content is returned as is, so a null text falls back to the unknown string in
        // getDisplayContent.
        SIMMsgType.Text, SIMMsgType.Tip -> {
            content
        }

        SIMMsgType.Image -> {
            id2String(R.string.fxchat_chat_image_msg_tip)
        }

        SIMMsgType.Audio -> {
            id2String(R.string.fxchat_chat_message_type_display_content_audio)
        }

        SIMMsgType.Video -> {
            id2String(R.string.fxchat_chat_video_msg_tip)
        }


        SIMMsgType.AvChat -> {
            (attachment as? SIMAvChatAttachment)?.let {
                // A type of 1 selects the audio-call tip and any other value selects the
                // video-call tip. If the attachment is not a SIMAvChatAttachment, the result is
                // null.
                if (it.type == 1) {
                    id2String(R.string.fxchat_chat_avchat_audio_msg_tip)
                } else id2String(R.string.fxchat_chat_avchat_video_msg_tip)
            }
        }

        SIMMsgType.File -> {
            id2String(R.string.fxchat_chat_file_msg_tip)
        }

        SIMMsgType.Custom -> {
            // The nullable type check also passes for a null attachment, which then yields null
            // through the safe call. A non-null attachment of another class takes the else branch.
            if (attachment is CustomAttachment?) {
                attachment?.getSummary(
                    sessionId = sessionId,
                    sessionType = sessionType,
                    senderAccount = senderAccount,
                    senderUserName = senderUserName,
                    msgContent = content,
                    latestExpansion = latestExpansion
                )?.toString()
            } else null
        }

        SIMMsgType.Notification -> {
            // A null attachment gives null. A null session id, account or nickname is passed on as
            // an empty string.
            attachment?.let {
                SIMTeamNotificationHelper.getTeamNotificationText(
                    sessionId = sessionId ?: "",
                    fromAccount = senderAccount ?: "",
                    fromNickName = senderUserName ?: "",
                    attachment = it as SIMNotificationAttachment
                ).toString()
            }
        }

        SIMMsgType.SIMCustom -> {
            // The cast is to a nullable type, so a null attachment reaches the helper, whose type
            // check then yields null.
            getSIMCustomMsgContent(
                sessionId = sessionId,
                sessionType = sessionType,
                senderAccount = senderAccount,
                attachment = attachment as SIMCustomAttachment?,
                senderUserName = senderUserName
            )
        }


        else -> {
            null
        }

    }


    /**
     * 获取 SIMCustomMsgType 消息类型的通知文字
     */
    private suspend fun getSIMCustomMsgContent(
        sessionId: String?,
        sessionType: SIMSessionType?,
        senderAccount: String?,
        attachment: SIMCustomAttachment?,
        senderUserName: String?
    ) = let {
        // This flag decides whether a revoke notice uses the self wording or names the sender.
        val isSelf: Boolean = FXUserHelper.getAccountId() == senderAccount
        when (attachment?.type) {

            SIMCustomMsgType.RevokeMessage -> {
                // 消息撤回通知展示
                if (isSelf) {
                    id2String(R.string.fxchat_chat_session_chat_withdraw_toast_self)
                } else {
                    // The name prefers the session-specific display name, then the sender's user
                    // name, then an empty string, so the format argument is never null.
                    val displayName = SIMUserInfoHelper.getUserDisplayNameInSession(
                        account = senderAccount ?: "",
                        sessionType = sessionType,
                        sessionId = sessionId ?: ""
                    ) ?: senderUserName ?: ""

                    id2String(R.string.fxchat_chat_session_chat_withdraw_toast, displayName)
                }

            }

            else -> {
                // Only revoke messages produce text here. Other custom types yield null and end up
                // as the unknown string.
                null
            }

        }

    }

}

/*
 * Converts chat messages between the SIM SDK model and the plugin's STLChat beans in both
 * directions, and maps the integer codes for status, type, attachment state, notification kind,
 * call end reason and session kind. Incoming SDK messages, recent sessions, recall notices and
 * search records all go through buildSTLMsgWithAttachment. That method picks a bean subtype by
 * message type, copies the typed attachment fields, and for revoke notices recurses on the
 * recalled message's attachment. Outgoing requests arrive as loosely typed maps. They are
 * re-parsed into typed send-params beans and turned into SDK messages by the SIMMsgService factory
 * methods, and then extension, mention, push and ack options are added. Every member sits in the
 * companion object and keeps no state between calls.
 */
package com.galvenia.stl_chat_plugin.convert

import com.galvenia.stl_chat_plugin.bean.msg.STLQueryDirection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLog
import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMIndexRecord
import com.galvenia.sim.base.bean.SIMMention
import com.galvenia.sim.base.bean.SIMMentionType
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.bean.attachment.SIMAudioAttachment
import com.galvenia.sim.base.bean.attachment.SIMAvChatAttachment
import com.galvenia.sim.base.bean.attachment.SIMCustomAttachment
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.bean.attachment.SIMMemberChangeAttachment
import com.galvenia.sim.base.bean.attachment.SIMMuteMemberAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachmentWithExtension
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.bean.attachment.SIMUpdateTeamAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMCustomMsgType
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMNotificationType
import com.galvenia.sim.base.constant.SIMTeamAllMuteMode
import com.galvenia.sim.base.constant.SIMTeamBeInviteMode
import com.galvenia.sim.base.constant.SIMTeamField
import com.galvenia.sim.base.constant.SIMTeamInviteMode
import com.galvenia.sim.base.constant.SIMVerifyType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.bean.msg.STLChatIndexRecord
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessage
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageAttachment
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMsgNoticeAttach
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageAttachRevokeMsg
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageAttachmentNotify
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageAttachmentSimCustom
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageAudio
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageAvChat
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageCustom
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageFile
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageImg
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageNotification
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageSIMCustom
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessageVideo
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMsgIndexRecord
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMsgNoticeAttachMemberChange
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMsgNoticeAttachMuteMember
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMsgNoticeAttachNotifyUpdateTeam
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMsgRevokeNotification
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachAudio
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachAudioUrl
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachCustom
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachFile
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachFileUrl
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachImage
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachImageUrl
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachText
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachVideo
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachVideoUrl
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageParams
import com.galvenia.stl_chat_plugin.bean.msg.STLMention
import com.galvenia.stl_chat_plugin.bean.msg.STLMsgStatus
import com.galvenia.stl_chat_plugin.utils.GsonForMapUtil
import com.galvenia.stl_chat_plugin.utils.JsonUtils
import java.io.File

/**
 * Has no instance members, so callers use the companion functions without creating an instance.
 */
class MsgConvert {

    /**
     * The many convertTo overloads are told apart only by argument type. An Int argument selects
     * the plugin-to-SDK message type mapping, not the status mapping, which has its own name,
     * convertToSTLMsgStatus.
     */
    companion object {
        /**
         * Maps the SDK status to three plugin codes: 0 for Draft and Fail, 1 for Sending, and 2
         * for Success, Read and Unread. Read state is dropped here, so callers pair this with
         * hasRead; for example, a Read message becomes msgStatus 2 with hasRead true.
         */
        fun convertTo(msgStatus: SIMMsgStatus): Int {
            var flutterMsgStatus = 0;
            when (msgStatus) {
                SIMMsgStatus.Draft,
                SIMMsgStatus.Fail -> {
                    flutterMsgStatus = 0
                }
                SIMMsgStatus.Sending -> {
                    flutterMsgStatus = 1
                }
                SIMMsgStatus.Success,
                SIMMsgStatus.Read,
                SIMMsgStatus.Unread -> flutterMsgStatus = 2
            }
            return flutterMsgStatus;
        }

        /**
         * Reverse of the status mapping: 0 gives Fail, 1 gives Sending, 2 gives Success, and any
         * other number also gives Fail. Because 0 stands for both Draft and Fail, and 2 stands for
         * three states, a round trip turns Draft into Fail and turns Read or Unread into Success.
         */
        fun convertToSTLMsgStatus(@STLMsgStatus msgStatus:Int):SIMMsgStatus{
            when(msgStatus){
                0 -> return SIMMsgStatus.Fail
                1 -> return SIMMsgStatus.Sending
                2 -> return SIMMsgStatus.Success
                else -> return SIMMsgStatus.Fail
            }
        }

        /**
         * SIMMsgType 转为插件消息类型，Undefine 为 0
         */
        fun convertTo(msgTypeEnum: SIMMsgType): Int {
            // Codes 5 and 10 are never produced. SIMCustom maps to 12 and Undefine maps to 0,
            // which is also the starting value of the variable.
            var msgType = 0;
            when (msgTypeEnum) {
                SIMMsgType.Text -> msgType = 1
                SIMMsgType.Image -> msgType = 2
                SIMMsgType.Audio -> msgType = 3
                SIMMsgType.Video -> msgType = 4
                SIMMsgType.File -> msgType = 6
                SIMMsgType.AvChat -> msgType = 7
                SIMMsgType.Notification -> msgType = 8
                SIMMsgType.Tip -> msgType = 9
                SIMMsgType.Custom -> msgType= 11
                SIMMsgType.Undefine -> msgType = 0
                SIMMsgType.SIMCustom->msgType= 12
            }

            return msgType;
        }

        /**
         * 插件消息类型转为 SIMMsgType，未知类型为 Undefine
         */
        fun convertTo(msgType: Int): SIMMsgType {
            // Any number not listed, such as 0, 5 or 10, yields Undefine. convertTo(List) applies
            // the same rule to each element.
            return when (msgType) {
                1 -> SIMMsgType.Text
                2 -> SIMMsgType.Image
                3 -> SIMMsgType.Audio
                4 -> SIMMsgType.Video
                6 -> SIMMsgType.File
                7 -> SIMMsgType.AvChat
                8 -> SIMMsgType.Notification
                9 -> SIMMsgType.Tip
                11 -> SIMMsgType.Custom
                else ->SIMMsgType.Undefine
            }
        }

        /**
         * 转为 STLChatMessage，包含附件
         */
        @Suppress("IMPLICIT_CAST_TO_ANY")
        fun convertTo(simMsg: SIMMessage): STLChatMessage<*> {

            // The type-specific bean and its attachment are built first, from sender, type,
            // attachment status and attachment. The common header fields are then copied onto that
            // bean, so every message kind gets the same id, session, status and extension
            // handling.
            val stlChatMessage = buildSTLMsgWithAttachment(
                simMsg.fromAccount,
                simMsg.msgType,
                simMsg.attachStatus,
                simMsg.msgAttachment
            )
            stlChatMessage.msgId = simMsg.messageId
            stlChatMessage.serverId = simMsg.serverId
            stlChatMessage.sessionID = simMsg.sessionId
            stlChatMessage.sessionType = SessionConvert.convertTo(simMsg.sessionType)
            stlChatMessage.msgStatus = convertTo(simMsg.msgStatus)
            // hasRead is derived from the same SDK status, which keeps the Read/Unread distinction
            // that the numeric msgStatus drops.
            stlChatMessage.hasRead = hasRead(simMsg.msgStatus)
            stlChatMessage.displayContent = simMsg.content
            stlChatMessage.pushContent = simMsg.pushContent
            stlChatMessage.senderNickName = simMsg.fromNick
            stlChatMessage.senderAccount = simMsg.fromAccount
            stlChatMessage.timestamp = simMsg.time
            // A remote extension that fails to parse becomes null instead of aborting the whole
            // conversion.
            stlChatMessage.remoteExtension = getRemoteExtensionMap(simMsg);
            stlChatMessage.needMsgAck = simMsg.needMsgAck
            stlChatMessage.teamMsgAckCount = simMsg.teamMsgAckCount
            stlChatMessage.teamMsgUnAckCount = simMsg.teamMsgUnAckCount
            stlChatMessage.hasSendAck = simMsg.hasSendAck
            stlChatMessage.expansion = simMsg.expansion

            // Local extension parsing is guarded separately. A null or empty string leaves
            // localExtension untouched, and malformed JSON is printed and swallowed, so the rest
            // of the message still converts.
            try {
                if(!simMsg.localExtension.isNullOrEmpty()){
                    val localExtension = GsonForMapUtil.fromJson<Map<*,*>>(simMsg.localExtension,object: TypeToken<Map<*,*>>(){})
                    stlChatMessage.localExtension = localExtension
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            // Mention data goes through the private SIMMention overload, which writes the enum
            // ordinal. A message without a mention gives null.
            stlChatMessage.mentionInfo = convertTo(simMsg.mention)
            return stlChatMessage
        }


        /**
         * Parses the SDK remote extension JSON into an untyped map. Any exception is printed and
         * null is returned, so the caller cannot tell a parse failure from an empty result.
         */
        private fun getRemoteExtensionMap(simMsg: SIMMessage):Map<*,*>? {
            try {
                return GsonForMapUtil.fromJson<Map<*, *>>(simMsg.remoteExtension, object : TypeToken<Map<*, *>>() {})
            }catch (e: Exception){
                e.printStackTrace()
            }
            return null;
        }



        /**
         * Builds a preview message from a recent-session entry. The attachment status is fixed to
         * Def (code 0) instead of being read from the session. Only the fields a session list
         * needs are filled; serverId, push content, extensions, ack counts and mention keep the
         * bean defaults.
         */
        fun convertTo(recentContact: SIMRecentSession): STLChatMessage<*> {
            val stlChatMessage = buildSTLMsgWithAttachment(
                recentContact.senderUserId,
                recentContact.msgType,
                SIMAttachStatus.Def,
                recentContact.msgAttachment
            )
            stlChatMessage.msgId = recentContact.latestMessageId
            stlChatMessage.sessionID = recentContact.sessionId
            stlChatMessage.sessionType = SessionConvert.convertTo(recentContact.sessionType)
            stlChatMessage.msgStatus = convertTo(recentContact.latestMessageStatus)
            stlChatMessage.hasRead = hasRead(recentContact.latestMessageStatus)
            stlChatMessage.timestamp = recentContact.latestMessageTime
            stlChatMessage.senderAccount = recentContact.senderUserId
            stlChatMessage.senderNickName = recentContact.senderUserName
            stlChatMessage.displayContent = recentContact.latestMessageContent
            return stlChatMessage
        }


        /**
         * True only for Read. Null, Unread and every other status give false.
         */
        fun hasRead(msgStatus: SIMMsgStatus?): Boolean {
            return msgStatus == SIMMsgStatus.Read
        }

        /**
         * Attachment transfer codes: Def 0, Transferring 1, Transferred 2, Fail 3, Cancel 4. The
         * when is an expression over the enum, so it must list every constant.
         */
        fun convertTo(attachStatus: SIMAttachStatus):Int {
            return when (attachStatus) {
                SIMAttachStatus.Cancel -> 4
                SIMAttachStatus.Def -> 0
                SIMAttachStatus.Fail -> 3
                SIMAttachStatus.Transferred-> 2
                SIMAttachStatus.Transferring -> 1
            }
        }


        /**
         * Null input gives an empty list, not null. Each element is mapped with convertTo(Int), so
         * unknown codes become Undefine and are not dropped.
         */
        fun convertTo(msgTypeList: List<Int>?): List<SIMMsgType> {
            return if (msgTypeList != null) {
                msgTypeList.map { convertTo(it) }
            } else ArrayList(0)
        }

        /**
         * Builds an outgoing SDK message from the plugin's send arguments. msgType picks the
         * branch: 1 text, 9 tip, 2 image, 3 audio, 4 video, 6 file, 11 custom. Any other value
         * returns null, and no options are applied. For image, audio, video and file messages, the
         * presence of a "url" key inside the attach map decides between a remote-URL message and
         * one built from a local path.
         */
        fun convertTo(argus: Map<*,*>): SIMMessage? {

            // The when compares with equals, so msgType must arrive as a boxed Int. A Long or
            // Double with value 1 matches no branch, and the method returns null.
            val stlChatMessage: SIMMessage? = when (argus["msgType"]) {
                1 -> {
                    // The map is serialized and parsed back with a TypeToken, so Gson fills the
                    // generic attach field with the correct concrete class. The text and tip
                    // branches share the same attach shape and differ only in the factory they
                    // call.
                    val msg = Gson().fromJson(
                        Gson().toJson(argus),
                        object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachText>>() {}.type
                    ) as STLChatSendMessageParams<STLChatSendMessageAttachText>
                    SIMClient.getService(SIMMsgService::class.java).createTextMessage(
                        msg.sessionId,
                        SessionConvert.convertTo(msg.sessionType),
                        msg.attach.content
                    )
                }
                9 -> {
                    val msg = Gson().fromJson(
                        Gson().toJson(argus),
                        object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachText>>() {}.type
                    ) as STLChatSendMessageParams<STLChatSendMessageAttachText>
                    SIMClient.getService(SIMMsgService::class.java).createTipMessage(
                        msg.sessionId,
                        SessionConvert.convertTo(msg.sessionType),
                        msg.attach.content
                    )
                }
                // Image branch. With a url, the SDK message is built from url, thumbnail, file
                // name, width and height; otherwise it is built from the local file at
                // imgLocalPath. If JsonUtils.fromMap returns null, json?.let makes the whole
                // branch null.
                2 -> {
                    if (isSendParamsContains(argus, "url")) {
                        val json = JsonUtils.fromMap(argus,object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachImageUrl>>() {}.type) as STLChatSendMessageParams<STLChatSendMessageAttachImageUrl>?
                        json?.let {
                            SIMClient.getService(SIMMsgService::class.java).createImageMessage(
                                json.sessionId,
                                SessionConvert.convertTo(json.sessionType),
                                json.attach.url,
                                json.attach.thumbUrl,
                                json.attach.fileName,
                                json.attach.width,
                                json.attach.height
                            )
                        }
                    }else{
                        val json = JsonUtils.fromMap(argus,object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachImage>>() {}.type) as STLChatSendMessageParams<STLChatSendMessageAttachImage>?
                        json?.let {
                            SIMClient.getService(SIMMsgService::class.java).createImageMessage(
                                json.sessionId,
                                SessionConvert.convertTo(json.sessionType),
                                File(json.attach.imgLocalPath)
                            )
                        }
                    }
                }
                // Audio uses the same url-or-local split. Both paths pass duration through
                // unchanged, and a null parse result again makes the branch null.
                3 -> {
                    if (isSendParamsContains(argus, "url")) {
                        val json = JsonUtils.fromMap(argus,object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachAudioUrl>>() {}
                            .type) as STLChatSendMessageParams<STLChatSendMessageAttachAudioUrl>?
                        json?.let {
                            SIMClient.getService(SIMMsgService::class.java).createAudioMessage(
                                json.sessionId,
                                SessionConvert.convertTo(json.sessionType),
                                json.attach.url,
                                json.attach.fileName,
                                json.attach.duration
                            )
                        }
                    } else {
                        val json = JsonUtils.fromMap(
                            argus,
                            object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachAudio>>() {}
                                .type,
                            ) as STLChatSendMessageParams<STLChatSendMessageAttachAudio>?
                        json?.let {
                            SIMClient.getService(SIMMsgService::class.java).createAudioMessage(
                                json.sessionId,
                                SessionConvert.convertTo(json.sessionType),
                                File(json.attach.audioLocalPath),
                                json.attach.duration
                            )

                        }

                    }
                }
                // Video branch. The url path also carries the thumbnail and file name. The local
                // path builds a File from the attach bean and passes duration, width and height.
                4 -> {
                    if (isSendParamsContains(argus, "url")) {
                        val json = JsonUtils.fromMap(
                            argus,
                            object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachVideoUrl>>() {}
                                .type,
                        ) as STLChatSendMessageParams<STLChatSendMessageAttachVideoUrl>?
                        json?.let {
                            SIMClient.getService(SIMMsgService::class.java).createVideoMessage(
                                json.sessionId,
                                SessionConvert.convertTo(json.sessionType),
                                json.attach.url,
                                json.attach.thumbUrl,
                                json.attach.fileName,
                                json.attach.duration,
                                json.attach.width,
                                json.attach.height
                            )
                        }

                    } else {
                        val json = JsonUtils.fromMap(
                            argus,
                            object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachVideo>>() {}
                                .type,
                            ) as STLChatSendMessageParams<STLChatSendMessageAttachVideo>?
                        json?.let {
                            SIMClient.getService(SIMMsgService::class.java).createVideoMessage(
                                json.sessionId,
                                SessionConvert.convertTo(json.sessionType),
                                File(json.attach.audioLocalPath),
                                json.attach.duration,
                                json.attach.width,
                                json.attach.height
                            )
                        }

                    }
                }
                // File messages are parsed with Gson directly and cast to a non-null type, so this
                // branch never yields null once msgType is 6. The url path passes name and size;
                // the local path passes only the File.
                6 -> {
                    if (isSendParamsContains(argus, "url")) {

                        val json = Gson().fromJson(
                            Gson().toJson(argus),
                            object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachFileUrl>>() {}
                                .type,
                        ) as STLChatSendMessageParams<STLChatSendMessageAttachFileUrl>
                        SIMClient.getService(SIMMsgService::class.java).createFileMessage(
                            json.sessionId,
                            SessionConvert.convertTo(json.sessionType),
                            json.attach.url,
                            json.attach.name,
                            json.attach.size
                        )
                    } else {
                        val msg = Gson().fromJson(
                            Gson().toJson(argus),
                            object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachFile>>() {}
                                .type,
                        ) as STLChatSendMessageParams<STLChatSendMessageAttachFile>
                        SIMClient.getService(SIMMsgService::class.java).createFileMessage(
                            msg.sessionId,
                            SessionConvert.convertTo(msg.sessionType),
                            File(msg.attach.attachLocalPath)
                        )

                    }
                }
                // The parsed attach bean itself is handed to the SDK as the message attachment,
                // together with its pushContent. When customConfig is absent,
                // SIMCustomMessageConfig(true) is used instead.
                11 -> {
                        val msg = Gson().fromJson(
                           Gson().toJson(argus),
                            object : TypeToken<STLChatSendMessageParams<STLChatSendMessageAttachCustom>>() {}
                                .type,
                        ) as STLChatSendMessageParams<STLChatSendMessageAttachCustom>
                          SIMClient.getService(SIMMsgService::class.java).createCustomMessage(
                            msg.sessionId,
                            SessionConvert.convertTo(msg.sessionType),
                            msg.attach as SIMMsgAttachment,
                            msg.attach.pushContent,
                            msg.attach.customConfig?: SIMCustomMessageConfig(true)
                        )

                }
                else -> null
            }


            // 扩展 & 指定对象
            if(stlChatMessage!=null){
                // These options are applied only when a message was created. containsKey is used,
                // so an explicit null extension sets remoteExtension to null, and a value that is
                // not a String fails the cast with ClassCastException.
                if(argus.containsKey("extension")){
                    stlChatMessage.remoteExtension = argus["extension"] as String?
                }
                // Mention info is accepted only as a nested map. It is round-tripped through JSON
                // into STLMention and then mapped by ordinal, so a mentionType outside the
                // SIMMentionType range throws.
                if(argus["mentionInfo"] is Map<*,*>){
                    val map = GsonUtil.instance.fromJson(GsonUtil.instance.toJson(argus["mentionInfo"]), STLMention::class.java)
                    stlChatMessage.mention = convertTo(map)

                }
                // Same containsKey rule: a key present with a null value overwrites pushContent
                // with null.
                if(argus.containsKey("pushContent")){
                    stlChatMessage.pushContent = (argus["pushContent"]) as String?

                }
                // A key present with a null value becomes false. An absent key leaves the value
                // the SDK factory set.
                if(argus.containsKey("needMsgAck")){
                    stlChatMessage.needMsgAck = (argus["needMsgAck"] as Boolean?) ?: false

                }

            }

            return stlChatMessage
        }

        /**
         * The integer is used as an index into SIMMentionType.values(), which reverses the ordinal
         * written by the other overload; for example, 0 gives the first declared constant.
         * Negative or too-large values throw ArrayIndexOutOfBoundsException.
         */
        private  fun  convertTo(stlMention: STLMention?):SIMMention?{
            if(stlMention==null)
                return null;

            return SIMMention(SIMMentionType.values()[stlMention.mentionType],stlMention.mentionAccounts)
        }

        /**
         * Writes the enum ordinal and copies the accounts into a new mutable list, so plugin-side
         * edits do not reach the SDK's list.
         */
        private  fun  convertTo(mention: SIMMention?):STLMention?{
            if(mention==null)
                return null;

            return STLMention(mention.mentionType.ordinal,mention.mentionAccounts.toMutableList())
        }
        /**
         * True only when the map has an "attach" entry that is itself a map and contains the key.
         * The key's value is not checked, so "url": null still selects the URL branch. A null map,
         * or an attach value that is not a map, gives false.
         */
        private fun isSendParamsContains(
            map: Map<*,*>?,
            attachKey: String
        ): Boolean {
            var isContainsValue = false
            if (map != null) {
                if (map["attach"]  is Map<*,*>) {
                    isContainsValue  = (map["attach"] as Map<*,*>).containsKey(attachKey)
                }
            }
            return isContainsValue
        }


        @Suppress("IMPLICIT_CAST_TO_ANY")
        private fun buildSTLMsgWithAttachment(
            fromAccount: String?,
            msgType: SIMMsgType,
            simAttachStatus: SIMAttachStatus,
            msgAttachment: SIMMsgAttachment?
        ): STLChatMessage<*> {

            // Chooses the bean subtype by SDK message type and fills the bean's attachment when it
            // has one. Most typed branches cast the attachment with a nullable hard cast: a null
            // attachment leaves the fields null, but an attachment of another class throws
            // ClassCastException. After the when, the attachment status code is set on whatever
            // attachment the bean holds.
            val stlChatMessage: STLChatMessage<*> = when (msgType) {
               // Text, tip and undefined messages carry no attachment data. The bean only records
               // the plugin type code; for example, Tip gives 9.
               SIMMsgType.Text,
                SIMMsgType.Tip,
                SIMMsgType.Undefine-> STLChatMessage<STLChatMessageAttachment?>(
                    convertTo(msgType)
                )
                SIMMsgType.Image -> {
                    // attachment?.apply writes only when the bean already holds an attachment
                    // object. thumbPath and localPath take the path part of the SDK thumbnail URI
                    // and the file path.
                    STLChatMessageImg().apply {
                        (msgAttachment as SIMImageAttachment?).also { simImgAtt ->
                            attachment?.apply {
                                height = simImgAtt?.height
                                width = simImgAtt?.width
                                thumbUrl = simImgAtt?.thumbUrl
                                thumbPath = simImgAtt?.thumbUri?.path
                                url = (simImgAtt?.url)
                                localPath = (simImgAtt?.path)
                                displayName = simImgAtt?.displayName
                                size = simImgAtt?.size
                                extension = simImgAtt?.extension
                            }
                        }
                    }
                }
                SIMMsgType.Audio -> {
                    // Same pattern as images, without dimensions. Duration is copied unchanged.
                    STLChatMessageAudio().apply {
                        (msgAttachment as SIMAudioAttachment?).also { simAudioAtt ->
                            attachment?.apply {
                                localPath = simAudioAtt?.path
                                url = simAudioAtt?.url
                                duration = simAudioAtt?.duration
                                displayName = simAudioAtt?.displayName
                                size = simAudioAtt?.size
                                extension = simAudioAtt?.extension
                            }

                        }
                    }
                }
                SIMMsgType.Video -> {
                    // The video cover comes from the SDK thumbnail: coverPath from the URI path,
                    // coverUrl from thumbUrl.
                    STLChatMessageVideo().apply {
                        (msgAttachment as SIMVideoAttachment?).also { simVideoAtt ->
                            attachment?.apply {
                                localPath = simVideoAtt?.path
                                url = simVideoAtt?.url
                                duration = simVideoAtt?.duration
                                width = simVideoAtt?.width
                                height = simVideoAtt?.height
                                coverPath = simVideoAtt?.thumbUri?.path
                                coverUrl = simVideoAtt?.thumbUrl
                                displayName = simVideoAtt?.displayName
                                size = simVideoAtt?.size
                                extension = simVideoAtt?.extension
                            }

                        }
                    }
                }
                SIMMsgType.AvChat -> {
                    // Unlike the other typed branches, ?.also skips the block entirely when the
                    // attachment is null. End reason and media type are mapped through the number
                    // tables at the end of this object.
                    STLChatMessageAvChat().apply {
                        (msgAttachment  as SIMAvChatAttachment?)?.also{ simAvChatAtt ->
                            attachment?.apply {
                                avEndReason = convertToSTLAVEndReason(simAvChatAtt.status)
                                avMediaType = convertToSTLAVMediaType(simAvChatAtt.type)
                                //重点处理 获取自己的时间
                                duration = simAvChatAtt.duration?.find {
                                    var isMine =   it.accid ==  SIMUserInfoManager.INSTANCE.getCurUserInfo().accountId
                                    return@find isMine
                                }?.duration?.toInt() ?: 0
                                System.out.print("IChat convert avchat stlchatplugin $duration")
                            }
                        }
                    }
                }
                SIMMsgType.File -> {
                    STLChatMessageFile().apply {
                        (msgAttachment  as SIMFileAttachment?).also{ simFileAtt ->
                            attachment?.apply {
                                localPath = simFileAtt?.path
                                url = simFileAtt?.url
                                size = simFileAtt?.size
                                displayName = simFileAtt?.displayName
                                extension = simFileAtt?.extension
                            }
                        }
                    }
                }
                SIMMsgType.Notification -> {
                    // The notification kind code decides the payload shape. Because of as?, an
                    // attachment that is not a notification gives a null type; that maps to 0 and
                    // falls to the else branch with a null payload.
                    var target = convertTo((msgAttachment as? SIMNotificationAttachment)?.type)
                    STLChatMessageNotification<STLChatMsgNoticeAttach?>().apply {
                        attachment = when(target){
                            // Membership-style kinds (codes 1, 2 and 6 to 10) cast to
                            // SIMMemberChangeAttachment and keep its targets and extension, with
                            // the message sender as the operator.
                            1,2,6,7,8,9,10 -> {
                                STLChatMessageAttachmentNotify(target,(msgAttachment as SIMMemberChangeAttachment).let {
                                    STLChatMsgNoticeAttachMemberChange(it.targets,it.extension,fromAccount)
                                })
                            }

                            // Codes 3 and 5 use the sender as the only target, along with the
                            // attachment extension.
                            3,5 ->{
                                STLChatMessageAttachmentNotify(target,(msgAttachment as SIMNotificationAttachmentWithExtension).let {
                                    STLChatMsgNoticeAttachMemberChange(listOf(fromAccount),it.extension,fromAccount)
                                })
                            }
                            // Team update. Only keys present in updatedFields are written, onto a
                            // notify object created with an empty string. Keys other than the
                            // listed fields are ignored.
                            4 -> {
                                // 修改部分
                                (msgAttachment as SIMUpdateTeamAttachment).let {
                                    var notify = STLChatMsgNoticeAttachNotifyUpdateTeam("")
                                    BLog.i("IChat","notification ${it.updatedFields}")
                                    // Verify, invite, be-invite and all-mute values are converted
                                    // by TeamConvert after !!, so a null value under one of those
                                    // keys throws NullPointerException. String fields accept null.
                                    for (field in (it.updatedFields.entries)){
                                        var updateVal  = it.updatedFields[field.key]
                                        when(field.key){
                                            SIMTeamField.Name -> notify.teamName = updateVal as String?
                                            SIMTeamField.Icon -> notify.avatarUrl = updateVal as String?
                                            SIMTeamField.Introduce -> notify.introduce = updateVal as String?
                                            SIMTeamField.Announcement -> notify.announcement = updateVal as String?
                                            SIMTeamField.Extension-> notify.clientCustomInfo = updateVal as String?
                                            SIMTeamField.VerifyType ->notify.joinMode = TeamConvert.convertTo((updateVal as SIMVerifyType?)!!)
                                            SIMTeamField.InviteMode -> notify.inviteMode = TeamConvert.convertTo((updateVal as SIMTeamInviteMode?)!!)
                                            SIMTeamField.BeInviteMode -> notify.beInviteMode = TeamConvert.convertTo((updateVal as SIMTeamBeInviteMode?)!!)
                                            SIMTeamField.AllMute -> notify.isAllMute = TeamConvert.convertTo((updateVal as SIMTeamAllMuteMode?)!!)
                                            // allowAddFriend is true only when the stored value
                                            // equals the Int 1. A Long 1, a Boolean true or any
                                            // other value gives false.
                                            SIMTeamField.AllowAddFriend->notify.allowAddFriend = updateVal == 1
                                            else -> {}

                                        }

                                    }
                                    STLChatMessageAttachmentNotify(target,notify)
                                }
                            }
                            // Mute notifications keep the mute flag, targets, sender and
                            // extension.
                            11 -> STLChatMessageAttachmentNotify(target,(msgAttachment as SIMMuteMemberAttachment).let {
                                STLChatMsgNoticeAttachMuteMember(it.isMute,it.targets,fromAccount,it.extension)
                            })

                            else -> STLChatMessageAttachmentNotify(target,null)
                        }

                    }
                }
                // Custom messages are built by buildCustomMessage and still receive the attachment
                // status after the when.
                SIMMsgType.Custom -> buildCustomMessage(msgAttachment)
                SIMMsgType.SIMCustom->{

                    // SIM 自定义消息直接返回，不设置附件状态
                    return when((msgAttachment as SIMCustomAttachment?)?.type){
                        // Only the RevokeMessage custom type gets a payload. Any other type, or a
                        // null attachment, yields a bare message with type code 12.
                        SIMCustomMsgType.RevokeMessage->{
                            buildSIMCustomMessage((msgAttachment as SIMRevokeMessageAttachment),fromAccount,simAttachStatus)
                        }
                        else->{
                            STLChatMessage<STLChatMessageAttachment?>(
                                convertTo(msgType)
                            )
                        }
                    }

                }
            }
            (stlChatMessage.attachment)?.attachStatus = convertTo(simAttachStatus)
            return stlChatMessage
        }

        /**
         * Wraps a revoke notice in a SimCustom bean whose attachment carries subtype code 1. The
         * recalled message is described by its type code, recall text, recall time and rebuilt
         * attachment.
         */
        private fun buildSIMCustomMessage(msgAttachment: SIMRevokeMessageAttachment, fromAccount: String?,simAttachStatus: SIMAttachStatus):STLChatMessage<*>{
            return STLChatMessageSIMCustom<Any>().apply {
                attachment = STLChatMessageAttachmentSimCustom(1, STLChatMessageAttachRevokeMsg().apply {
                    originalMsgType = convertTo(msgAttachment.originalMsgType)
                    recallContent = msgAttachment.recallContent
                    // The recalled attachment is rebuilt by calling buildSTLMsgWithAttachment with
                    // the original type, the outer sender and the outer attach status, and only
                    // the resulting attachment is kept. For example, a recalled image yields an
                    // image attachment carrying that status code. A recalled SIMCustom revoke
                    // would recurse again.
                    originalMessageAttachment = buildSTLMsgWithAttachment(fromAccount,msgAttachment.originalMsgType,simAttachStatus,msgAttachment.originalMessageAttachment).attachment
                    recallTime = msgAttachment.recallTime
                })
            }
        }
        @Suppress("IMPLICIT_CAST_TO_ANY")
        private fun buildCustomMessage(msgAttachment: SIMMsgAttachment?): STLChatMessage<*> {
            // If the attachment is already the plugin's custom send bean, its customAttach is
            // copied as is. Any other attachment is serialized with toJson, and a null attachment
            // leaves customAttach null. The writes go through attachment?, so nothing is stored
            // when the bean has no attachment object.
            val customMessage = STLChatMessageCustom()
            if(msgAttachment is STLChatSendMessageAttachCustom){
                customMessage.attachment?.customAttach = msgAttachment.customAttach
            }else{
                customMessage.attachment?.customAttach = msgAttachment?.toJson();
            }
            return customMessage;

        }

        /**
         * QUERY_NEW maps to BEHIND. Every other value, including unknown ones, maps to FRONT.
         */
        fun convertToQueryDirection(queryDirection: Int): SIMGetMessageDirection {
            return when (queryDirection) {
                STLQueryDirection.QUERY_NEW -> SIMGetMessageDirection.BEHIND
                else -> SIMGetMessageDirection.FRONT
            }
        }

        /**
         * Takes the recall trigger and postscript from the notice. Sender, session and message id
         * come from the recalled message, and they keep their defaults when that message is null.
         */
        fun convertTo(recall: SIMRecallNotification): STLChatMsgRevokeNotification {
            val stlMsgChatRevoke = STLChatMsgRevokeNotification()
            stlMsgChatRevoke.apply {
                revokeTrigger = recall.recallAccount
                recall.also {
                    val recalledMessage = recall.recallMessage
                    if (recalledMessage != null) {
                        messageSender= recalledMessage.fromAccount
                        sessionId = recalledMessage.sessionId
                        sessionType = SessionConvert.convertTo(recalledMessage.sessionType)
                        messageId = recalledMessage.messageId
                    }
                }
                postscript = recall.attach

            }
            return stlMsgChatRevoke
        }

        /**
         * Notification kinds map to codes 1 through 11 as listed. Null or any unlisted kind gives
         * 0, which sends buildSTLMsgWithAttachment to its null-payload branch.
         */
        fun convertTo(type:SIMNotificationType?) :Int{
            return when(type){
                SIMNotificationType.InviteMember->1
                SIMNotificationType.KickMember->2
                SIMNotificationType.LeaveTeam->3
                SIMNotificationType.UpdateTeam->4
                SIMNotificationType.DismissTeam->5
                SIMNotificationType.PassTeamApply->6
                SIMNotificationType.TransferOwner->7
                SIMNotificationType.AddTeamManager->8
                SIMNotificationType.RemoveTeamManager->9
                SIMNotificationType.AcceptInvite->10
                SIMNotificationType.MuteTeamMember->11

                else ->0
            }
        }

        /**
         * The keyword is kept, and the nested record is converted by the SIMIndexRecord overload
         * below.
         */
        fun convertTo(msgIndexRecord: SIMMsgIndexRecord): STLChatMsgIndexRecord {
            return STLChatMsgIndexRecord(
                msgIndexRecord.keyword,
                convertTo(msgIndexRecord.record)
            )
        }
        /**
         * The attached message, when present, is fully converted through convertTo(SIMMessage),
         * including its attachment. A null message stays null.
         */
        fun convertTo(indexRecord: SIMIndexRecord): com.galvenia.stl_chat_plugin.bean.msg.STLChatIndexRecord {
            return STLChatIndexRecord(
                indexRecord.content,
                indexRecord.sessionId,
                SessionConvert.convertTo(indexRecord.sessionType),
                indexRecord.count,
                indexRecord.time,
                indexRecord.message?.let { convertTo(it) },
            )
        }

         /**
          * Fixed table from SDK call status to plugin end-reason code: 2 to 3, 3 to 2, 4 to 1, 5
          * to 4, 6 to 5. Anything else, including 1, gives 0.
          */
         fun convertToSTLAVEndReason(status:Int): Int {
             return when(status){
                 2->3
                 3->2
                 4->1
                 5->4
                 6->5
                 else->0
             }
        }

        /**
         * Types 1 and 2 pass through unchanged. Every other type becomes 0.
         */
        fun convertToSTLAVMediaType(avchatType:Int):Int{
            return when(avchatType){
                1->1
                2->2
                else->0
            }
        }
        /**
         * Session kinds 2 and 3 both become 2, so the result cannot tell them apart. 1 and 4 pass
         * through, and anything else becomes 0.
         */
        fun convertToSTLSessionType(sessionType:Int): Int {
            return when(sessionType){
                1->1
                2,3->2
                4->4
                else->0
            }
        }

    }


}

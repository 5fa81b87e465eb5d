/*
 * Converts between RongCloud SDK types and the SIM layer's types, in both directions where both
 * are needed. Most enum mappings fall back to a neutral value such as NONE, None, Undefine,
 * Success, EN_US or null for unmapped input instead of throwing. The pairs are not all exact
 * inverses, so a value taken out and back can change: Draft goes to SENDING and returns as
 * Sending. The remaining functions copy stored rows, search results and server-kept message
 * records into SIM or RongCloud objects field by field.
 */
package com.galvenia.sim.rongcloud.utils

import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMIndexRecord
import com.galvenia.sim.base.bean.SIMMention
import com.galvenia.sim.base.bean.SIMMentionType
import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.constant.SIMCustomMsgType
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMPushManufactureType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamBeInviteMode
import com.galvenia.sim.base.constant.SIMTeamInviteMode
import com.galvenia.sim.base.constant.SIMTeamMemberType
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.bean.RCRouterMessage
import com.galvenia.sim.rongcloud.im.bean.RCSyncFriend
import com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMemberEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity
import com.galvenia.sim.rongcloud.im.msg.RCCustomMessage
import com.galvenia.sim.rongcloud.im.msg.RCEnableUnreadCountCustomMessage
import com.galvenia.sim.rongcloud.im.msg.RCNotificationMessage
import com.galvenia.sim.rongcloud.im.msg.RCUnableUnreadCountCustomMessage
import com.galvenia.sim.rongcloud.im.utils.RCObjectName
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.SearchConversationResult
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage

/**
 * 融云类型与 SIM 类型之间的转换
 */
object TypeCovertUtils {

    // <editor-fold desc="会话类型">

    /** SIM 会话类型 -> 融云会话类型 */
    fun toConversationType(sessionType: SIMSessionType?): Conversation.ConversationType {
        // Null and any session type not listed map to NONE, so callers always get a RongCloud enum
        // value even for unknown input.
        return when (sessionType) {
            SIMSessionType.P2P -> Conversation.ConversationType.PRIVATE
            SIMSessionType.Team -> Conversation.ConversationType.GROUP
            SIMSessionType.SuperTeam -> Conversation.ConversationType.ULTRA_GROUP
            SIMSessionType.ChatRoom -> Conversation.ConversationType.CHATROOM
            SIMSessionType.System -> Conversation.ConversationType.SYSTEM
            else -> Conversation.ConversationType.NONE
        }
    }

    /**
     * Without JvmName the extension and the plain function would both compile to a JVM method
     * taking one SIMSessionType and clash.
     */
    @JvmName("toConversationTypeExt")
    fun SIMSessionType?.toConversationType(): Conversation.ConversationType =
        toConversationType(this)

    /** 融云会话类型 -> SIM 会话类型 */
    fun toSTLSessionType(rcSessionType: Conversation.ConversationType?): SIMSessionType {
        // Inverse of toConversationType for the five mapped types; NONE, any other RongCloud type
        // and null become SIMSessionType.None.
        return when (rcSessionType) {
            Conversation.ConversationType.PRIVATE -> SIMSessionType.P2P
            Conversation.ConversationType.GROUP -> SIMSessionType.Team
            Conversation.ConversationType.ULTRA_GROUP -> SIMSessionType.SuperTeam
            Conversation.ConversationType.CHATROOM -> SIMSessionType.ChatRoom
            Conversation.ConversationType.SYSTEM -> SIMSessionType.System
            else -> SIMSessionType.None
        }
    }
    // </editor-fold>

    // <editor-fold desc="消息类型">

    /** 融云消息对象名 -> SIM 消息类型，未知的对象名为 Undefine */
    fun toMsgType(objectName: String?): SIMMsgType {
        // Several object names share a type (image and GIF give Image, two names each give AvChat
        // and Custom), which is why toObjectName has to return lists.
        return when (objectName) {
            RCObjectName.TxtMsg -> SIMMsgType.Text
            RCObjectName.ImgMsg, RCObjectName.GIFMsg -> SIMMsgType.Image
            RCObjectName.HQVCMsg -> SIMMsgType.Audio
            RCObjectName.SightMsg -> SIMMsgType.Video
            RCObjectName.FileMsg -> SIMMsgType.File
            RCObjectName.CallEnd, RCObjectName.RcVSTMsg -> SIMMsgType.AvChat
            RCObjectName.NotificationMessage -> SIMMsgType.Notification
            RCObjectName.RcInfoNtf -> SIMMsgType.Tip
            RCObjectName.EnableUnreadMsg, RCObjectName.UnableUnreadCountMsg -> SIMMsgType.Custom
            // toRCOriginMessage decodes RcNtf content as RecallNotificationMessage, which the
            // content-based toMsgType also maps to SIMCustom, so both overloads agree for that
            // name.
            RCObjectName.RcNtf -> SIMMsgType.SIMCustom
            else -> SIMMsgType.Undefine
        }
    }

    /** 融云消息内容 -> SIM 消息类型，未知的内容为 Undefine */
    fun toMsgType(rcContent: MessageContent?): SIMMsgType {
        // Dispatches on the content's runtime class; null and unlisted classes fall to Undefine.
        // Here only CallSTerminateMessage is matched for AvChat, whereas the object-name overload
        // accepts two names.
        return when (rcContent) {
            is TextMessage -> SIMMsgType.Text
            is ImageMessage, is GIFMessage -> SIMMsgType.Image
            is HQVoiceMessage -> SIMMsgType.Audio
            is SightMessage -> SIMMsgType.Video
            is FileMessage -> SIMMsgType.File
            is CallSTerminateMessage -> SIMMsgType.AvChat
            is RCNotificationMessage -> SIMMsgType.Notification
            is InformationNotificationMessage -> SIMMsgType.Tip
            is RCCustomMessage -> SIMMsgType.Custom
            is RecallNotificationMessage -> SIMMsgType.SIMCustom
            else -> SIMMsgType.Undefine
        }
    }

    /** SIM 消息类型 -> 融云消息对象名 (一种类型可对应多个对象名，Undefine 为空) */
    fun toObjectName(msgType: SIMMsgType): List<String> {
        // The when has no else branch, so adding a SIMMsgType constant stops compilation until it
        // is mapped here; Undefine gives an empty list.
        return when (msgType) {
            SIMMsgType.Text -> listOf(RCObjectName.TxtMsg)
            SIMMsgType.Image -> listOf(RCObjectName.ImgMsg, RCObjectName.GIFMsg)
            SIMMsgType.Audio -> listOf(RCObjectName.HQVCMsg)
            SIMMsgType.Video -> listOf(RCObjectName.SightMsg)
            SIMMsgType.File -> listOf(RCObjectName.FileMsg)
            SIMMsgType.AvChat -> listOf(RCObjectName.CallEnd, RCObjectName.RcVSTMsg)
            SIMMsgType.Notification -> listOf(RCObjectName.NotificationMessage)
            SIMMsgType.Tip -> listOf(RCObjectName.RcInfoNtf)
            SIMMsgType.Custom -> listOf(RCObjectName.EnableUnreadMsg, RCObjectName.UnableUnreadCountMsg)
            SIMMsgType.SIMCustom -> listOf(RCObjectName.RcNtf)
            SIMMsgType.Undefine -> emptyList()
        }
    }

    /** 融云消息内容 -> 内置自定义消息类型 (目前只有撤回通知) */
    fun to(messageContent: MessageContent?): SIMCustomMsgType {
        // RecallNotificationMessage is the only content given a built-in custom type; every other
        // content, and null, is Undefined.
        return when (messageContent) {
            is RecallNotificationMessage -> SIMCustomMsgType.RevokeMessage
            else -> SIMCustomMsgType.Undefined
        }
    }
    // </editor-fold>

    // <editor-fold desc="消息方向与状态">

    fun toSTLMessageDirection(rcMessageDirection: Message.MessageDirection?): SIMMessageDirection {
        // Only SEND counts as sent; RECEIVE and null both become Receive.
        return if (rcMessageDirection == Message.MessageDirection.SEND) SIMMessageDirection.Send
        else SIMMessageDirection.Receive
    }

    fun toGetMessageDirection(direction: SIMGetMessageDirection): RongCommonDefine.GetMessageDirection {
        return when (direction) {
            SIMGetMessageDirection.FRONT -> RongCommonDefine.GetMessageDirection.FRONT
            SIMGetMessageDirection.BEHIND -> RongCommonDefine.GetMessageDirection.BEHIND
        }
    }

    /** 发送状态 -> SIM 消息状态 */
    fun toSTLMsgStatus(rcMsgSendStatus: Message.SentStatus?): SIMMsgStatus {
        // CANCELED is reported as Fail alongside FAILED; any status not listed, including null,
        // falls to Success.
        return when (rcMsgSendStatus) {
            Message.SentStatus.SENDING -> SIMMsgStatus.Sending
            Message.SentStatus.FAILED, Message.SentStatus.CANCELED -> SIMMsgStatus.Fail
            Message.SentStatus.READ -> SIMMsgStatus.Read
            else -> SIMMsgStatus.Success
        }
    }

    /** 接收状态 -> SIM 消息状态 (已读 / 未读) */
    fun toSTLMsgStatus(rcMsgReceiveStatus: Message.ReceivedStatus?): SIMMsgStatus {
        // Only the read flag is consulted, so a null status counts as Unread.
        return if (rcMsgReceiveStatus?.isRead == true) SIMMsgStatus.Read else SIMMsgStatus.Unread
    }

    /** SIM 消息状态 -> 发送状态 */
    fun toRCMsgSendStatus(msgStatus: SIMMsgStatus): Message.SentStatus {
        // Exhaustive over SIMMsgStatus. Draft has no RongCloud counterpart and is stored as
        // SENDING, so it reads back as Sending; Unread becomes RECEIVED, which
        // toSTLMsgStatus(SentStatus) turns into Success.
        return when (msgStatus) {
            SIMMsgStatus.Sending, SIMMsgStatus.Draft -> Message.SentStatus.SENDING
            SIMMsgStatus.Fail -> Message.SentStatus.FAILED
            SIMMsgStatus.Read -> Message.SentStatus.READ
            SIMMsgStatus.Unread -> Message.SentStatus.RECEIVED
            SIMMsgStatus.Success -> Message.SentStatus.SENT
        }
    }

    /**
     * JvmName avoids the JVM signature clash with the one-argument toRCMsgSendStatus above.
     */
    @JvmName("toRCMsgSendStatusExt")
    fun SIMMsgStatus.toRCMsgSendStatus(): Message.SentStatus = toRCMsgSendStatus(this)
    // </editor-fold>

    // <editor-fold desc="@ 信息">

    fun toSIMMention(mentionedInfo: MentionedInfo?): SIMMention? {
        // A missing MentionedInfo yields null rather than an empty mention.
        mentionedInfo ?: return null
        // Mentioned types other than ALL and PART, including null, become None.
        val type = when (mentionedInfo.type) {
            MentionedInfo.MentionedType.ALL -> SIMMentionType.All
            MentionedInfo.MentionedType.PART -> SIMMentionType.Part
            else -> SIMMentionType.None
        }
        // A null user id list is replaced with an empty list, so the SIMMention built here never
        // holds a null list.
        return SIMMention(type, mentionedInfo.mentionedUserIdList ?: emptyList())
    }

    fun toRcMention(mention: SIMMention?): MentionedInfo? {
        mention ?: return null
        // Exhaustive over SIMMentionType, so every SIM mention converts back; only the type and
        // accounts are carried over.
        val type = when (mention.mentionType) {
            SIMMentionType.All -> MentionedInfo.MentionedType.ALL
            SIMMentionType.Part -> MentionedInfo.MentionedType.PART
            SIMMentionType.None -> MentionedInfo.MentionedType.NONE
        }
        return MentionedInfo(type, mention.mentionAccounts, null)
    }
    // </editor-fold>

    // <editor-fold desc="错误码">

    /** 融云错误码原样透传 (SIMErrorCode 中的媒体限制码与之一致)，null 为未知错误 */
    fun toSTLCode(errorCode: IRongCoreEnum.CoreErrorCode?): Int =
        errorCode?.code ?: SIMErrorCode.UNDEFINE_ERROR

    /**
     * Same pass-through as the CoreErrorCode overload, for RongIMClient.ErrorCode: the SDK's
     * numeric code is returned and null becomes SIMErrorCode.UNDEFINE_ERROR.
     */
    fun RongIMClient.ErrorCode?.toSTLCode(): Int = this?.code ?: SIMErrorCode.UNDEFINE_ERROR
    // </editor-fold>

    // <editor-fold desc="群、群成员、好友、用户">

    fun to(entity: RCTeamEntity): SIMTeam {
        // The constructor takes id, creator, name, create time and member count; the nullable text
        // fields are then copied as they are, so a null teamImage leaves icon null.
        val team = SIMTeam(entity.teamId, entity.createUser, entity.teamName, entity.createTime, entity.memberCount)
        team.icon = entity.teamImage
        team.introduce = entity.introduce
        team.isMyTeam = entity.isMyTeam
        team.announcement = entity.announcement
        // Zero means joining needs no approval; any other value needs approval.
        team.teamBeInviteMode =
            if (entity.needAgree == 0) SIMTeamBeInviteMode.NoAuth else SIMTeamBeInviteMode.NeedAuth
        // Zero limits invites to managers; any other value lets all members invite.
        team.teamInviteMode =
            if (entity.allowMemberInvite == 0) SIMTeamInviteMode.Manager else SIMTeamInviteMode.All
        // The client extension is the team's extension, the server one is extServer.
        team.extension = entity.extClient
        team.extServer = entity.extension
        // Only exactly 1 counts as true for isMute and allowAddFriend, unlike needAgree and
        // allowMemberInvite where any nonzero value counts; a stored 2 therefore gives isAllMute
        // false but NeedAuth.
        team.isAllMute = entity.isMute == 1
        team.allowAddFriend = entity.allowAddFriend == 1
        return team
    }

    /**
     * The member type comes from SIMTeamMemberType.valueOf applied to roleType as an Int; the
     * other fields are copied as they are.
     */
    fun to(entity: RCTeamMemberEntity): SIMTeamMember {
        // roleType is stored as the numeric member type.
        val member = SIMTeamMember(
            entity.userId,
            entity.teamId,
            SIMTeamMemberType.valueOf(entity.roleType.toInt()),
            entity.createTime
        )
        member.invitorAccId = entity.invitorUser
        member.teamNick = entity.teamNickname
        member.isMute = entity.isMute
        member.extension = entity.extension
        return member
    }

    /**
     * Only the id and note name carry over into SIMFriend; the entity's other fields are not
     * copied.
     */
    fun to(entity: RCFriendEntity): SIMFriend {
        val friend = SIMFriend(entity.friendId)
        friend.alias = entity.noteName
        return friend
    }

    fun toSIMUserInfo(entity: RCUserInfoEntity): SIMUserInfo {
        // userName and portraitUri land in nickname and avatarUrl; the entity's other columns are
        // not copied.
        val userInfo = SIMUserInfo(entity.userId)
        userInfo.nickname = entity.userName
        userInfo.avatarUrl = entity.portraitUri
        userInfo.extension = entity.extension
        return userInfo
    }

    /**
     * JvmName avoids the JVM clash with the one-argument toSIMUserInfo above.
     */
    @JvmName("toSIMUserInfoExt")
    fun RCUserInfoEntity.toSIMUserInfo(): SIMUserInfo = toSIMUserInfo(this)

    /** 同步下来的好友 -> 用户信息 (只保留用户信息部分) */
    fun RCSyncFriend.to(): RCUserInfoEntity = RCUserInfoEntity(
        userId, userName, portraitUri, createTime, birthday, sex, signature, extension, updateTime
    )

    /** 同步下来的好友 -> 好友关系 */
    fun RCSyncFriend.toRCFriendEntity(): RCFriendEntity =
        RCFriendEntity(userId, noteName, isHisFriend, isMyFriend)

    fun to(status: Conversation.ConversationNotificationStatus): SIMTeamMessageNotifyType {
        // Only DO_NOT_DISTURB becomes Mute; NOTIFY and any other status become All.
        return if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) SIMTeamMessageNotifyType.Mute
        else SIMTeamMessageNotifyType.All
    }

    fun to(notifyType: SIMTeamMessageNotifyType): Conversation.ConversationNotificationStatus {
        // Exhaustive over both notify types, and to(to(x)) returns x for each: Mute goes to
        // DO_NOT_DISTURB and back to Mute, All goes to NOTIFY and back to All.
        return when (notifyType) {
            SIMTeamMessageNotifyType.Mute -> Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
            SIMTeamMessageNotifyType.All -> Conversation.ConversationNotificationStatus.NOTIFY
        }
    }
    // </editor-fold>

    // <editor-fold desc="搜索">

    /** 会话搜索结果 -> 搜索记录 (消息由调用方随后补上) */
    fun to(keyword: String, result: SearchConversationResult): SIMMsgIndexRecord {
        // DataUtils.getText renders the conversation's latest message as the record text,
        // matchCount becomes the hit count, sentTime the time, and the last slot, for a message,
        // is left null.
        val conversation = result.conversation
        return SIMMsgIndexRecord(
            keyword,
            SIMIndexRecord(
                DataUtils.getText(conversation.latestMessage),
                conversation.targetId,
                toSTLSessionType(conversation.conversationType),
                result.matchCount,
                conversation.sentTime,
                null
            )
        )
    }

    /** 搜索到的单条消息 -> 搜索记录 */
    fun to(keyword: String, message: Message): SIMMsgIndexRecord {
        // One found message is one hit, so the count is fixed at 1 and the message itself is
        // wrapped in an RCIMMessage for the record.
        return SIMMsgIndexRecord(
            keyword,
            SIMIndexRecord(
                DataUtils.getText(message.content),
                message.targetId,
                toSTLSessionType(message.conversationType),
                1,
                message.sentTime,
                RCIMMessage(message)
            )
        )
    }
    // </editor-fold>

    // <editor-fold desc="推送">

    /** 推送平台 -> 融云推送类型，自有推送与未知平台为 null */
    fun to(manufactureType: SIMPushManufactureType): io.rong.push.PushType? {
        // Only the six listed vendors map; every other SIMPushManufactureType yields null, so
        // callers have to handle the case with no RongCloud push type.
        return when (manufactureType) {
            SIMPushManufactureType.FCM -> io.rong.push.PushType.GOOGLE_FCM
            SIMPushManufactureType.HUAWEI -> io.rong.push.PushType.HUAWEI
            SIMPushManufactureType.XIAOMI -> io.rong.push.PushType.XIAOMI
            SIMPushManufactureType.VIVO -> io.rong.push.PushType.VIVO
            SIMPushManufactureType.OPPO -> io.rong.push.PushType.OPPO
            SIMPushManufactureType.MEIZU -> io.rong.push.PushType.MEIZU
            else -> null
        }
    }

    /** 应用语言类型 (1 简体中文, 6 阿拉伯语) -> 推送语言，其他为英语 */
    fun to(languageType: Int): RongIMClient.PushLanguage {
        // Matching is on the raw Int with no range check, so 0, 2 or a negative number all give
        // EN_US.
        return when (languageType) {
            1 -> RongIMClient.PushLanguage.ZH_CN
            6 -> RongIMClient.PushLanguage.AR_SA
            else -> RongIMClient.PushLanguage.EN_US
        }
    }
    // </editor-fold>

    // <editor-fold desc="服务端转发的消息">

    /**
     * 服务端保存的消息 -> 融云消息。content 按 messageType (对象名) 解码，未知对象名时内容为 null
     */
    fun toRCOriginMessage(message: RCRouterMessage, conversationType: Conversation.ConversationType): Message {
        // A null content becomes an empty byte array, so each decoder below always receives bytes;
        // encodeToByteArray always encodes as UTF-8.
        val data = (message.content ?: "").encodeToByteArray()
        val content: MessageContent? = try {
            // messageType holds the RongCloud object name, which picks the content class whose
            // constructor parses the bytes; an unlisted name leaves the content null.
            when (message.messageType) {
                RCObjectName.TxtMsg -> TextMessage(data)
                RCObjectName.ImgMsg -> ImageMessage(data)
                RCObjectName.GIFMsg -> GIFMessage(data)
                RCObjectName.HQVCMsg -> HQVoiceMessage(data)
                RCObjectName.SightMsg -> SightMessage(data)
                RCObjectName.FileMsg -> FileMessage(data)
                RCObjectName.RcInfoNtf -> InformationNotificationMessage(data)
                RCObjectName.RcNtf -> RecallNotificationMessage(data)
                RCObjectName.NotificationMessage -> RCNotificationMessage(data)
                RCObjectName.EnableUnreadMsg -> RCEnableUnreadCountCustomMessage(data)
                RCObjectName.UnableUnreadCountMsg -> RCUnableUnreadCountCustomMessage(data)
                else -> null
            }
        } catch (e: Exception) {
            // Any decoder exception is printed and swallowed, so the message is still built, with
            // null content, instead of failing the whole conversion.
            e.printStackTrace()
            null
        }
        // Message.obtain takes target id, conversation type and content; uid, sender, time and
        // object name are then copied from the router record.
        return Message.obtain(message.targetId, conversationType, content).also {
            it.uId = message.messageUId
            it.senderUserId = message.sendUserId
            // A missing sentTime becomes 0.
            it.sentTime = message.sentTime ?: 0L
            it.objectName = message.messageType
            // Direction compares the sender with the logged-in account, so the current user's own
            // messages come back as SEND and every other sender as RECEIVE.
            it.messageDirection = if (message.sendUserId ==
                com.galvenia.sim.base.manager.SIMUserInfoManager.INSTANCE.curUserInfo.accountId
            ) Message.MessageDirection.SEND else Message.MessageDirection.RECEIVE
        }
    }
    // </editor-fold>
}

/*
 * Converts recent-session data from four sources (remote recent sessions, a chat room, a locally
 * stored contact, a system session) into FXRecentContact rows for a recent-chat list. Every path
 * except the system one ends in buildFXRecentContact, which builds the styled preview text and the
 * formatted list time at creation. buildDisplayCharSequence shows a non-blank draft in place of
 * the last message. Both texts pass through buildEmojiSpan, which swaps emoji tags for image spans
 * loaded on the IO dispatcher. Equality and hashing use only contactId, so two rows for one
 * session compare equal whatever their other fields hold.
 */
package com.evretra.bls.chat.session.bean

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.expression.CenterAlignImageSpan
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.uilib.chat.bean.FXChatroomBean
import com.evretra.bls.uilib.chat.bean.FXSystemNotificationType
import com.evretra.bls.uilib.chat.db.model.FXLocalRecentContactModel
import com.evretra.bls.uilib.chat.db.model.FXSystemSessionModel
import com.evretra.bls.uilib.chat.helper.SIMSessionHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.chat.manager.MentionSpanHelper
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.bumptech.glide.Glide
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

/**
 * One row of the recent-contact list. Every field is read-only except isNotify. A topTime of 0
 * marks an unpinned row.
 */
open class FXRecentContact(
    val contactId: String,
    val avatar: String?,
    val name: String?,
    val sessionType: SIMSessionType,
    val latestMessageTime: Long,
    val unReadCount: Int,
    val latestMessageStatus: SIMMsgStatus,
    val displayContent: String? = null,
    val displayCharSequence: CharSequence? = null,
    val avatarResName: String? = null,
    var isNotify: Boolean = true,
    val topTime: Long = 0,
    val isOfficial: Boolean = false,
    val isHot: Boolean = false,
    val draftContent: String? = null,
    val latestMessageFormat: String? = null
) {
    /**
     * A row is pinned exactly when topTime is non-zero. In fromSessionList, a stick-top result's
     * createTime makes this true, and a missing result leaves 0 and false.
     */
    val isTop: Boolean
        get() = topTime != 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // The class check runs in both directions, so an instance of this class and an instance of
        // a subclass with the same contactId are equal either way round.
        if (javaClass.isAssignableFrom(other.javaClass) || other.javaClass.isAssignableFrom(javaClass)) {
            other as FXRecentContact
            if (contactId != other.contactId) return false
            return true
        }
        return false
    }

    /**
     * Uses only contactId so that rows which equals treats as equal also hash alike.
     */
    override fun hashCode(): Int {
        return contactId.hashCode()
    }

    /**
     * A named companion, so these factories are called as FXRecentContact.fromSessionList and so
     * on.
     */
    companion object Builder {
        /**
         * Matches "[/", any run of digits, then "]". For example "[/12]" matches, and so does
         * "[/]", because the digit count may be zero.
         */
        private const val EMOJI_REGEX = "\\[/[\\d]*\\]"

        /**
         * Resolves names and avatars in batches by session type first, then maps each session in
         * input order. A session whose resolved name is null or blank is dropped. That includes
         * any session type other than P2P, Team and SuperTeam, since their name stays null.
         */
        suspend fun fromSessionList(sessionList: List<SIMRecentSession>): List<FXRecentContact> {
            val p2pSessionList = sessionList.filter { it.sessionType == SIMSessionType.P2P }
            val teamSessionList = sessionList.filter { it.sessionType == SIMSessionType.Team }
            val superTeamSessionList = sessionList.filter { it.sessionType == SIMSessionType.SuperTeam }
            // A single batch call for all P2P ids. With no P2P sessions the list is null, and P2P
            // lookups below yield no name.
            val userInfoList = p2pSessionList.takeIf { it.isNotEmpty() }?.map { it.sessionId }?.let {
                SIMUserInfoHelper.getUserInfoListBlock(it.toMutableList())
            }
            // Runs one blocking team query per team session. Teams the query cannot find are
            // removed, so their sessions later get no name.
            val teamList = teamSessionList.takeIf { it.isNotEmpty() }?.map {
                SIMTeamHelper.queryTeamBlock(it.sessionId)
            }?.filterNotNull()
            // Fetches the chat-room list again for each super-team session and keeps the first
            // room with a matching id. A null list or no match leaves that session unresolved.
            val superTeamList = superTeamSessionList.map {
                FXChatRoomManager.getAllCharRoom()?.firstOrNull { teamInfo ->
                    teamInfo.chatRoomId == it.sessionId
                }
            }.filterNotNull()
            val rtnContactList = sessionList.map {
                var name: String? = null
                var avatar: String? = null
                var isNotify = true
                var isOfficial = false
                // The defaults above (no name, notify on, not official) remain for unmatched types
                // and unresolved sessions.
                when (it.sessionType) {
                    SIMSessionType.P2P -> {
                        val userInfo = userInfoList?.firstOrNull { info -> info.accountId == it.sessionId }
                        name = userInfo?.let { info -> SIMUserInfoHelper.getNickName(info) }
                        avatar = userInfo?.avatarUrl
                        isNotify = SIMSessionHelper.isNeedMessageNotify(it.sessionId, SIMSessionType.P2P)
                        isOfficial = SIMUserInfoHelper.isCustomer(userInfo)// 该用户为系统客服
                    }

                    SIMSessionType.Team -> {
                        val team = teamList?.firstOrNull { info -> info.teamId == it.sessionId }
                        name = team?.teamName
                        avatar = team?.icon
                        // Notifications count as on only when the team's notify type is All. Any
                        // other type, or a missing team, gives false.
                        isNotify = team?.messageNotifyType == SIMTeamMessageNotifyType.All
                        // Official only when the team's server custom info reports isOfficial
                        // equal to 1. A missing team or missing info gives false.
                        isOfficial = team?.let { info -> SIMTeamHelper.getSeverCustomInfo(info) }?.isOfficial == 1
                    }

                    SIMSessionType.SuperTeam -> {
                        val superTeam = superTeamList.firstOrNull { info -> info.chatRoomId == it.sessionId }
                        name = superTeam?.name
                        avatar = superTeam?.headImage
                        isNotify = SIMSessionHelper.isNeedMessageNotify(it.sessionId, SIMSessionType.SuperTeam)
                        isOfficial = superTeam?.isOfficial() ?: false
                    }

                    else -> Unit
                }
                val displayContent = SIMSessionHelper.getRecentContactDisplayContent(it)
                // The pin time is the stick-top record's createTime. With no record, topTime is 0
                // and the row is not pinned.
                val stickTopSessionResult = SIMSessionHelper.queryStickTopSession(it.sessionId)
                val topTime = stickTopSessionResult?.createTime ?: 0L
                // Blank or null names map to null here, and filterNotNull then removes those rows
                // from the result.
                when (name.isNullOrBlank()) {
                    true -> null
                    else -> buildFXRecentContact(
                        contactId = it.sessionId,
                        sessionType = it.sessionType,
                        timestamp = it.latestMessageTime,
                        latestMessageStatus = it.latestMessageStatus,
                        unReadCount = it.messageUnReadCount,
                        name = name,
                        avatar = avatar,
                        displayContent = displayContent,
                        isNotify = isNotify,
                        topTime = topTime,
                        isOfficial = isOfficial,
                        draftContent = it.draft
                    )
                }
            }.filterNotNull()
            return rtnContactList
        }

        /**
         * Builds a super-team row for a chat room that may have no session yet. Without a session,
         * the preview is the welcome string in the room's language locale, the time is 0, the
         * status is Success, the unread count is 0 and there is no draft.
         */
        suspend fun fromChatroom(chatRoom: FXChatroomBean, session: SIMRecentSession?): FXRecentContact {
            val displayContent = if (session == null) {
                val ecChatRoom = chatRoom.languageEnum
                StringUtil.getStringByLocale(R.string.fx_chat_welcome_to_chatroom, ecChatRoom?.locale)
            } else SIMSessionHelper.getRecentContactDisplayContent(session)
            // Unlike fromSessionList, the notify flag comes from the team notify type and is true
            // only for All.
            val isNotify =
                SIMTeamHelper.getTeamMessageNotifyType(chatRoom.chatRoomId, SIMSessionType.SuperTeam) == SIMTeamMessageNotifyType.All
            return buildFXRecentContact(
                contactId = chatRoom.chatRoomId,
                sessionType = SIMSessionType.SuperTeam,
                timestamp = session?.latestMessageTime ?: 0L,
                latestMessageStatus = session?.latestMessageStatus ?: SIMMsgStatus.Success,
                unReadCount = session?.messageUnReadCount ?: 0,
                name = chatRoom.name,
                avatar = chatRoom.headImage,
                displayContent = displayContent,
                isNotify = isNotify,
                isOfficial = chatRoom.isOfficial(),
                draftContent = session?.draft,
            )
        }

        /**
         * The status is always Success and no draft is passed, so the preview text is built from
         * the stored displayContent alone.
         */
        suspend fun fromLocalRecentContact(localRecentContact: FXLocalRecentContactModel): FXRecentContact {
            return buildFXRecentContact(
                contactId = localRecentContact.contactId,
                sessionType = localRecentContact.sessionType,
                timestamp = localRecentContact.latestMessageTime,
                latestMessageStatus = SIMMsgStatus.Success,
                unReadCount = localRecentContact.unReadCount,
                name = localRecentContact.name,
                avatar = localRecentContact.avatar,
                avatarResName = localRecentContact.avatarResName,
                displayContent = localRecentContact.displayContent,
                isNotify = localRecentContact.isNotify,
                topTime = localRecentContact.topTime,
                isOfficial = localRecentContact.isOfficial
            )
        }

        /**
         * Not suspending: the system row gets no styled preview or emoji spans. Null names and
         * avatar resource names become empty strings.
         */
        fun fromSystemSession(session: FXSystemSessionModel): FXSystemRecentContact {
            // Only the file-assistant notification type sets the isOfficial flag on a system row.
            val isShowNotifyView = FXSystemNotificationType.FILE_ASSISTANT == session.notificationType
            return buildFXSystemRecentContact(
                contactId = session.contactId,
                name = session.name ?: "",
                avatarResName = session.avatarResName ?: "",
                systemType = session.notificationType,
                timestamp = session.timestamp,
                unReadCount = session.unReadCount,
                latestMessageStatus = session.latestMessageStatus,
                displayContent = session.displayContent,
                topTime = session.topTime,
                isOfficial = isShowNotifyView
            )
        }

        private suspend fun buildFXRecentContact(
            contactId: String,
            sessionType: SIMSessionType,
            timestamp: Long,
            latestMessageStatus: SIMMsgStatus,
            unReadCount: Int = 0,
            name: String? = null,
            avatar: String? = null,
            avatarResName: String? = null,
            displayContent: String? = null,
            isNotify: Boolean = true,
            topTime: Long = 0,
            isOfficial: Boolean = false,
            draftContent: String? = null
        ): FXRecentContact {
            // This is the suspending step, because emoji images are loaded while the preview is
            // built.
            val displayCharSequence = buildDisplayCharSequence(displayContent, draftContent)
            val timeFormat = TimeUtils.getChatListTime(timestamp)
            // Only official super teams are hot. For example, an official Team row has isHot
            // false.
            val isHot = sessionType == SIMSessionType.SuperTeam && isOfficial
            return FXRecentContact(
                contactId = contactId,
                avatar = avatar,
                name = name,
                sessionType = sessionType,
                latestMessageTime = timestamp,
                unReadCount = unReadCount,
                latestMessageStatus = latestMessageStatus,
                displayContent = displayContent,
                displayCharSequence = displayCharSequence,
                avatarResName = avatarResName,
                isNotify = isNotify,
                topTime = topTime,
                isOfficial = isOfficial,
                isHot = isHot,
                draftContent = draftContent,
                latestMessageFormat = timeFormat
            )
        }

        private fun buildFXSystemRecentContact(
            contactId: String,
            name: String,
            avatarResName: String,
            systemType: Int,
            timestamp: Long = 0,
            unReadCount: Int = 0,
            latestMessageStatus: SIMMsgStatus = SIMMsgStatus.Success,
            displayContent: String? = null,
            topTime: Long = 0,
            isOfficial: Boolean = false,
        ): FXSystemRecentContact {
            return FXSystemRecentContact(
                systemType = systemType,
                contactId = contactId,
                name = name,
                latestMessageTime = timestamp,
                unReadCount = unReadCount,
                latestMessageStatus = latestMessageStatus,
                displayContent = displayContent,
                avatarResName = avatarResName,
                topTime = topTime,
                isOfficial = isOfficial,
            )
        }

        /**
         * A non-blank draft takes precedence over content. The result is a styled draft prefix
         * followed by the draft with emoji images. Otherwise, blank or null content gives an empty
         * string, and other content gets emoji images and then mention spans in the main_c3 color
         * with empty mention maps.
         */
        private suspend fun buildDisplayCharSequence(content: String?, draftContent: String?): CharSequence {
            if (draftContent.isNullOrBlank().not()) {
                val convertedContent = buildEmojiSpan(draftContent!!)
                val builder = SpannableStringBuilder()
                val prefix = id2String(R.string.fxchat_chat_session_chat_draft)
                builder.append(prefix)
                // The prefix is drawn at 14dp, since the second argument marks the size as
                // device-independent. The span covers only the prefix. Its exclusive end keeps the
                // draft appended at prefix.length out of this size and color.
                builder.setSpan(AbsoluteSizeSpan(14, true), 0, prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    ForegroundColorSpan(getColor(R.color.status_notice)),
                    0,
                    prefix.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append(convertedContent)
                // Returns an immutable spanned copy of the builder.
                return SpannedString(builder)
            }
            if (content.isNullOrBlank()) return ""

            val convertedContent = buildEmojiSpan(content)

            return MentionSpanHelper.buildMentionSpan(
                convertedContent,
                emptyMap(),
                emptyMap(),
                BLResUtils.getColor(R.color.main_c3)
            )
        }

        /**
         * Replaces each emoji tag with an image span over the same characters. The text itself
         * never changes, so match ranges taken from the original string stay valid while spans are
         * added.
         */
        private suspend fun buildEmojiSpan(content: String): SpannableStringBuilder {
            val spanRegex = Regex(EMOJI_REGEX)
            val contentBuilder = SpannableStringBuilder(content)
            val matchResults = spanRegex.findAll(content).toList()
            // The 19dp pixel size serves both as the Glide load size and as the span's size.
            val size = ScreenUtil.dp2px(19f)
            withContext(Dispatchers.IO) {
                // Maps each expression tag to its details. If no emoji data is available, the map
                // is null and every tag stays as text.
                val expressionMap = ExpressionManager.getAllEmoji()
                    ?.expressionDetails
                    ?.associateBy { it.tag }
                // Walks the matches from last to first. Each range still points at the same
                // characters because setSpan does not alter the text.
                for (i in matchResults.indices.reversed()) {
                    val matchResult = matchResults[i]
                    val startIndex = matchResult.range.first
                    // range.last is inclusive, so one is added for setSpan's exclusive end. For
                    // example, "[/12]" at index 0 has range 0..4 and spans 0 to 5.
                    val endIndex = matchResult.range.last + 1
                    val key = matchResult.value
                    val imgPath = expressionMap?.get(matchResult.value)?.imgUrl
                    // Tags with no known expression, or with a blank image URL, are left as plain
                    // text.
                    if (imgPath?.isNotBlank() == true) {
                        // submit().get() blocks until the image is loaded, which is why this loop
                        // runs on Dispatchers.IO; a failed load leaves this tag as text.
                        val layers = try {
                            Glide.with(BLAndroidUtils.app())
                                .asDrawable()
                                .load(imgPath)
                                .override(size)
                                .submit()
                                .get()
                        } catch (e: ExecutionException) {
                            // Skips only this tag after a load failure and moves on to the
                            // previous match.
                            continue
                        }
                        val bitmap = BLImageUtils.drawable2Bitmap(layers)
                        val imageSpan = CenterAlignImageSpan(bitmap, size)
                        // Exclusive on both ends, so text inserted next to the tag never takes on
                        // the image.
                        contentBuilder.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Returns the same builder that received the spans inside withContext.
            return contentBuilder
        }
    }
}

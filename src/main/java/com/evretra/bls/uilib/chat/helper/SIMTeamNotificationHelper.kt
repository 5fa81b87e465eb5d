/*
 * Turns team notification messages into display text. The message entry point takes the session
 * id, sender and attachment from the message. A dispatcher then picks a builder by notification
 * type and casts the attachment to the subclass that builder needs. Each builder compares the
 * sender and the targets with the current account to choose between a first-person template, an
 * addressed-to-me template and a third-party template. Names come from getNicknameMap, which
 * prefers friend aliases, and componentNameCharSequence turns them into quoted, clickable spans
 * that launch coroutines on MainScope. A type with no builder, or a builder that returns null,
 * falls back to a fixed text.
 */
package com.evretra.bls.uilib.chat.helper

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.bean.FXInviteMemberExtensionBean
import com.evretra.bls.uilib.chat.bean.FXJoinType
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.utils.id2CharSequence
import com.evretra.bls.uilib.utils.id2String
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMMemberChangeAttachment
import com.galvenia.sim.base.bean.attachment.SIMMuteMemberAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachment
import com.galvenia.sim.base.bean.attachment.SIMUpdateTeamAttachment
import com.galvenia.sim.base.constant.SIMNotificationType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamAllMuteMode
import com.galvenia.sim.base.constant.SIMTeamField
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
Team Notification Messages (Parsing)
 */
object SIMTeamNotificationHelper {

    /**
     * Parse SIM Notify messages and convert for display.
     */
    suspend fun getTeamNotificationText(message: SIMMessage): CharSequence {
        // Team ID

        val teamId = message.sessionId
        // The sender's nickname from the message is passed on as fromNickName. Several builders
        // use it as the fallback when no alias or user-info nickname is found for the sender.
        val teamNick = message.fromNick

        val from  = message.fromAccount
        // The `as` cast throws ClassCastException if the message carries any other kind of
        // attachment, so this entry point only suits notification messages.
        val attachment = message.msgAttachment as SIMNotificationAttachment
        return getTeamNotificationText(teamId, from, teamNick, attachment)
    }

    suspend fun getTeamNotificationText(
        sessionId: String,
        fromAccount: String,
        fromNickName: String,
        attachment: SIMNotificationAttachment,
    ): CharSequence {

        // Each branch casts the attachment to the subclass its builder reads. The update and
        // invite builders may return null, and the elvis operator at the end of this expression
        // turns that null into the same fallback text used for unhandled types.
        return when (attachment.type) {
            SIMNotificationType.InviteMember, SIMNotificationType.PassTeamApply -> {
                getInviteMemberText(sessionId, fromAccount, fromNickName, attachment as SIMMemberChangeAttachment)
            }
            SIMNotificationType.UpdateTeam -> {
                getUpdateTeamText(sessionId, fromAccount, fromNickName, attachment as SIMUpdateTeamAttachment)
            }
            SIMNotificationType.KickMember -> {
                getKickMemberText(sessionId, fromAccount, fromNickName, attachment as SIMMemberChangeAttachment)
            }
            SIMNotificationType.LeaveTeam -> {
                getLeaveTeamText(sessionId, fromAccount, fromNickName)
            }
            SIMNotificationType.AddTeamManager -> {
                getAddManagerText(sessionId, fromAccount, fromNickName, attachment as SIMMemberChangeAttachment)
            }
            SIMNotificationType.RemoveTeamManager -> {
                getRemoveTeamManagerText(sessionId, fromAccount, fromNickName, attachment as SIMMemberChangeAttachment)
            }
            SIMNotificationType.TransferOwner -> {
                getTransferOwner(sessionId, fromAccount, fromNickName, attachment as SIMMemberChangeAttachment)
            }
            SIMNotificationType.MuteTeamMember -> {
                getMuteText(sessionId, fromAccount, fromNickName, attachment as SIMMuteMemberAttachment)
            }
            SIMNotificationType.DismissTeam -> {
                id2String(R.string.fx_chat_tip_dismiss_team)
            }
            else -> {
                "未知通知类型"
            }
        } ?: "未知通知类型"
    }

    /**
     * Members joined the team: by scanning a QR code, by invitation or on their own.
     * @param teamId The current session such as Team ID, chatroom ID.
     * @param fromAccount The account of the person who sent the notification.
     * @param fromNickName The nickname of the person who sent the notification.
     * @param attachment Group member variation
     */
    private suspend fun getInviteMemberText(
        teamId: String,
        fromAccount: String,
        fromNickName: String,
        attachment: SIMMemberChangeAttachment
    ): CharSequence? {
        // The extension is a JSON string in the attachment. It carries the scan-join flag, join
        // type, create-group flag, face-to-face code and sharer nickname, and these choose the
        // branch below.
        val extensionBean = BvGsonParse.getGSON().fromJson(attachment.extension, FXInviteMemberExtensionBean::class.java)
        val targets: List<String>? = attachment.targets
        // whether the current account sent the notification
        val fromMe = FXUserHelper.getAccountId() == fromAccount
        // whether the current account is among the targets
        val operatorMe = isOperatorMe(targets)
        val isCreateGroup = extensionBean.isCreateGroup == true
        val disCardCode = extensionBean.faceToFaceCreateCode
        // A blank or null face-to-face code means the team was not created face to face. Only a
        // non-blank code selects the face-to-face creation text.
        val isFaceToFace =  !disCardCode.isNullOrBlank()

        val userId = FXUserHelper.getAccountId()

        // For a scan join, each branch returns only when it builds text. If targets is null in the
        // fromMe or others branch, the let block is skipped and control falls through to the
        // joinType checks below.
        if (extensionBean.isScanJoin) {
            // joined by scanning a shared QR code

            if (operatorMe) {
                // When the current account is one of the joiners, a first-person text is used and
                // no names are looked up.
                return id2String(R.string.fxchat_tip_share_qrcode_enter_subject)
            } else if (fromMe) {
                targets?.let {
                    val targetsNameCharSequence: CharSequence = componentNameCharSequence(
                        teamId,
                        it
                    )
                    return id2CharSequence(
                        R.string.fxchat_tip_share_qrcode_enter_object,
                        targetsNameCharSequence
                    )
                }
            } else {
                targets?.let {
                    val targetsNameCharSequence: CharSequence = componentNameCharSequence(
                        teamId,
                        it
                    )
                    // The sharer's nickname is wrapped in quotes by hand here, which matches the
                    // quoted form that componentNameCharSequence gives the joiner names.
                    return id2CharSequence(
                        R.string.fxchat_tip_share_qrcode_enter_others,
                        targetsNameCharSequence,
                        "\"${extensionBean.shareNickname}\""
                    )
                }
            }
        }
        // Any joinType other than invite is treated as joining on one's own. Inside the invite
        // branch, the sender check comes before the target check, so a self-sent invite never uses
        // the addressed-to-me template.
        return if (extensionBean.joinType == FXJoinType.invite) {
            // joined by invitation
            if (fromMe) {
                // Face-to-face creation takes precedence over the single-target and create-group
                // cases. The code is inserted into the template, and the result gets a clickable
                // rename keyword.
                if (isFaceToFace) {
                    val text = id2String(
                        R.string.fxchat_chat_tip_face_to_face_create,
                        disCardCode?:""
                    )
                    createRenameCharSequence(teamId, text)
                } else if (targets?.size == 1 && targets.first() == userId) {
                    id2String(R.string.fxchat_tip_join_group_subject)
                } else {
                    targets?.let {
                        val nameCharSequence =
                            componentNameCharSequence(teamId, it, isIncludeSelf = false)
                        if (isCreateGroup) {
                            val text = id2CharSequence(R.string.fxchat_tip_create_group, nameCharSequence)
                            // For group creation, the text gets a clickable rename keyword that
                            // opens team renaming for teamId.
                            createRenameCharSequence(teamId, text)
                        } else {
                            id2CharSequence(R.string.fxchat_tip_invite_member_subject, nameCharSequence)
                        }
                    }
                }
            } else {
                if (operatorMe) {
                    id2CharSequence(
                        R.string.fxchat_tip_invite_member_object,
                        getNickCharSequence(teamId, fromAccount)
                    )
                } else if (targets?.size == 1 && targets.first() == fromAccount) {
                    val nick = getNickname(fromAccount)
                    id2String(R.string.fxchat_tip_join_group_object, nick?:"")
                } else {
                    targets?.let {
                        // The inviter is left out of the invitee list, since the inviter is
                        // already named separately in the template.
                        val nickMap: Map<String, String> = getNicknameMap(it, excludeAccId = fromAccount)
                        val nameCharSequence = componentNameCharSequence(teamId, nickMap)

                        id2CharSequence(
                            R.string.fxchat_tip_invite_member_others,
                            getNickCharSequence(teamId, fromAccount),
                            nameCharSequence
                        )
                    }
                }
            }
        } else { // joined on their own
            // Self-joins name the joiners as clickable spans, unless the current account is among
            // them.
            if (operatorMe) {
                id2String(R.string.fxchat_tip_join_group_subject)
            } else {
                targets?.let {
                    id2CharSequence(R.string.fxchat_tip_join_group_object,componentNameCharSequence(teamId, it))
                }
            }
        }

    }

    /**
     * Copies the text into a SpannableStringBuilder and makes the last occurrence of the rename
     * keyword clickable. If the keyword is missing, the copy is returned without a span. For
     * example, a keyword of length 6 found at index 10 gets a span over indices 10 to 16, with the
     * end excluded.
     */
    private  fun createRenameCharSequence(teamId: String, charSequence: CharSequence): CharSequence {
        var spannableStringBuilder = SpannableStringBuilder(charSequence)
        val str = id2String(R.string.fxchat_tip_create_group_key_rename)
        val keyClickStartIndex: Int = charSequence.lastIndexOf(str)
        if (keyClickStartIndex > -1) {
            val keyClickEndIndex: Int = keyClickStartIndex + str.length
            val clickableSpan = FXMsgClickableSpan(onClickListener = {
                MainScope().launch {
                    renameTeamProfile(
                        teamId
                    )
                }
            })
            spannableStringBuilder.setSpan(
                clickableSpan,
                keyClickStartIndex,
                keyClickEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return spannableStringBuilder;
    }

    /**
     * Whether the current account is among the targets.
     */
    private fun isOperatorMe(targets: List<String>?):Boolean{
        // A null target list counts as not containing the current account.
        return targets?.any { FXUserHelper.getAccountId() == it } ?: false
    }

    /**
     * Nicknames of the given accounts.
     */
    private suspend fun getNickname(accounts: List<String>,
                                       isIncludeSelf: Boolean=true,
                                       excludeAccId: String? = null
    ) = getNicknameMap(accounts, isIncludeSelf, excludeAccId).values.toList()

    // Nicknames by account: the friend alias first, otherwise the nickname from the user info
     suspend fun getNicknameMap(
        accounts: List<String>,
        isIncludeSelf: Boolean=true,
        excludeAccId: String? = null
    ): Map<String, String> {
        // With isIncludeSelf false, both the current account and excludeAccId are removed.
        // Otherwise only excludeAccId is removed, and a null excludeAccId keeps the whole list.
        var list = if (!isIncludeSelf) {
            accounts.filter {
                it != FXUserHelper.getAccountId() && it != excludeAccId
            }
        } else {
            excludeAccId?.let {
                accounts.filter {
                    it != excludeAccId
                }
            } ?: accounts
        }
        val nickMap = mutableMapOf<String, String>()

        // Friend aliases are tried first for every account. Blank aliases are skipped, so those
        // accounts still need a user-info lookup.
        list.forEach {
            val alias = SIMFriendHelper.getAlias(it)
            if (!alias.isNullOrBlank()) {
                nickMap[it] = (alias ?: "")
            }
        }
        // The user-info lookup is skipped when every account has an alias. An empty list also
        // returns here, since 0 >= 0, giving an empty map.
        if (nickMap.size >= list.size) {
            return nickMap
        }
        // Only accounts still lacking a name are requested. Entries are keyed by the accountId the
        // user info returns, so the map holds alias entries first and then looked-up entries in
        // the order they are returned.
        val async = SIMUserInfoHelper.getUserInfoListBlock(list.filter { nickMap.containsKey(it).not() })
        async?.forEach { userInfo ->
            val nick = userInfo.nickname
            if (!nick.isNullOrBlank()) {
                // visitors get a prefix before their nickname
                var name = if (SIMUserInfoHelper.isVisitor(userInfo)) {
                    // Visitor accounts get the visitor prefix text put directly before their
                    // nickname.
                    id2String(R.string.fx_chat_visitor_name) + nick
                } else {
                    nick
                }
                nickMap[userInfo.accountId] = name
            }
        }
        return nickMap
    }

     suspend fun getNickCharSequence(
        teamId: String,
        account: String,
        defaultNickname: String? = null,
        needQuotes: Boolean = true,
        sessionType: SIMSessionType = SIMSessionType.Team
    ): CharSequence {
        // Order of fallback: the looked-up name, then defaultNickname, then an empty string. The
        // result is always one clickable entry for the account.
        val nick = getNickname(account) ?: defaultNickname?: ""
        return componentNameCharSequence(teamId, mapOf(account to nick), sessionType, needQuotes)
    }

     private suspend fun getNickname(account: String): String? {
        // Returns null when the account has no alias and no non-blank nickname, and also when it
        // is filtered out.
        return getNickname(listOf(account)).firstOrNull()
    }

    /**
     * Builds clickable nicknames for the given accounts.
     * @param teamId The current session such as Team ID, chatroom ID.
     * @param accounts List<accId>
     * @param isIncludeSelf whether the current account is kept
     * @param excludeAccId account left out
     * @return names that open the personal home when clicked
     */
    internal suspend fun componentNameCharSequence(
        teamId: String,
        accounts: List<String>,
        isIncludeSelf: Boolean = true,
        excludeAccId: String? = null,
        needQuotes: Boolean = true,
        sessionType: SIMSessionType = SIMSessionType.Team
    ): CharSequence {
        // Resolves names first, then builds spans. Accounts with no resolvable name are left out
        // of the text, not shown as blanks.
        val nickMap = getNicknameMap(accounts, isIncludeSelf, excludeAccId)
        return componentNameCharSequence(teamId, nickMap, sessionType, needQuotes)
    }

    fun componentNameCharSequence(
        teamId: String,
        nickMap: Map<String, String>,
        sessionType: SIMSessionType = SIMSessionType.Team,
        needQuotes: Boolean = true
    ): CharSequence {
        // Every map entry becomes an optionally quoted name with its own click span, and entries
        // are joined by U+3001. For example, {a: "Ann", b: "Bo"} with quotes gives "Ann"、"Bo".
        // Ann's span runs from 1 to 4, the length becomes 6 after the separator, and Bo's span
        // runs from 7 to 9. An empty map gives empty text.
        return  SpannableStringBuilder().apply {
            nickMap.entries.forEachIndexed { index, entry ->

                // the clickable range covers the name without the quotes
                val start = this.length + if (needQuotes) 1 else 0
                val end = start + entry.value.length
                if (needQuotes) {
                    append("\"")
                }
                append(entry.value)
                if (needQuotes) {
                    append("\"")
                }

                // The account is captured per entry, so each span opens the home page of its own
                // user.
                val userId = entry.key

                setSpan(
                    FXMsgClickableSpan(onClickListener = {
                        openPersonalHome(teamId, sessionType, userId)
                    }),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The separator goes only between entries, never after the last one.
                if (index != (nickMap.size - 1)) {
                    append("\u3001")
                }

            }
        }
    }

    private fun openPersonalHome(sessionId: String, sessionType: SIMSessionType, account: String){
        // Passes the arguments to the top-level openPersonalHome in the order sessionType,
        // sessionId, account, which differs from this method's parameter order.
        MainScope().launch {
            com.evretra.bls.uilib.chat.helper.openPersonalHome(
                sessionType,
                sessionId,
                account
            )
        }
    }

    /**
     * Team info changes: name, icon, mute for all members and adding friends.
     * @param teamId The current session such as Team ID, chatroom ID.
     * @param fromAccount The account of the person who sent the notification.
     * @param fromNickName The nickname of the person who sent the notification.
     * @param attachment Team variations.
     */
    private suspend fun getUpdateTeamText(
        teamId: String,
        fromAccount: String,
        fromNickName: String,
        attachment: SIMUpdateTeamAttachment
    ): CharSequence? {
        val fromMe: Boolean = FXUserHelper.getAccountId() == fromAccount
        val teamUpdate = attachment.updatedFields
        // Only the first field found, checked in the order name, icon, all-mute, allow-add-friend,
        // produces text. If none is present, null is returned and the dispatcher shows its
        // fallback.
        if (teamUpdate.containsKey(SIMTeamField.Name)) {
            val name = teamUpdate[SIMTeamField.Name].toString()
            return if (fromMe) {
                id2String(R.string.fxchat_tip_modify_groupname_subject,name)
            } else {
                id2CharSequence(
                    R.string.fxchat_tip_modify_groupname_object,
                    getNickCharSequence(teamId, fromAccount, fromNickName),
                    name
                )
            }
        } else if (teamUpdate.containsKey(SIMTeamField.Icon)) {
            return if (fromMe) {
                id2String(R.string.fxchat_tip_modify_group_avatar_subject)
            } else {
                id2CharSequence(
                    R.string.fxchat_tip_modify_group_avatar_object,
                    getNickCharSequence(teamId, fromAccount, fromNickName)
                )
            }
        } else if (teamUpdate.containsKey(SIMTeamField.AllMute)) {
            // Only the MuteNormal mode counts as muting. Any other value, including a missing one,
            // selects the allow-talk templates.
            var mute = teamUpdate[SIMTeamField.AllMute] == SIMTeamAllMuteMode.MuteNormal
            return if (fromMe) {
                if (mute) id2String(R.string.fxchat_tip_forbid_member_talk_subject) else id2String(R.string.fxchat_tip_allow_member_talk_subject)
            } else {
                var resId = if (mute) R.string.fxchat_tip_forbid_member_talk_object else R.string.fxchat_tip_allow_everyone_talk_object
                id2CharSequence(
                    resId,
                    getNickCharSequence(teamId, fromAccount, fromNickName)
                )
            }
        } else if (teamUpdate.containsKey(SIMTeamField.AllowAddFriend)) {
            // The value is compared with the Int 1 by equality. A value of 1 selects the
            // close-add-friend templates, and any other value selects the other pair.
            val mute = teamUpdate[SIMTeamField.AllowAddFriend] == 1
            return  if (fromMe) {
                if (mute) id2String(R.string.fxchat_tip_forbid_close_add_friend_subject) else id2String(R.string.fxchat_tip_forbid_add_friend_subject)
            } else {
                val resId = if (mute) R.string.fxchat_tip_forbid_close_add_friend_object else R.string.fxchat_tip_forbid_add_friend_object
                id2CharSequence(
                    resId,
                    getNickCharSequence(teamId, fromAccount, fromNickName)
                )
            }
        }
        return null
    }

    // Members kicked
    private suspend fun getKickMemberText(
        teamId: String,
        fromAccountId: String,
        fromNickName: String,
        attachment: SIMMemberChangeAttachment
    ): CharSequence {
        // A null target list becomes empty, which leads to an empty name part rather than a
        // failure.
        val kickAccountIds: List<String> = attachment.targets ?: emptyList()
        val isKickMe = isOperatorMe(kickAccountIds)
        // The sender check comes first, so the current account as kicker always gets the
        // first-person template, even if it is also a target.
        return if (FXUserHelper.getAccountId() == fromAccountId) {
            id2CharSequence(
                R.string.fxchat_tip_kick_member_subject,
                componentNameCharSequence(teamId, kickAccountIds)
            )
        } else {
            // When the current account was kicked, only the kicker is named. In every other case
            // the kicker and the kicked names both appear.
            if (isKickMe) {
                id2CharSequence(
                    R.string.fxchat_tip_kick_member_object,
                    getNickCharSequence(teamId, fromAccountId, fromNickName)
                )
            } else {
                val kickNames: CharSequence = componentNameCharSequence(teamId, kickAccountIds)
                id2CharSequence(
                    R.string.fxchat_tip_kick_member_others,
                    getNickCharSequence(teamId, fromAccountId, fromNickName),
                    kickNames
                )
            }
        }
    }

    // Member left the team
    private suspend fun getLeaveTeamText(
        teamId: String,
        fromAccountId: String,
        fromNickName: String
    ): CharSequence {
        // No attachment is needed. The only choice is whether the leaver is the current account.
        return if (FXUserHelper.getAccountId() == fromAccountId) {
            id2String(R.string.fxchat_tip_you_leave_team)
        } else {
            id2CharSequence(
                R.string.fxchat_tip_leave_team,
                getNickCharSequence(teamId, fromAccountId, fromNickName)
            )
        }
    }

    // Managers added
    private suspend fun getAddManagerText(
        teamId: String,
        fromAccountId: String,
        fromNickName: String,
        attachment: SIMMemberChangeAttachment
    ): CharSequence {
        val listTarget: List<String> = attachment.targets ?: emptyList()
        val isOperatorMe = isOperatorMe(listTarget)
        // The template for other viewers takes only the new managers' names, not the account that
        // added them.
        return if (FXUserHelper.getAccountId() == fromAccountId) {
            id2CharSequence(
                R.string.fxchat_tip_add_manager_subject,
                componentNameCharSequence(teamId, listTarget)
            )
        } else {
            if (isOperatorMe) {
                id2CharSequence(
                    R.string.fxchat_tip_add_manager_object,
                    getNickCharSequence(teamId, fromAccountId, fromNickName)
                )
            } else {
                id2CharSequence(
                    R.string.fxchat_tip_add_manager_others,
                    componentNameCharSequence(teamId, listTarget)
                )
            }
        }
    }

    // Managers removed
    private suspend fun getRemoveTeamManagerText(
        teamId: String,
        fromAccountId: String,
        fromNickName: String,
        attachment: SIMMemberChangeAttachment
    ): CharSequence {
        val listTarget: List<String> = attachment.targets ?: emptyList()
        val isOperatorMe = isOperatorMe(listTarget)

        // The same three-way split as adding managers: done by me, done to me, or seen by others.
        // The others template again names only the targets.
        return if (FXUserHelper.getAccountId() == fromAccountId) {
            id2CharSequence(
                R.string.fxchat_tip_remove_manager_subject,
                componentNameCharSequence(teamId, listTarget)
            )
        } else {
            if (isOperatorMe) {
                id2CharSequence(
                    R.string.fxchat_tip_remove_manager_object,
                    getNickCharSequence(teamId, fromAccountId, fromNickName)
                )
            } else {
                id2CharSequence(
                    R.string.fxchat_tip_remove_manager_others,
                    componentNameCharSequence(teamId, listTarget)
                )
            }
        }
    }

    // Team owner transferred
    private suspend fun getTransferOwner(
        teamId: String,
        fromAccountId: String,
        fromNickName: String,
        attachment: SIMMemberChangeAttachment
    ): CharSequence {
        val listTarget: List<String> = attachment.targets ?: emptyList()
        val isOperatorMe = isOperatorMe(listTarget)
        // The targets are the new owner or owners. Other viewers see both the previous owner's
        // clickable name and the targets.
        if (FXUserHelper.getAccountId() == fromAccountId) {
            return id2CharSequence(
                R.string.fxchat_tip_transfer_group_subject,
                componentNameCharSequence(teamId, listTarget)
            )
        } else {
            return if (isOperatorMe) {
                id2CharSequence(
                    R.string.fxchat_tip_transfer_group_object,
                    getNickCharSequence(teamId, fromAccountId, fromNickName)
                )
            } else {
                val nick: CharSequence = getNickCharSequence(teamId, fromAccountId, fromNickName)
                id2CharSequence(R.string.fxchat_tip_transfer_group_others, nick, componentNameCharSequence(teamId, listTarget))
            }
        }
    }

    // Members muted or unmuted
    internal suspend fun getMuteText(
        teamId: String,
        fromAccountId: String,
        fromNickName: String,
        attachment: SIMMuteMemberAttachment
    ): CharSequence {
        // Team notifications always use SIMSessionType.Team. Other callers use the overload below
        // with their own session type.
        val listTarget: List<String> = attachment.targets ?: emptyList()
        // mute or unmute
        val isMute = attachment.isMute
        return getMuteText(teamId, SIMSessionType.Team, fromAccountId, fromNickName, listTarget, isMute)
    }

    /**
     * The same sender-first, then target, then others split as the other builders, further split
     * by mute versus unmute. The session type is passed into every span, so a clicked name opens
     * the home page for the right kind of session.
     */
    suspend fun getMuteText(
        sessionId: String,
        sessionType: SIMSessionType,
        fromAccountId: String,
        fromNickName: String,
        targets: List<String>,
        isMute: Boolean
    ): CharSequence {
        // When the current account muted or unmuted others, the text lists the targets, and the
        // current account's own name is not included.
        if (FXUserHelper.getAccountId() == fromAccountId) {
            return if (isMute) {
                id2CharSequence(
                    R.string.fx_chat_mute_member,
                    componentNameCharSequence(sessionId, targets, sessionType = sessionType)
                )
            } else {
                id2CharSequence(
                    R.string.fx_chat_remove_mute_member,
                    componentNameCharSequence(sessionId, targets, sessionType = sessionType)
                )
            }
        } else {
            // When the current account is among the targets, only the operator is named. The
            // nickname from the message is the fallback if no name is found.
            return if (isOperatorMe(targets)) {
                if (isMute) {
                    id2CharSequence(
                        R.string.fx_chat_be_mute_member,
                        getNickCharSequence(sessionId, fromAccountId, fromNickName, sessionType = sessionType)
                    )
                } else {
                    id2CharSequence(
                        R.string.fx_chat_be_remove_mute_member,
                        getNickCharSequence(sessionId, fromAccountId, fromNickName, sessionType = sessionType)
                    )
                }
            } else {
                // The operator name is built once and used by both the mute and unmute templates.
                // In both, the target names come first and the operator second.
                val nick: CharSequence = getNickCharSequence(
                    sessionId,
                    fromAccountId,
                    fromNickName,
                    sessionType = sessionType
                )
                if (isMute) {
                    id2CharSequence(
                        R.string.fx_chat_mute_member2,
                        componentNameCharSequence(sessionId, targets, sessionType = sessionType),
                        nick
                    )
                } else {
                    id2CharSequence(
                        R.string.fx_chat_remove_mute_member2,
                        componentNameCharSequence(sessionId, targets, sessionType = sessionType),
                        nick
                    )
                }
            }
        }
    }
}

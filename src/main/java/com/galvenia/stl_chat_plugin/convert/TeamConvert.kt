/*
 * Flattens SIM team and team-member beans into the plugin's STLTeamInfo and STLChatTeamMember,
 * turning each SIM team enum into a small integer or a boolean. The bean converters call the enum
 * overloads, and Kotlin picks each overload from the static type of the field passed. Most enum
 * mappings are exhaustive `when` expressions without `else`, so a new enum value forces a matching
 * branch. One overload goes the other way, from an integer back to SIMTeamMessageNotifyType.
 */
package com.galvenia.stl_chat_plugin.convert

import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.constant.SIMTeamAllMuteMode
import com.galvenia.sim.base.constant.SIMTeamBeInviteMode
import com.galvenia.sim.base.constant.SIMTeamInviteMode
import com.galvenia.sim.base.constant.SIMTeamMemberType
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import com.galvenia.sim.base.constant.SIMTeamType
import com.galvenia.sim.base.constant.SIMVerifyType
import com.galvenia.stl_chat_plugin.bean.team.STLChatTeamMember
import com.galvenia.stl_chat_plugin.bean.team.STLTeamInfo

class TeamConvert {
    companion object{
        // beInviteMode
        fun convertTo(nimBeInviteMode: SIMTeamBeInviteMode) = when (nimBeInviteMode) {
            SIMTeamBeInviteMode.NeedAuth -> 0
            SIMTeamBeInviteMode.NoAuth -> 1
        }

        // inviteMode
        fun convertTo(inviteMode: SIMTeamInviteMode) = when (inviteMode) {
            SIMTeamInviteMode.Manager -> 0
            SIMTeamInviteMode.All -> 1
        }

        fun convertTo(teamMessageNotifyTypeEnum: SIMTeamMessageNotifyType) =
            when (teamMessageNotifyTypeEnum) {
                SIMTeamMessageNotifyType.All -> 0
                SIMTeamMessageNotifyType.Mute -> 2
            }

        fun convertTo(teamTypeEnum: SIMTeamType) = when (teamTypeEnum) {
            SIMTeamType.Normal -> 0
            SIMTeamType.Advanced -> 1
        }

        fun convertTo(verifyTypeEnum: SIMVerifyType) = when (verifyTypeEnum) {
            SIMVerifyType.Free -> 0
            SIMVerifyType.Apply -> 1
            SIMVerifyType.Private -> 2
        }

        /**
         * Normal members get 0 even though Owner is listed first, so the codes are Normal 0, Owner
         * 1, Manager 2 and Apply 3.
         */
        fun convertTo(teamMemberType: SIMTeamMemberType) = when (teamMemberType) {
            SIMTeamMemberType.Owner -> 1
            SIMTeamMemberType.Manager -> 2
            SIMTeamMemberType.Normal -> 0
            SIMTeamMemberType.Apply -> 3

        }

        // SIMTeam
        fun convertTo(team: SIMTeam): STLTeamInfo {
            // The creator becomes the owner, and the icon fills both the avatar and the thumbnail
            // URL. The all-mute flag is copied from isAllMute directly rather than through the
            // SIMTeamAllMuteMode overload.
            val stlTeamInfo = STLTeamInfo()
            stlTeamInfo.createTime = team.createTime
            stlTeamInfo.owner = team.createUser
            stlTeamInfo.clientCustomInfo = team.extension
            stlTeamInfo.serverCustomInfo = team.extServer
            stlTeamInfo.avatarUrl = team.icon
            stlTeamInfo.teamId = team.teamId
            stlTeamInfo.introduce = team.introduce
            stlTeamInfo.memberNumber = team.memberCount
            // Each enum field resolves to its own convertTo overload, so one name yields the
            // notify, be-invite, invite and team-type codes.
            stlTeamInfo.notifyStateForNewMsg = convertTo(team.messageNotifyType)
            stlTeamInfo.teamName = team.teamName
            stlTeamInfo.beInviteMode = convertTo(team.teamBeInviteMode)
            stlTeamInfo.inviteMode = convertTo(team.teamInviteMode)
            stlTeamInfo.type = convertTo(team.type)
            stlTeamInfo.thumbAvatarUrl = team.icon
            stlTeamInfo.inAllMute = team.isAllMute
            return stlTeamInfo
        }

        fun convertTo(simTeamMember: SIMTeamMember): STLChatTeamMember {
            // The member's join time is stored as createTime, and the member type becomes 0 to 3
            // through the overload above.
            val stlTeamMember = STLChatTeamMember()
            stlTeamMember.teamId = simTeamMember.teamId
            stlTeamMember.userId = simTeamMember.accountId
            stlTeamMember.createTime = simTeamMember.joinTime
            stlTeamMember.muted = simTeamMember.isMute
            stlTeamMember.type = convertTo(simTeamMember.teamMemberType)
            stlTeamMember.invitor = simTeamMember.invitorAccId
            stlTeamMember.teamNickName = simTeamMember.teamNick
            stlTeamMember.extension = simTeamMember.extension
            return stlTeamMember
        }

        /**
         * This is the only integer-to-enum overload here. Only 2 maps to Mute, and 0, 1 or any
         * other value gives All.
         */
        fun convertTo(teamMessageNotifyType: Int) = when (teamMessageNotifyType) {
            2 -> SIMTeamMessageNotifyType.Mute
            else -> SIMTeamMessageNotifyType.All
        }

        fun convertTo(teamAllMuteModeEnum: SIMTeamAllMuteMode) =
            when (teamAllMuteModeEnum) {
                SIMTeamAllMuteMode.Cancel -> false
                SIMTeamAllMuteMode.MuteNormal -> true
            }
    }
}

/*
 * Room converters store SIMSystemNotificationType as its Int ordinal and rebuild the constant
 * through a when over every listed ordinal. Unknown or null input on either side collapses to
 * undefined, so reading never fails.
 */
package com.galvenia.sim.base.db.covert

import androidx.room.TypeConverter
import com.galvenia.sim.base.constant.SIMSystemNotificationType

internal class SysMessageTypeConverter {
    @TypeConverter
    fun toSysNotificationType(type: Int?): SIMSystemNotificationType {
        // Each branch compares against an ordinal, so persisted numbers follow enum declaration
        // order. A stored null, or a number such as one left by a removed constant, falls to
        // undefined.
        return when (type) {
            SIMSystemNotificationType.undefined.ordinal -> SIMSystemNotificationType.undefined
            SIMSystemNotificationType.ApplyJoinTeam.ordinal -> SIMSystemNotificationType.ApplyJoinTeam
            SIMSystemNotificationType.RejectTeamApply.ordinal -> SIMSystemNotificationType.RejectTeamApply
            SIMSystemNotificationType.TeamInvite.ordinal -> SIMSystemNotificationType.TeamInvite
            SIMSystemNotificationType.DeclineTeamInvite.ordinal -> SIMSystemNotificationType.DeclineTeamInvite
            SIMSystemNotificationType.AddFriend.ordinal -> SIMSystemNotificationType.AddFriend
            SIMSystemNotificationType.SuperTeamApply.ordinal -> SIMSystemNotificationType.SuperTeamApply
            SIMSystemNotificationType.SuperTeamApplyReject.ordinal -> SIMSystemNotificationType.SuperTeamApplyReject
            SIMSystemNotificationType.SuperTeamInvite.ordinal -> SIMSystemNotificationType.SuperTeamInvite
            SIMSystemNotificationType.SuperTeamInviteReject.ordinal -> SIMSystemNotificationType.SuperTeamInviteReject
            else -> SIMSystemNotificationType.undefined
        }
    }

    @TypeConverter
    fun toInt(type: SIMSystemNotificationType?): Int {
        // A null type is written as undefined's ordinal, so null round-trips to undefined rather
        // than back to null.
        return type?.ordinal ?: SIMSystemNotificationType.undefined.ordinal
    }
}

/*
 * Converts between team notify types and conversation notification statuses in both directions, so
 * a round trip returns the starting value.
 */
@file:JvmName("ConversationKt")

package com.galvenia.sim.fastbull.core.im.db.entity

import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType

    /**
     * The when has no else branch, so adding a SIMTeamMessageNotifyType case means adding a
     * mapping here before this compiles.
     */
    fun SIMTeamMessageNotifyType.toConversationNotificationStatus(): ConversationNotificationStatus {
        return when (this) {
            SIMTeamMessageNotifyType.All -> ConversationNotificationStatus.NOTIFY
            SIMTeamMessageNotifyType.Mute -> ConversationNotificationStatus.DO_NOT_DISTURB
        }
    }

    fun ConversationNotificationStatus.toNotifyType(): SIMTeamMessageNotifyType {
        return when (this) {
            ConversationNotificationStatus.DO_NOT_DISTURB -> SIMTeamMessageNotifyType.Mute
            ConversationNotificationStatus.NOTIFY -> SIMTeamMessageNotifyType.All
        }
    }

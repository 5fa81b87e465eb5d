/*
 * Converts system notifications, custom notifications and their type and status codes between the
 * SIM SDK's enums and beans and the plugin's plain integers and STLChat beans. The int-to-enum and
 * enum-to-int functions are near inverses, and the bean converters call the enum-to-int overloads
 * to fill integer fields. Every public function is an overloaded `convertTo` or a separately named
 * `convertToSim*`, so the argument's static type decides which mapping runs. Custom notifications
 * borrow the session-type mapping from SessionConvert.
 */
package com.galvenia.stl_chat_plugin.convert

import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.stl_chat_plugin.bean.notification.STLChatCustomNotification
import com.galvenia.stl_chat_plugin.bean.notification.STLChatSystemNotification

class NotificationConvert {
    companion object {
        // type
        fun convertTo(typeList: MutableList<Int>?): MutableList<SIMSystemNotificationType> {
            // A null list gives an empty list rather than null. Each integer maps through
            // convertToSimType, so unknown codes stay in the result as `undefined` entries instead
            // of being dropped. Order and duplicates are kept, so [1, 99, 1] becomes
            // [ApplyJoinTeam, undefined, ApplyJoinTeam].
            val simSystemNotificationTypes = arrayListOf<SIMSystemNotificationType>()
            typeList ?: return simSystemNotificationTypes
            for (type in typeList){
                simSystemNotificationTypes.add(convertToSimType(type))
            }
            return simSystemNotificationTypes;
        }

        /**
         * Codes 1 to 9 pick a notification type, and any other code, such as 0 or 10, gives
         * `undefined`.
         */
        fun convertToSimType(stlType: Int) = when (stlType) {
                1 -> SIMSystemNotificationType.ApplyJoinTeam
                2 -> SIMSystemNotificationType.RejectTeamApply
                3 -> SIMSystemNotificationType.TeamInvite
                4 -> SIMSystemNotificationType.DeclineTeamInvite
                5 -> SIMSystemNotificationType.AddFriend
                6 -> SIMSystemNotificationType.SuperTeamApply
                7 -> SIMSystemNotificationType.SuperTeamApplyReject
                8 -> SIMSystemNotificationType.SuperTeamInvite
                9 -> SIMSystemNotificationType.SuperTeamInviteReject
                else -> SIMSystemNotificationType.undefined
            }


        /**
         * Reverse of convertToSimType for the nine listed types. Any other SIM type, such as
         * `undefined`, yields 0, so a code of 6 goes to SuperTeamApply and back to 6, while 42
         * goes to `undefined` and comes back as 0.
         */
        fun convertTo(simType: SIMSystemNotificationType): Int? = when (simType) {
            SIMSystemNotificationType.ApplyJoinTeam -> 1
            SIMSystemNotificationType.RejectTeamApply -> 2
            SIMSystemNotificationType.TeamInvite -> 3
            SIMSystemNotificationType.DeclineTeamInvite -> 4
            SIMSystemNotificationType.AddFriend -> 5
            SIMSystemNotificationType.SuperTeamApply -> 6
            SIMSystemNotificationType.SuperTeamApplyReject -> 7
            SIMSystemNotificationType.SuperTeamInvite -> 8
            SIMSystemNotificationType.SuperTeamInviteReject -> 9
            else -> 0
        }

        // status
        fun convertToSimStatus(stlStatus: Int) = when (stlStatus) {
            // Codes outside 0 to 4 fall back to INIT, the same as 0, so a code of 7 reads back as
            // 0.
            0 -> SIMSystemNotificationStatus.INIT
            1 -> SIMSystemNotificationStatus.PASSED
            2 -> SIMSystemNotificationStatus.DECLINED
            3 -> SIMSystemNotificationStatus.IGNORED
            4 -> SIMSystemNotificationStatus.EXPIRED
            else -> SIMSystemNotificationStatus.INIT
        }

        /**
         * Unlike the type mapping, a status outside the five listed gives null rather than a
         * default number, so the result type is nullable.
         */
        fun convertTo(stlStatus: SIMSystemNotificationStatus) = when (stlStatus) {
            SIMSystemNotificationStatus.INIT -> 0
            SIMSystemNotificationStatus.PASSED -> 1
            SIMSystemNotificationStatus.DECLINED -> 2
            SIMSystemNotificationStatus.IGNORED -> 3
            SIMSystemNotificationStatus.EXPIRED -> 4
            else -> null
        }


        // sysNotification
        fun convertTo(simSystemMessage: SIMSystemMessage): STLChatSystemNotification {
            // The server id becomes the notification id. Type and status are turned into integers
            // by the enum overloads above, and the remaining fields are copied unchanged.
            val systemNotification = STLChatSystemNotification()
            systemNotification.notificationId = simSystemMessage.serverId
            systemNotification.fromAccount = simSystemMessage.fromAccount
            systemNotification.targetId = simSystemMessage.targetId
            systemNotification.time = simSystemMessage.time
            systemNotification.hasRead = simSystemMessage.hasRead
            systemNotification.content = simSystemMessage.content
            systemNotification.systemNotificationType =
                convertTo(simSystemMessage.simSystemNotificationType)
            systemNotification.systemNotificationStatus =
                convertTo(simSystemMessage.simSystemNotificationStatus)
            systemNotification.fromUserId = simSystemMessage.fromUserId
            systemNotification.extension = simSystemMessage.extension
            systemNotification.attach = simSystemMessage.attach
            return systemNotification
        }

        // custom
        fun convertTo(simCustomMessage: SIMCustomNotification): STLChatCustomNotification {
            // Only sender, content, session id, session type and time are carried over. The
            // session type becomes an integer from 0 to 5 through SessionConvert.
            val customNotification = STLChatCustomNotification()
            customNotification.fromAccount = simCustomMessage.fromAccount
            customNotification.content = simCustomMessage.content
            customNotification.sessionId = simCustomMessage.sessionId
            customNotification.sessionType = SessionConvert.convertTo(simCustomMessage.sessionType)
            customNotification.time = simCustomMessage.time

            return customNotification
        }
    }}

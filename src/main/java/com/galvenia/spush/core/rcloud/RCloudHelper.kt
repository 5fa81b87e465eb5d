/*
 * Turns RongCloud push data into a JSON string holding a session id and the app's session type.
 * Both overloads parse the conversation type to an Int and map it through convertTo. The
 * RCOpenMessage overload takes the sender id from the message itself, not from its rc data.
 */
package com.galvenia.spush.core.rcloud

import com.google.gson.Gson

object RCloudHelper {

    private const val CONVERSATION_TYPE_NONE = 0x00
    private const val CONVERSATION_TYPE_PRIVATE = 0x01
    private const val CONVERSATION_TYPE_GROUP = 0x03
    private const val CONVERSATION_TYPE_CHATROOM = 0x04
    private const val CONVERSATION_TYPE_SYSTEM = 0x06
    private const val CONVERSATION_TYPE_ULTRA_GROUP = 10

    // 私聊
    private const val P2P = 1

    // 普通群
    private const val Team = 2

    // 超级群
    private const val SUPER_TEAM = 3

    // 聊天室
    private const val ChatRoom = 4

    // 系统消息
    private const val System = 5

    // 无
    private const val None = 0

    fun buildRCloudExtra(rcData: RCData): String? {
        return try {
            // A null conversationType becomes 0, which convertTo maps to None. A non-numeric
            // string throws NumberFormatException, which is caught below so the method returns
            // null.
            val conversationType = rcData.conversationType?.toInt() ?: 0
            val map = mapOf(
                "sessionId" to rcData.fromUserId,
                "sessionType" to convertTo(conversationType)
            )
            Gson().toJson(map)
        } catch (e: Exception) {
            null
        }
    }

    fun buildRCloudExtra(openMessage: RCOpenMessage): String? {
        return try {
            // A missing rc or a missing conversationType both fall back to 0.
            val conversationType = openMessage.rc?.conversationType?.toInt() ?: 0
            val map = mapOf(
                "sessionId" to openMessage.fromUserId,
                "sessionType" to convertTo(conversationType)
            )
            Gson().toJson(map)
        } catch (e: Exception) {
            null
        }
    }

    // Maps RongCloud conversation types to the app's session types
    private fun convertTo(conversationType: Int): Int {
        // For example, "3" parses to 3 (group) and gives Team 2, 10 gives SUPER_TEAM 3, and any
        // unlisted value gives None 0.
        return when (conversationType) {
            CONVERSATION_TYPE_PRIVATE -> P2P
            CONVERSATION_TYPE_GROUP -> Team
            CONVERSATION_TYPE_CHATROOM -> ChatRoom
            CONVERSATION_TYPE_SYSTEM -> System
            CONVERSATION_TYPE_ULTRA_GROUP -> SUPER_TEAM
            else -> None
        }
    }
}

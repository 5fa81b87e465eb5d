/*
 * Defines the integer codes for a chat room's connection state, and an annotation that limits Int
 * fields and parameters to those nine codes; STLChatRoomOnlineStatus carries one of them together
 * with its room id.
 */
package com.galvenia.stl_chat_plugin.bean.chatroom

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    ChatroomOnlineStatus.Undefine,
    ChatroomOnlineStatus.Joining,
    ChatroomOnlineStatus.Joined,
    ChatroomOnlineStatus.Reset,
    ChatroomOnlineStatus.Quited,
    ChatroomOnlineStatus.Error,
    ChatroomOnlineStatus.RoomDestroyedAuto,
    ChatroomOnlineStatus.RoomDestroyedManual,
    ChatroomOnlineStatus.RoomDestroyedUnknown
)
annotation class ChatroomOnlineStatus {
    companion object {
        /**
         * 初始状态
         */
        const val Undefine: Int = 0

        /**
         * 正在加入聊天室
         */
        const val Joining: Int = 1

        /**
         * 已经加入聊天室
         */
        const val Joined: Int = 2

        /**
         * 重连
         */
        const val Reset: Int = 3

        /**
         * 退出聊天室
         */
        const val Quited: Int = 4

        /**
         * 出现异常
         */
        const val Error: Int = 5

        /**
         * 聊天室已销毁，销毁原因：自动销毁
         */
        const val RoomDestroyedAuto: Int = 6

        /**
         * 聊天室已销毁，销毁原因：管理员销毁
         */
        const val RoomDestroyedManual: Int = 7

        /**
         * 聊天室已销毁，销毁原因：未知
         */
        const val RoomDestroyedUnknown: Int = 8
    }
}

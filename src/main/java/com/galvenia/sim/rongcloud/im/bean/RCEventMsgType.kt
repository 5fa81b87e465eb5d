/*
 * Maps integer event codes to named notification kinds, using codes 0 to 7 plus a separate
 * 1000-range group.
 */
package com.galvenia.sim.rongcloud.im.bean

enum class RCEventMsgType(val value: Int) {
    Undefined(0),

    // 聊天室/群变化的通知类型
    TeamMemberUpdate(1),            // 群成员角色变化
    FriendChange(2),
    CustomNotification(3),
    TeamUpdateExtension(4),         // 群扩展信息变化通知
    TeamMemberAdd(5),
    TeamMemberRemove(6),
    UserInfoChange(7),              // 聊天室群成员用户信息变化

    TeamUpdate(1000),               // 群信息变化
    TeamMemberChange(1001),         // 群成员变化
    TeamAdded(1002);

    companion object {
        /**
         * Scans every constant in a linear search. An unknown code such as 8 makes first throw
         * NoSuchElementException instead of returning Undefined.
         */
        fun valueOf(value: Int): RCEventMsgType {
            return RCEventMsgType.values().first {
                it.value == value
            }
        }
    }
}

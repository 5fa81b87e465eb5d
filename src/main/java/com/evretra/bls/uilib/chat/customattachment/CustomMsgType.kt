/*
 * Lists the integer type codes that CustomAttachParser maps to attachment classes. Each value must
 * stay unique, since parse chooses the class only by matching this number.
 */
package com.evretra.bls.uilib.chat.customattachment

object CustomMsgType {
    /**
     * Start and end share one attachment class, which keeps the code so the two can be told apart.
     */
    const val TEAM_AV_TIP_START = 1210       // 群视频通知
    const val TEAM_AV_TIP_END = 1211       // 群视频通知

    const val CHAT_ROOM_ANNOUNCEMENT = 1207     // 群公告
    const val SUPER_CHAT_ROOM_ANNOUNCEMENT = 1601// 大群公告
    const val GROUP_ALBUM = 1208                // 群相册
    const val EXPRESSION = 5       //表情

    const val USER_CARD = 33                    // 名片
    const val LINK_SHARE = 2001                // 链接分享
    const val MESSAGE_REFERENCE = 3001          // 消息引用
    const val SHARE_CHART = 2003                // 分享chart
    const val CUSTOM_TIP = 10000               //自定义提示

    const val NIU_MORNING_PAPER = 1405           //牛牛晨报，今日看点
    const val NIU_ACCOUNT = 1406                // 公众号消息
    /**
     * 聊天室翻译消息
     * 描述：翻译多国语言
     * json结构：{"content":"翻译内容"}
     */
    const val CHAT_ROOM_TRANSLATE = 805

    /**
     * 聊天室管家变更通知
     */
    const val CHATROOM_MANAGER_CHANGE=1605

    /**
     * 聊天室禁言
     */
    const val CHATROOM_MUTE_MEMBER=1602

    //聊天室取消禁言
    const val CHATROOM_REMOVE_MUTE_MEMBER=1603
}

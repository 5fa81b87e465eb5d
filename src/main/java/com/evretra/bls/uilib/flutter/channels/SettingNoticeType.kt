/*
 * Notice switches whose names key Flutter's status map and whose ordinals are sent.
 */
package com.evretra.bls.uilib.flutter.channels

enum class SettingNoticeType {
    newMessageNotice,   // 新消息提醒
    messageShowDetail,  // 新消息是否显示消息详情
    chatNotice,         // 聊天消息是否免打扰
    niuRankNotice     // 牛神排行榜是否开启推送
}

/*
 * Push settings for a custom notification; push and unread counting default on, nickname off.
 */
package com.galvenia.stl_chat_plugin.bean.notification

class STLCustomNotificationConfig {
    var enablePush: Boolean = true //推送通知
    var enablePushNick: Boolean = false //推送昵称
    var enableUnreadCount: Boolean = true //计入角标
}

/*
 * Mutable custom-notification holder; fields start null except the defaults set below.
 */
package com.galvenia.stl_chat_plugin.bean.notification

class STLChatCustomNotification {
    var sessionId: String? = null
    var sessionType: Int? = null
    var fromAccount: String? = null
    var content: String? = null
    var apnsContent: String? = null
    /**
     * Starts true, so only online users are targeted unless set false.
     */
    var sendToOnlineUserOnly: Boolean = true
    var time: Long = 0L
    var pushPayload: Map<String, Any>? = null
    var config: STLCustomNotificationConfig? = null
}

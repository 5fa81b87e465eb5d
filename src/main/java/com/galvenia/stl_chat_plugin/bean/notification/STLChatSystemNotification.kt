/*
 * Mutable system-notification record whose fields are all nullable yet start non-null, as empty
 * strings, zero or false, so null appears only if assigned.
 */
package com.galvenia.stl_chat_plugin.bean.notification

class STLChatSystemNotification {
    var notificationId: String? = ""
    var fromAccount: String? = ""
    var targetId: String? = ""
    var time: Long? = 0L
    var hasRead: Boolean? = false
    var content: String? = ""
    var systemNotificationType: Int? = 0
    var systemNotificationStatus: Int? = 0
    var fromUserId: String? = ""
    var extension: String? = ""
    var attach: String? = ""
}

package com.galvenia.stl_chat_plugin.bean.notification

/**
 * 按类型查询系统通知的参数 (STLSystemNotificationType 列表, 为空表示全部)
 */
class STLChatSystemNotificationTypeParams {
    var systemNotificationType: MutableList<Int>? = null
}

package com.galvenia.lib_avchat_ui.avchat.teamavchat

/**
 * Durations are in milliseconds. TIME_OUT and KEY_SEND_SYNC_MEMBER_INTERVAL are both 60000, and
 * DELAY_TIME_REMOVE_MEMBER is 5000.
 */
object TeamAvchatStateTimer {
    // 订阅发送 key， 拨打的人
    const val KEY_CONNECTING_USER = 2
    // 订阅发送 key， 连接计时
    const val KEY_CONNECTED_TIME = 3
    // 连接成功
    const val CONNECTED = 1000
    // 订阅发送 key， 超时计时
    const val KEY_TIME_OUT = 4
    // 订阅发送 key， 移除某一个人
    const val KEY_REMOVE_MEMBER = 5
    // 时长
    const val TIME_OUT = 60 * 1000
    // 状态变化移除成员延迟。
    const val DELAY_TIME_REMOVE_MEMBER = 5 * 1000
    const val KEY_SEND_SYNC_MEMBER_INTERVAL = 60 * 1000
    const val NAME_CONNECTED = "connected"

}

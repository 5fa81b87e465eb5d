/*
 * Defines the client's login and connection states as Int constants, with an androidx IntDef
 * annotation that limits annotated Int values to these twelve codes for lint checks.
 */
package com.galvenia.stl_chat_plugin.bean.auth

import androidx.annotation.IntDef

@IntDef(
    STLChatAuthStatus.UNKNOWN,
    STLChatAuthStatus.UNLOGIN,
    STLChatAuthStatus.NET_BROKEN,
    STLChatAuthStatus.CONNECTING,
    STLChatAuthStatus.LOGINING,
    STLChatAuthStatus.SYNCING,
    STLChatAuthStatus.LOGINED,
    STLChatAuthStatus.KICKOUT,
    STLChatAuthStatus.KICK_BY_OTHER_CLIENT,
    STLChatAuthStatus.FORBIDDEN,
    STLChatAuthStatus.VER_ERROR,
    STLChatAuthStatus.PWD_ERROR
)
/**
 * RUNTIME retention keeps the annotation visible through reflection at run time, not only to lint.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class STLChatAuthStatus {

    /**
     * The codes run consecutively from 0 to 11, and lint reports literal values outside this set
     * wherever the annotation is applied.
     */
    companion object {

        // 未知
        const val UNKNOWN = 0

        // 未登录
        const val UNLOGIN = 1

        // 网络已经断开
        const val NET_BROKEN = 2

        // 连接中
        const val CONNECTING = 3

        // 登录中
        const val LOGINING = 4

        // 数据同步中
        const val SYNCING = 5

        // 已登录
        const val LOGINED = 6

        // 被踢下线
        const val KICKOUT = 7

        // 被其他客户端踢下线
        const val KICK_BY_OTHER_CLIENT = 8

        // 账号被封禁
        const val FORBIDDEN = 9

        // 版本错误
        const val VER_ERROR = 10

        // 密码错误
        const val PWD_ERROR = 11

    }

}

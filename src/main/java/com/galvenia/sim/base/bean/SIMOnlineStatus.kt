/*
 * Tags types and parameters that hold a connection-channel state; it is kept at runtime, has no
 * fields of its own, and the states are Int constants in its companion, from 0 to 7.
 */
package com.galvenia.sim.base.bean

/**
 * 通讯通道状态
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
public annotation class SIMOnlineStatus {
    companion object {
        //状态未定义
        const val UNDEFINE = 0

        //未登录
        const val UN_LOGIN = 1

        //连接中
        const val CONNECTING = 2

        //已登录
        const val LOGINED = 3

        // 未连接
        const val NET_BROKEN = 4

        //token错误
        const val TOKEN_ERROR = 5

        //被踢的状态
        const val KICK_OUT = 6

        //被禁止的状态
        const val FORBIDDEN = 7
    }
}

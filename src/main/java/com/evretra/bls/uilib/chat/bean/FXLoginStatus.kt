/*
 * Lists the integer login states allowed on properties and parameters annotated @FXLoginStatus;
 * lint flags any other literal there, and runtime retention keeps the annotation readable by
 * reflection.
 */
package com.evretra.bls.uilib.chat.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 登录状态
 */
@IntDef(FXLoginStatus.NOT_LOGIN, FXLoginStatus.LOGGING_IN, FXLoginStatus.LOGGED, FXLoginStatus.KICK_OUT, FXLoginStatus.FORBIDDEN)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class FXLoginStatus {
    companion object {
        /**
         * 未登录
         */
        const val NOT_LOGIN = 0

        /**
         * 正在登录
         */
        const val LOGGING_IN = 1

        /**
         * 已登录
         */
        const val LOGGED = 2

        /**
         * 被踢下线
         */
        const val KICK_OUT = 3

        /**
         * 被禁言
         */
        const val FORBIDDEN = 4
    }
}

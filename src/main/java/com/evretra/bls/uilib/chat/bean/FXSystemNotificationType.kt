/*
 * Declares the integer system-notification types that properties or parameters annotated
 * @FXSystemNotificationType may hold. Runtime retention keeps the annotation available to
 * reflection.
 */
package com.evretra.bls.uilib.chat.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 融云系统通知类型
 */
@IntDef(FXSystemNotificationType.GROUP_NOTICE, FXSystemNotificationType.FIND_GROUP, FXSystemNotificationType.RECOMMEND_USER, FXSystemNotificationType.FILE_ASSISTANT)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class FXSystemNotificationType {
    companion object {
        const val UNKNOWN = -1

        /**
         * 群公告
         */
        const val GROUP_NOTICE = 1000

        /**
         * 查找群
         */
        const val FIND_GROUP = 1001

        /**
         * 推荐用户
         */
        const val RECOMMEND_USER = 1002

        /**
         * 文件助手
         */
        const val FILE_ASSISTANT = 1003
    }
}

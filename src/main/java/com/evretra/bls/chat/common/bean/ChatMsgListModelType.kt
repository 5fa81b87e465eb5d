/*
 * Limits the message list mode to two int constants; the annotation is kept only in source, so
 * lint checks annotated parameters and fields against them.
 */
package com.evretra.bls.chat.common.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 处理消息列表模式
 */
@IntDef(ChatMsgListModelType.NORMAL, ChatMsgListModelType.MULTIPLE_CHOICES)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class ChatMsgListModelType {
    companion object {
        const val NORMAL = 0  // 正常模式
        const val MULTIPLE_CHOICES = 1   // 多选模式
    }
}

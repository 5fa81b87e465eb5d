/*
 * Limits fx status to three int constants; the annotation is kept only in source, so lint checks
 * annotated properties and parameters against these values.
 */
package com.evretra.bls.chat.common.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

//fx状态
@IntDef(FXApplyStatus.WAITING, FXApplyStatus.ADDED, FXApplyStatus.INIT)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class FXApplyStatus {
    companion object {
        const val WAITING = 1//招待中
        const val ADDED = 2//已聊天
        const val INIT = 3//初始状态
    }
}

/*
 * Marks Int properties and parameters as friend-request statuses so lint accepts only the three
 * constants below; source retention drops the annotation from compiled code.
 */
package com.evretra.bls.uilib.chat.bean

import androidx.annotation.IntDef

/**
 * 描述：好友申请状态类型.
 */
@IntDef(FXApplyStatus.WAITING, FXApplyStatus.ADDED, FXApplyStatus.INIT)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class FXApplyStatus {
    companion object {
        //等待验证
        const val WAITING = 1

        //已添加
        const val ADDED = 2

        //初始值（我没有发出添加好友申请）
        const val INIT = 3
    }
}

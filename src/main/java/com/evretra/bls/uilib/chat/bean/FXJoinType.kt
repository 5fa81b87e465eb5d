/*
 * Defines the integer join types that properties or parameters marked @FXJoinType, such as
 * FXInviteMemberExtensionBean.joinType, may hold; lint accepts only 1 or 2 there.
 */
package com.evretra.bls.uilib.chat.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 加入类型
 */
@IntDef(FXJoinType.agree, FXJoinType.invite)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class FXJoinType {
    companion object {
        /**
         * 同意
         */
        const val agree = 1

        /**
         * 邀请
         */
        const val invite = 2
    }
}

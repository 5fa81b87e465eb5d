/*
 * Defines the integer user types for fields annotated @FXUserType, such as FXUserInfo.userType.
 * Its @IntDef list admits only user (1) and visitor (2).
 */
package com.evretra.bls.uilib.chat.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 用户类型
 */
@IntDef(FXUserType.user, FXUserType.visitor)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class FXUserType {
    companion object {
        /**
         * 用户
         */
        const val user = 1
        /**
         * 访客
         */
        const val visitor = 2
        /**
         * 官方
         */
        const val official = 100
        /**
         * 运营
         */
        const val operating = 200
    }
}

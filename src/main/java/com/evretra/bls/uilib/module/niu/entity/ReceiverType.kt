/*
 * Names the integer codes that say whether a receiver is reached by phone number or by email.
 */
package com.evretra.bls.uilib.module.niu.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 接收方类型：1 手机号，2 邮箱
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class ReceiverType {
    companion object {
        const val TYPE_PHONE = 1
        const val TYPE_EMAIL = 2
    }
}

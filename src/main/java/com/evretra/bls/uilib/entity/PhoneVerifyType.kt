/*
 * Groups the phone verification mode codes as Int constants under an annotation kept only in
 * source.
 */
package com.evretra.bls.uilib.entity

import kotlin.annotation.AnnotationRetention

/**
 * 0注册 1修改手机号 2只是验证
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PhoneVerifyType {
    /**
     * Being const Ints, these values can be used in when branches and annotation arguments.
     */
    companion object {
        const val VERIFY_SING_UP = 0
        const val VERIFY_CHANGE_PHONE = 1
        const val VERIFY_ONLY = 2
    }
}

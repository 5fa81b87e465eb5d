/*
 * Declares the four pay-method codes used as cache keys in BiometricManager and as results of
 * getCurPayType. Only the first three have implementations, and type_password is returned when no
 * biometric method is open.
 */
package com.evretra.bls.uilib.utils.biometric

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 生物识别支付类型
 */
@IntDef(
        BiometricType.type_fingerprint,
        BiometricType.type_face,
        BiometricType.type_biometric,
        BiometricType.type_password
)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class BiometricType {
    companion object {
        /**
         * 指纹
         */
        const val type_fingerprint = 0
        /**
         * 面纹
         */
        const val type_face = 1

        /**
         * 指纹/面纹
         */
        const val type_biometric = 2

        /**
         * 密码支付
         */
        const val type_password = 3
    }
}

/*
 * Declares the pay-readiness codes returned by IBiometric.getBiometricState, from 0 for
 * unsupported to 5 for ready. The IntDef with runtime retention and a type target lets callers
 * mark an Int as one of these codes. BiometricManager falls back to type_un_support when no
 * implementation is cached, and ImpBiometric.isSupport treats every other code as supported.
 */
package com.evretra.bls.uilib.utils.biometric

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 生物识别支付状态
 */
@IntDef(
        BiometricState.type_un_support,
        BiometricState.type_no_lock_screen,
        BiometricState.type_no_registered_fingerprint,
        BiometricState.type_no_registered_face,
        BiometricState.type_no_registered_fingerprint_face,
        BiometricState.type_available
)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class BiometricState {
    companion object {
        /**
         * 不支持生物识别支付
         */
        const val type_un_support = 0
        /**
         * 未设置锁屏
         */
        const val type_no_lock_screen = 1
        /**
         * 未录入指纹
         */
        const val type_no_registered_fingerprint = 2
        /**
         * 未录入面纹
         */
        const val type_no_registered_face = 3

        /**
         * 未录入指纹和面纹
         */
        const val type_no_registered_fingerprint_face = 4

        /**
         * 可以使用生物识别支付
         */
        const val type_available = 5
    }
}

package com.evretra.bls.uilib.utils.biometric

import android.app.Activity
import android.content.Context

import androidx.annotation.UiThread

/**
 * 生物识别支付接口
 */
interface IBiometric {


    /**
     * @return @IntDef([BiometricType])
     */
    fun getBiometricType(): @BiometricType Int

    /**
     * 是否支持生物识别支付
     * @return true 支持  false 不支持
     */
    fun isSupport(ctx: Context): Boolean

    /**
     * 返回生物识别支付状态
     * @return @IntDef([BiometricState])
     */
    fun getBiometricState(ctx: Context): @BiometricState Int

    /**
     * 开始生物识别验证
     */
    @UiThread
    fun startVerification(
            ctx: Activity,
            verificationResultListener: VerificationResultListener
    )
}

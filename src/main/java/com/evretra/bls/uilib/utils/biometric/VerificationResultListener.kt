package com.evretra.bls.uilib.utils.biometric

/**
 * 生物识别验证回调
 */
interface VerificationResultListener {
    /**
     * 验证成功
     */
    fun verificationSuccess()

    /**
     * 验证结束
     */
    fun verificationFinish()

    /**
     * 切换成密码支付
     */
    fun switchPassword()
}

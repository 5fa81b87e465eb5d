/*
 * Implements the combined fingerprint-or-face method on top of androidx.biometric.
 * getBiometricState maps BiometricManager.canAuthenticate results and the lock-screen state onto
 * BiometricState codes, and isSupport derives from that state. startVerification shows a
 * BiometricPrompt whose callbacks report to a VerificationResultListener. Success and error each
 * end with verificationFinish, while a single failed match leaves the prompt open.
 */
package com.evretra.bls.uilib.utils.biometric

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLResUtils

/**
 * 指纹/面纹 支付
 */
class ImpBiometric : IBiometric {

    override fun getBiometricType(): @BiometricType Int {
        return BiometricType.type_biometric
    }

    override fun isSupport(ctx: Context): Boolean {
        // Any code other than type_un_support counts, so a device with no lock screen or no
        // enrolled biometrics is still supported.
        return getBiometricState(ctx) != BiometricState.type_un_support
    }

    override fun getBiometricState(ctx: Context): @BiometricState Int {
        // Below Android P every device reports type_un_support before the androidx manager is
        // queried.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return BiometricState.type_un_support
        }
        //是否支持指纹或面纹
        val biometricManager = BiometricManager.from(ctx)
        val canAuthenticate =
                biometricManager.canAuthenticate(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                } else {
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                })
        val stateTmp: @BiometricState Int = when (canAuthenticate) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                //该设备支持生物识别功能，但是目前不可用
                BiometricState.type_un_support
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                //无硬件
                BiometricState.type_un_support
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                //系统安全功能错误，需要更新安全功能
                BiometricState.type_un_support
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                //不支持所请求的安全等级
                BiometricState.type_un_support
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                BiometricState.type_un_support
            }
            // Both codes need a secure keyguard, and without one the result is type_no_lock_screen
            // even when nothing is enrolled. With one, NONE_ENROLLED returns
            // type_no_registered_fingerprint_face early and SUCCESS gives type_available.
            BiometricManager.BIOMETRIC_SUCCESS,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                //需先设置锁屏，已录入生物信息才可用
                if (ctx.getSystemService(KeyguardManager::class.java).isKeyguardSecure) {
                    if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                        return BiometricState.type_no_registered_fingerprint_face
                    }
                    BiometricState.type_available
                } else {
                    BiometricState.type_no_lock_screen
                }
            }
            else -> {
                BiometricState.type_un_support
            }
        }
        return stateTmp
    }

    override fun startVerification(
            ctx: Activity,
            verificationResultListener: VerificationResultListener
    ) {
        // BiometricPrompt here takes a FragmentActivity, so for any other Activity the method
        // returns without calling the listener.
        if (ctx !is FragmentActivity) {
            return
        }
        // Pressing the negative button arrives in onAuthenticationError as ERROR_NEGATIVE_BUTTON,
        // which is turned into switchPassword.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(ctx.getString(R.string.wallet_pay_verification_biometric))
                .setNegativeButtonText(BLResUtils.getString(R.string.wallet_pay_password))
                .build()
        val biometricPrompt = BiometricPrompt(ctx, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int,
                                               errString: CharSequence) {
                LogUtil.e("AAAA", "biometric ：onAuthenticationError : code = $errorCode ;; msg = $errString")
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    //点击了取消按钮，切换成密码支付
                    verificationResultListener.switchPassword()
                } else {
                    ToastUtil.show(errString.toString())
                }
                // Called after either error branch, so the listener hears an end after both
                // switchPassword and the toast.
                verificationResultListener.verificationFinish()
            }

            override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult) {
                LogUtil.e("AAAA", "biometric ：onAuthenticationSucceeded = $result")

                // Success is reported before verificationFinish, so a listener that closes its
                // screen on finish has already forwarded the result.
                verificationResultListener.verificationSuccess()
                verificationResultListener.verificationFinish()
            }

            // A rejected fingerprint or face only logs, and the prompt stays up for another try
            // without any listener method being called.
            override fun onAuthenticationFailed() {
                LogUtil.e("AAAA", "biometric ：onAuthenticationFailed")
            }
        })
        biometricPrompt.authenticate(promptInfo)
    }
}

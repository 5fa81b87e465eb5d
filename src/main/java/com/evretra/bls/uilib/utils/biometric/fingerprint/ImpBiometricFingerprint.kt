/*
 * Reports how ready the device is for fingerprint checks as a state code, and runs a system
 * fingerprint prompt. isSupport is derived from getBiometricState. startVerification shows the
 * prompt and passes each outcome to the given VerificationResultListener: success, an error, or
 * the user choosing the password button. All prompt callbacks run on the main thread through the
 * context's main executor.
 */
package com.evretra.bls.uilib.utils.biometric.fingerprint

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.biometric.IBiometric
import com.evretra.bls.uilib.utils.biometric.VerificationResultListener
import com.galvenia.common.utils.BLResUtils

/**
 *
 *  指纹验证基于 BiometricPrompt, 需要 android 9.0 (API 28) 及以上
 */
@RequiresApi(Build.VERSION_CODES.P)
class ImpBiometricFingerprint : IBiometric {
    override fun getBiometricType(): Int {
        return 0
    }

    override fun isSupport(ctx: Context): Boolean {
        // Any code but 0 counts as supported, so a device with no secure lock screen (1) or no
        // enrolled fingerprints (2) still returns true.
        return getBiometricState(ctx) != 0
    }

    // 0: 不支持, 1: 未设置锁屏, 2: 未录入指纹, 5: 可用
    @RequiresApi(Build.VERSION_CODES.P)
    override fun getBiometricState(ctx: Context): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0
        }
        val man = FingerprintManagerCompat.from(ctx)
        val keyguardManager = ctx.getSystemService(KeyguardManager::class.java)
        // Checks run from hardware to lock screen to enrollment, and the first missing step
        // decides the code; a device with a sensor and a secure lock but no fingerprints yields 2.
        if (!man.isHardwareDetected) {
            return 0
        }
        if (!keyguardManager.isKeyguardSecure) {
            return 1
        }
        if (!man.hasEnrolledFingerprints()) {
            return 2
        }
        return 5
    }


    @RequiresApi(Build.VERSION_CODES.P)
    override fun startVerification(
        ctx: Activity,
        verificationResultListener: VerificationResultListener
    ) {
        val prompt = BiometricPrompt.Builder(ctx)
            .setTitle(
                BLResUtils.getString(R.string.wallet_pay_verification_fingerprint)
            )
            .setNegativeButton(
                BLResUtils.getString(R.string.wallet_pay_password),
                ContextCompat.getMainExecutor(ctx)
            ) { dialog, which ->
                verificationResultListener.switchPassword()
            }
            .build()
        prompt.authenticate(
            CancellationSignal(), ContextCompat.getMainExecutor(ctx),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                    verificationResultListener.verificationSuccess()
                }

                // Only errors, cancellation included, end with verificationFinish; a rejected
                // finger goes to the default onAuthenticationFailed, so the prompt stays open and
                // the listener is not called.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    verificationResultListener.verificationFinish()
                }
            }
        )
    }
}

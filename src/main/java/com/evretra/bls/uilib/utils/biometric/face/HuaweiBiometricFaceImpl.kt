/*
 * Implements IBiometric on the Huawei face-recognition SDK, taking the manager from
 * HwFaceManagerFactory with the application context. isSupport and getBiometricState read the
 * SDK's FaceRecognitionCapability. When that call throws NoSuchMethodError, they fall back to
 * older FaceManager calls. startVerification runs the camera permission flow; startFaceRecognition
 * then shows a BiometricFaceDialog and starts authentication. Its callback reads the dialog's
 * hasSwitchPwd flag to ignore results once the user has closed the dialog or chosen the password.
 * An early success is delayed so the dialog stays up for at least DIALOG_SHOW_MIN_TIME
 * milliseconds.
 */
package com.evretra.bls.uilib.utils.biometric.face

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.CancellationSignal
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.LockScreenUtils
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.biometric.IBiometric
import com.evretra.bls.uilib.utils.biometric.VerificationResultListener
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.permission.PermissionUtil
import com.huawei.facerecognition.FaceManager.AuthenticationCallback
import com.huawei.facerecognition.FaceManager.AuthenticationResult
import com.huawei.facerecognition.FaceManager.FaceRecognitionCapability
import com.huawei.facerecognition.HwFaceManagerFactory
import com.galvenia.common.utils.BLAndroidUtils

/**
 * 人脸识别
 */
class HuaweiBiometricFaceImpl() : IBiometric {


    companion object {
        private const val TAG = "HuaweiBiometricFace"
        /**
         * Minimum time in milliseconds, measured as a difference of System.currentTimeMillis
         * values, that the dialog stays up before success is reported.
         */
        private const val DIALOG_SHOW_MIN_TIME = 2000
    }

    /**
     * 检查是否有此硬件
     */
    override fun isSupport(ctx: Context): Boolean {
        // Uses the application context, not ctx; a null manager is treated as unsupported.
        val faceManager = HwFaceManagerFactory.getFaceManager(BLAndroidUtils.app())
        faceManager ?: return false
        //有可能方法不存在，继续调用下面的方法可能Crash
        try {
            val capability: FaceRecognitionCapability? =
                faceManager.faceRecognitionCapability
            capability?.let {
                //设备是否有人脸识别元器件
                return it.isSupport
            }
            // A null capability counts as unsupported and does not use the isHardwareDetected
            // fallback.
            return false
        } catch (e: NoSuchMethodError) {
            //当前SDK版本可能不存在该方法，则使用旧的api
            return faceManager.isHardwareDetected
        }
    }

    /**
     * 获取人脸识别使用状态
     */
    override fun getBiometricState(ctx: Context): Int {
        // Returns 0 when unsupported or when the manager or capability is null, 1 when no lock
        // screen is set, 3 when supported with no face enrolled, and 5 when enrolled; no other
        // value comes out of this method.
        val app = BLAndroidUtils.app()
        val faceManager = HwFaceManagerFactory.getFaceManager(BLAndroidUtils.app())
        faceManager ?: return 0
        try {
            val capability: FaceRecognitionCapability? =
                faceManager.faceRecognitionCapability
            capability ?: return 0
            if (capability.isSupport) {  // 是否支持人脸识别功能
                // The lock-screen check comes before enrollment, so a device with an enrolled face
                // but no lock screen still yields 1.
                if (!LockScreenUtils.isLockScreenSet(app)) {
                    // 未设置锁屏
                    return 1
                }
                if (!capability.isEnrolled) { // 人脸是否被录入
                    return 3
                } else {
                    return 5
                }
            } else {
                return 0
            }
        } catch (e: NoSuchMethodError) {
            // The fallback skips the lock-screen check: enrolled templates give 5, otherwise 0,
            // even when hardware is present.
            return if (faceManager.hasEnrolledTemplates()) {
                5
            } else {
                0
            }
        }
    }

    /**
     * 开始验证流程
     * @param ctx Activity
     * @param verificationResultListener VerificationResultListener
     */
    override fun startVerification(
        ctx: Activity,
        verificationResultListener: VerificationResultListener
    ) {
        // A context that is not a FragmentActivity returns at once, and the listener is not called
        // at all.
        val activity = ctx as? FragmentActivity ?: return
        // 人脸识别会使用到摄像头，需要在app内自行进行动态权限申请
        PermissionUtil.getInstance().checkPermission(
            activity,
            PermissionUtil.getInstance().getCameraPermission(),
            object : PermissionUtil.PermissionListener {
                override fun onSuccess() {
                    // Any exception while starting recognition ends the flow with
                    // verificationFinish and is logged without its stack trace.
                    try {
                        // 开始调用人脸识别
                        startFaceRecognition(ctx, verificationResultListener)
                    } catch (e: Exception) {
                        verificationResultListener.verificationFinish()
                        Log.e(
                            TAG,
                            "startVerification error"
                        )
                    }
                }

                override fun onFail() {
                    verificationResultListener.verificationFinish()
                }

                // onForbid shows a settings prompt for the camera permission, and either of its
                // buttons ends the flow with verificationFinish.
                override fun onForbid() {
                    PermissionHelper(activity)
                        .openSettingDialog(
                            id2String(R.string.uilib_permission_camera),
                            object : PermissionHelper.DialogButtonClickListener {
                                override fun onPositiveButtonClick() {
                                    verificationResultListener.verificationFinish()
                                }

                                override fun onNegativeButtonClick() {
                                    verificationResultListener.verificationFinish()
                                }
                            }
                        )
                }
            }
        )


    }

    fun startFaceRecognition(
        ctx: Activity,
        verificationResultListener: VerificationResultListener
    ) {
        // Checked again because this public method can be called without going through
        // startVerification's permission flow.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            verificationResultListener.verificationFinish()
            return
        }
        val faceManager = HwFaceManagerFactory.getFaceManager(BLAndroidUtils.app())
        // With a null manager no dialog is shown and the listener is never called.
        if (faceManager != null) {
            val dialog = BiometricFaceDialog(ctx, verificationResultListener)
            dialog.show()
            // The start time is taken after show, so the minimum display time counts from when the
            // dialog appeared.
            val startTime = System.currentTimeMillis()
            // Passed to authenticate; callbacks that still arrive after the dialog closes are
            // filtered out by hasSwitchPwd.
            val cancellationSignal = CancellationSignal()
            val callback: AuthenticationCallback = object : AuthenticationCallback() {

                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                    Log.e(TAG, "onAuthenticationError: $errMsgId")
                    //如果验证过程中用户选择了使用密码验证，则不再重复调用失败回调
                    if (dialog.hasSwitchPwd) return
                    // Errors only switch the dialog to its failed look; the listener hears nothing
                    // until the user closes the dialog or picks the password.
                    dialog.showFailedUI()
                }

                override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
                    Log.d(TAG, "onAuthenticationHelp: $helpMsgId")
                }

                override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                    if (dialog.hasSwitchPwd) return
                    val endTime = System.currentTimeMillis()
                    // Example: a success after 600 ms gives delay 600, so reporting is posted 2000
                    // - 600 = 1400 ms later; a success after 2500 ms reports at once.
                    if (endTime - startTime < DIALOG_SHOW_MIN_TIME) { //人脸识别弹窗已弹出时间
                        //比较短的话，延迟回调，照顾用户看弹窗UI
                        val delay = endTime - startTime
                        // Posting goes through runOnUiThread onto the activity's decor view; if
                        // the window or decor view is null, nothing is posted and success is never
                        // reported.
                        ctx.runOnUiThread {
                            ctx.window?.decorView?.postDelayed({
                                // 补足最短展示时间后回调认证成功
                                if (dialog.hasSwitchPwd) return@postDelayed
                                // Success is reported before dismiss, so the listener gets
                                // verificationSuccess and then verificationFinish from dismiss.
                                verificationResultListener.verificationSuccess()
                                dialog.dismiss()
                            }, (DIALOG_SHOW_MIN_TIME - delay))
                        }
                    } else {
                        //超过时间直接回调
                        verificationResultListener.verificationSuccess()
                        dialog.dismiss()
                    }
                    Log.d(TAG, "onAuthenticationSucceeded: $result")
                }

                override fun onAuthenticationFailed() {
                    if (dialog.hasSwitchPwd) return
                    Log.e(TAG, "onAuthenticationFailed: ")
                    dialog.showFailedUI()
                }

            }
            try {
                val recognitionCapability: FaceRecognitionCapability? =
                    faceManager.faceRecognitionCapability
                // Non-short-circuit and evaluates every operand, so the safe calls with false
                // defaults keep a null capability from throwing.
                if ((recognitionCapability != null) and (
                            recognitionCapability?.isSupport ?: false
                            ) and (recognitionCapability?.isEnrolled ?: false)
                ) {
                    // When the capability check fails, authentication is not started and the
                    // dialog stays open until the user closes it.
                    faceManager.authenticate(
                        null,
                        cancellationSignal,
                        0,
                        callback,
                        null
                    )
                }
            } catch (e: NoSuchMethodError) {
                //当前SDK版本可能不存在该方法，则使用旧的api
                if (faceManager.isHardwareDetected && faceManager.hasEnrolledTemplates()) {
                    // The fallback needs both detected hardware and enrolled templates before
                    // authenticating with the same arguments.
                    faceManager.authenticate(
                        null,
                        cancellationSignal,
                        0,
                        callback,
                        null
                    )
                }
            }

        }
    }

    /**
     * Returns a fixed type of 1 for every instance, without querying the device.
     */
    override fun getBiometricType(): Int {
        return 1
    }

}

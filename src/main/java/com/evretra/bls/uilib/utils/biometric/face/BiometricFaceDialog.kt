/*
 * Shows a full-screen face-verification dialog with a transparent window and gives the caller
 * show, dismiss and a switch to failure visuals. The constructor inflates and binds the layout,
 * wires the close and use-password buttons, then sizes the window and makes the system bars
 * transparent. The caller's recognition callbacks read hasSwitchPwd, which both buttons set before
 * dismissing. Every dismiss, from a button or from the caller, reports verificationFinish to the
 * listener.
 */
package com.evretra.bls.uilib.utils.biometric.face

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogBiometricFaceBinding
import com.evretra.bls.uilib.utils.biometric.VerificationResultListener
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.ext.getString
import com.gyf.immersionbar.ImmersionBar

class BiometricFaceDialog(val activity: Activity, private val verificationResultListener: VerificationResultListener) {

    private val dialog: Dialog = Dialog(activity)

    private val binding: DialogBiometricFaceBinding

    /**
     * 用户是否选择了使用密码验证或关闭了弹窗
     */
    var hasSwitchPwd: Boolean = false

    /**
     * binding is assigned before setupViews touches its views, and ImmersionBar runs after
     * configureDialog, so the window it styles already holds the content view.
     */
    init {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.dialog_biometric_face, null)
        binding = DialogBiometricFaceBinding.bind(itemView)
        setupViews()
        configureDialog(itemView)
        ImmersionBar.with(activity, dialog)
            .transparentStatusBar()
            .transparentNavigationBar()
            .init()
    }

    private fun setupViews() = binding.run {
        ivClose.expendTouchArea()
        ivClose.setOnClickListener {
            // Set before dismiss, so face callbacks that arrive later see it and do nothing.
            hasSwitchPwd = true
            dismiss()
        }
        // The listener receives switchPassword first and then verificationFinish from dismiss.
        tvUsePwd.setOnClickListener {
            hasSwitchPwd = true
            verificationResultListener.switchPassword()
            dismiss()
        }
    }

    private fun configureDialog(view: View) {
        dialog.setContentView(view)
        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    fun show() {
        // Exceptions from showing are printed and swallowed, so show never throws.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 展示人脸认证失败的UI
     */
    fun showFailedUI() {
        // Nothing here resets title, color or icon, so the failed look stays for the rest of the
        // dialog's life.
        binding.tvTitle.text = getString(R.string.uilib_face_verification_failed)
        binding.tvTitle.setTextColor(Color.parseColor("#ef5350"))
        binding.ivState.setImageResource(R.drawable.ic_result_failure)
    }


    fun dismiss() {
        try {
            // Each call reports verificationFinish again; if dialog.dismiss throws, the listener
            // is not told.
            dialog.dismiss()
            verificationResultListener.verificationFinish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

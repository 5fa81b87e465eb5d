/*
 * Runs the pay-password settings screen. A flag from the launching intent picks between two
 * layouts: one offers only "set password", the other offers modify, forget and the fingerprint,
 * face and biometric switches. A switch is turned off through a confirm dialog that saves the flag
 * at once. A switch is turned on only after the device state check returns 5 and the pay-password
 * verification screen sends back a VerifyPayPasswordSuccessEvent over EventBus. The preferred-pay
 * row is kept visible only while both fingerprint and face are open, and updateBiometricPassword,
 * the close dialogs and the success handler each apply that rule.
 */
package com.evretra.bls.wallet.paymanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.OpenSetPayPasswordEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.biometric.BiometricManager
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletActivityPayManagerBinding
import com.evretra.bls.wallet.password.model.SetPayPasswordSuccessEvent
import com.evretra.bls.wallet.password.model.VerifyPayPasswordSuccessEvent
import com.evretra.bls.wallet.password.model.VerifyPayPasswordType
import com.evretra.bls.wallet.password.view.VerifyPayPasswordActivity
import com.evretra.bls.wallet.verification.view.SecurityVerificationActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 支付管理页面
 */
class PayManagerActivity : BaseSwipeBackActivity() {

    /**
     * Bound in bindView; every listener and event handler below reads views through it, so it must
     * be assigned before any of them run.
     */
    private lateinit var binding: WalletActivityPayManagerBinding
    /**
     * Read from the extras in bindView and set to true by setPayPasswordSuccessEvent; no code here
     * sets it back to false.
     */
    private var isSetPayPassword = false  //钱包是否设置了支付密码

    override fun getLayoutId() = R.layout.wallet_activity_pay_manager

    override fun bindView(view: Any?, rootView: View) {
        super.bindView(view, rootView)
        binding = WalletActivityPayManagerBinding.bind(rootView)
        binding.ivBack.setOnClickListener { finish() }
        // With no extras the method stops here: only the back button gets a listener, showItem is
        // never called, and the flag stays false.
        val bundle = intent.extras ?: return
        isSetPayPassword = bundle.getBoolean(SET_PASSWORD, false)
        showItem()

        binding.clSetPassword.setOnClickListener {
            // When CheckButtonUtil.isCheckFast() returns true the tap is dropped and setPassword
            // is not reached; the modify and forget rows use the same guard.
            if (CheckButtonUtil.isCheckFast()) { return@setOnClickListener }

            setPassword()
        }

        binding.clModifyPassword.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) { return@setOnClickListener }

            modifyPassword()
        }

        binding.clForgetPassword.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) { return@setOnClickListener }

            forgetPassword()
        }

        //指纹开关
        binding.vFingerprintStatus.setOnClickListener {
            // The branch is chosen from the stored open flag, not from the switch's checked state,
            // so the switch only changes once the flag is saved.
            if (BiometricManager.isFingerprintOpen(this)) {
                closeFingerprint()
            } else {
                checkAndOpenFingerprint()
            }
        }

        binding.vFaceStatus.setOnClickListener {
            if (BiometricManager.isFaceOpen(this)) {
                closeFace()
            } else {
                checkAndOpenFace()
            }
        }

        binding.vBiometricStatus.setOnClickListener {
            if (BiometricManager.isBiometricOpen(this)) {
                closeBiometric()
            } else {
                checkAndOpenBiometric()
            }
        }

        //跳转支付首选页面
        binding.clPayOrder.setOnClickListener { PayOrderActivity.openSelf(this) }
    }

    //关闭指纹
    private fun closeFingerprint() {
        // Cancel passes a null handler, so the flag and the switch stay as they were; only the
        // positive button writes anything.
        BlsAlertDialog(this, 1).builder()
            .setMsg(getString(R.string.fx_mine_close_fingerprint_tip))
            .setPositiveButton(getString(R.string.common_ok)) {
                LoginUtil.saveFingerprintOpen(false)
                binding.sbFingerprintStatus.isChecked = false
                // With fingerprint now off, the both-open rule fails, so the preferred-pay row is
                // hidden whatever the face flag is.
                binding.clPayOrder.visibility = View.GONE

            }
            .setNegativeButton(getString(R.string.common_cancel), null).show()
    }

    //校验并开启指纹
    private fun checkAndOpenFingerprint() {
        // State 1 and state 2 each show a hint, state 5 opens verification with the fingerprint
        // type, and any other value does nothing. The switch is not turned on here; that waits for
        // the success event.
        when (BiometricManager.getBiometricState(this, 0)) {
            1 -> p2vShowMessage(getString(R.string.fx_mine_set_lock_screen))
            2 -> p2vShowMessage(getString(R.string.fx_mine_set_fingerprint))
            5 -> VerifyPayPasswordActivity.openSelf(this, VerifyPayPasswordType.TYPE_FINGERPRINT)
            else -> {}
        }
    }

    //关闭面容
    private fun closeFace() {
        BlsAlertDialog(this, 1).builder()
            .setMsg(getString(R.string.fx_mine_close_face_tip))
            .setPositiveButton(getString(R.string.common_ok)) {
                LoginUtil.saveFaceOpen(false)
                binding.sbFaceStatus.isChecked = false
                binding.clPayOrder.visibility = View.GONE
            }
            .setNegativeButton(getString(R.string.common_cancel), null).show()
    }

    //校验并开启面容
    private fun checkAndOpenFace() {
        // Same pattern as the fingerprint check, but a hint is shown only for states 1 and 3, and
        // state 5 opens verification with the face type.
        when (BiometricManager.getBiometricState(this, 1)) {
            1 -> p2vShowMessage(getString(R.string.fx_mine_set_lock_screen))
            3 -> p2vShowMessage(getString(R.string.fx_mine_set_face_password))
            5 -> VerifyPayPasswordActivity.openSelf(this, VerifyPayPasswordType.TYPE_FACE)
            else -> {}
        }
    }

    //关闭生物识别
    private fun closeBiometric() {
        BlsAlertDialog(this, 1).builder()
            .setMsg(getString(R.string.fx_mine_close_biometric_tip))
            .setPositiveButton(getString(R.string.common_ok)) {
                LoginUtil.saveBiometricOpen(false)
                // The biometric switch has no part in the preferred-pay rule, so clPayOrder is
                // left as it was.
                binding.sbBiometricStatus.isChecked = false
            }
            .setNegativeButton(getString(R.string.common_cancel), null).show()
    }

    //校验并开启生物识别
    private fun checkAndOpenBiometric() {
        // State 1 and state 4 show a hint, state 5 opens verification with the biometric type, and
        // any other value is ignored.
        when (BiometricManager.getBiometricState(this, 2)) {
            1 -> p2vShowMessage(getString(R.string.fx_mine_set_lock_screen))
            4 -> p2vShowMessage(getString(R.string.fx_mine_set_biometric))
            5 -> VerifyPayPasswordActivity.openSelf(this, VerifyPayPasswordType.TYPE_BIOMETRIC)
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Support and open flags are read again on each resume, but only once a password exists;
        // before that, showItem keeps every biometric row hidden.
        if (isSetPayPassword) {
            updateBiometricPassword()
        }
    }

    //显示是否设置了支付密码
    private fun showItem() {
        // Called from bindView and again after a password is set, so both branches must set every
        // row's visibility explicitly.
        if (isSetPayPassword) {
            binding.clSetPassword.visibility = View.GONE
            binding.clModifyPassword.visibility = View.VISIBLE
            binding.clForgetPassword.visibility = View.VISIBLE
            //只有设置了支付密码之后可以打开指纹和面容
            updateBiometricPassword()
        } else {
            binding.clSetPassword.visibility = View.VISIBLE
            binding.clModifyPassword.visibility = View.GONE
            binding.clForgetPassword.visibility = View.GONE
            binding.clFingerprintPassword.visibility = View.GONE
            binding.clFacePassword.visibility = View.GONE
            binding.clBiometricPassword.visibility = View.GONE
            binding.clPayOrder.visibility = View.GONE
        }
    }

    //面容和指纹设置
    private fun updateBiometricPassword() {
        //是否支持指纹支付
        binding.clFingerprintPassword.visibility =
            if (BiometricManager.isSupport(this, 0)) View.VISIBLE else View.GONE
        //是否支持面容支付
        binding.clFacePassword.visibility =
            if (BiometricManager.isSupport(this, 1)) View.VISIBLE else View.GONE
        //是否支持BIOMETRIC支付
        binding.clBiometricPassword.visibility =
            if (BiometricManager.isSupport(this, 2)) View.VISIBLE else View.GONE

        //指纹或面容是否已经打开
        val isFingerprintOpen = BiometricManager.isFingerprintOpen(this)
        // Each switch is set from the stored flag, so a change saved elsewhere shows up on the
        // next refresh.
        binding.sbFingerprintStatus.isChecked = isFingerprintOpen
        val isFaceOpen = BiometricManager.isFaceOpen(this)
        binding.sbFaceStatus.isChecked = isFaceOpen
        //两者都已打开，才显示支付首选，否则不显示
        if (isFingerprintOpen && isFaceOpen) {
            binding.clPayOrder.visibility = View.VISIBLE
            // A stored value of 0 shows the fingerprint label; any other value shows the face
            // label.
            if (BiometricManager.getFirstPayType() == 0) {
                binding.tvPayType.setText(R.string.fx_mine_fingerprint_pay)
            } else {
                binding.tvPayType.setText(R.string.fx_mine_face_pay)
            }
        } else {
            binding.clPayOrder.visibility = View.GONE
        }
        // Set after the preferred-pay logic and never affects that row.
        binding.sbBiometricStatus.isChecked = BiometricManager.isBiometricOpen(this)
    }

    //忘记支付密码
    private fun forgetPassword() {
        // Opens the same verification screen as setPassword, without the phone or email check.
        SecurityVerificationActivity.openSelf(this)
    }

    //修改支付密码
    private fun modifyPassword() {
        // Opened without a type argument, unlike the switch checks, which pass a
        // VerifyPayPasswordType.
        VerifyPayPasswordActivity.openSelf(this)
    }

    //设置支付密码
    @CheckLogin
    private fun setPassword() {
        //验证是否设置邮箱或手机号
        if (TextUtils.isEmpty(LoginUtil.getPhone()) && TextUtils.isEmpty(LoginUtil.getUserEmail())) {
            // The dialog appears only when both phone and email are empty; if either one is
            // present, this block is skipped and verification opens directly.
            BlsAlertDialog(this, 0).builder().setMsg(getString(R.string.wallet_unbind_phone_or_email))
                .setPositiveButton(getString(R.string.wallet_to_bind)) {
                    // The same quick-tap guard is applied inside the dialog before jumping to
                    // account security.
                    if (CheckButtonUtil.isCheckFast()) { return@setPositiveButton }
                    PageJumpUtil.startAccountSecurityActivityBySetPassword()
                }.setNegativeButton(getString(R.string.common_cancel)) { }.show()
            // Returning here keeps the verification screen from opening until a phone or email has
            // been bound.
            return
        }
        SecurityVerificationActivity.openSelf(this)
    }

    override fun attachPresenter(): IBasePresenter? = null

    /**
     * Handlers run on the main thread because they change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOpenSetPayPasswordEvent(event: OpenSetPayPasswordEvent) {
        // Opens verification directly, skipping the phone/email check that setPassword does.
        SecurityVerificationActivity.openSelf(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPayPasswordSuccessEvent(event: SetPayPasswordSuccessEvent) {
        // The flag is set before showItem runs, so showItem takes the password-set branch and
        // refreshes the biometric rows.
        isSetPayPassword = true
        showItem()
    }

    //验证支付密码成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyPayPasswordSuccess(event: VerifyPayPasswordSuccessEvent) {
        // The event type decides which flag is saved; a type matching none of the three branches
        // changes nothing.
        if (event.type == VerifyPayPasswordType.TYPE_FINGERPRINT) {
            //验证的指纹
            LoginUtil.saveFingerprintOpen(true)
            binding.sbFingerprintStatus.isChecked = true
            p2vShowMessage(getString(R.string.fx_mine_open_fingerprint_success))
            // The row is shown only if face is already open. Nothing is hidden here, because
            // opening a method cannot break the both-open rule.
            if (BiometricManager.isFaceOpen(this)) {
                //面容也打开的，才显示
                binding.clPayOrder.visibility = View.VISIBLE
            }
        } else if (event.type == VerifyPayPasswordType.TYPE_FACE) {
            //验证的面容
            LoginUtil.saveFaceOpen(true)
            binding.sbFaceStatus.isChecked = true
            p2vShowMessage(getString(R.string.fx_mine_open_face_success))
            if (BiometricManager.isFingerprintOpen(this)) {
                //指纹也打开的，才显示
                binding.clPayOrder.visibility = View.VISIBLE
            }
        } else if (event.type == VerifyPayPasswordType.TYPE_BIOMETRIC) {
            // Only the flag and the switch change; the preferred-pay row does not depend on
            // biometric.
            LoginUtil.saveBiometricOpen(true)
            binding.sbBiometricStatus.isChecked = true
            p2vShowMessage(getString(R.string.fx_mine_open_biometric_success))
        }
    }

    companion object {
        /**
         * The same key is used for writing in openSelf and for reading in bindView.
         */
        private const val SET_PASSWORD = "set_password"
        //打开pay manager页面
        @JvmStatic
        fun openSelf(ctx: Context, isSetPayPassword: Boolean) {
            // Callers must pass whether a password already exists, because the screen trusts this
            // value instead of checking for itself.
            val intent = Intent(ctx, PayManagerActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean(SET_PASSWORD, isSetPayPassword)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}

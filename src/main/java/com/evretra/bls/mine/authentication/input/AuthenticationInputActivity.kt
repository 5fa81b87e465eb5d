/*
 * Screen where the user enters a second-factor code during login, either a verification code or a
 * backup code. A toggle swaps the labels, the hint and the field contents between the two modes.
 * Confirm passes the intent, the trimmed code and the current mode to
 * AuthenticationInputPresenter. On success the screen marks the authenticator as bound, shows a
 * toast, posts LoginChangeEvent(true) and closes. On a rejected code the error text depends on the
 * mode.
 */
package com.evretra.bls.mine.authentication.input

import android.text.TextUtils
import android.view.LayoutInflater
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityTwoFactorAuthenticationInputBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.EventBus

@SimpleRouterClassRegister(key = "GOOGLE_AUTHENTICATION_INPUT", type = 0)
class AuthenticationInputActivity :
        BaseBindingActivity<MineActivityTwoFactorAuthenticationInputBinding>(),
        AuthenticationInputContract.View {
    private val iPresenter = AuthenticationInputPresenter(this)
    /**
     * Sent to the presenter as type, which encrypts the code only when type is 2. VERIFY_CODE and
     * BACKUP_CODE must therefore stay 1 and 2.
     */
    private var authenticationType: Int = VERIFY_CODE
    /**
     * Holds the text of the inactive mode. The field shows only one mode at a time, so the other
     * mode's text waits here until the toggle swaps back.
     */
    private var googleVerifyCode: String = ""
    private var backupCode: String = ""

    companion object {
        const val VERIFY_CODE = 1
        const val BACKUP_CODE = 2
    }

    override fun onPresenterCreate() {}

    override fun inflateViewBinding(inflater: LayoutInflater): MineActivityTwoFactorAuthenticationInputBinding
            = MineActivityTwoFactorAuthenticationInputBinding.inflate(inflater)

    override fun attachPresenter(): IBasePresenter? = iPresenter

    override fun initView() = Unit

    override fun initListener() {
        binding.ivClose.setOnClickListener { finish() }
        // Switches between verification code and backup code input, keeping what was typed for each
        binding.tvInputTypeGoogle.setOnClickListener {
            if (authenticationType == VERIFY_CODE) {
                authenticationType = BACKUP_CODE
                binding.tvLoginType.text = R.string.backup_code_name.getString()
                binding.tvLoginTypeTip.text = R.string.backup_code_tip.getString()
                binding.etGoogleCode.hint = R.string.mine_two_factor_input_backup_code.getString()
                binding.tvInputTypeGoogle.text = R.string.mine_two_factor_by_verify.getString()
                // Saves the field's text before setText replaces it; otherwise the typed
                // verification code would be lost.
                googleVerifyCode = binding.etGoogleCode.text.toString()
                binding.etGoogleCode.setText(backupCode)
            } else {
                authenticationType = VERIFY_CODE
                binding.tvLoginType.text = R.string.mine_two_factor_authentication.getString()
                binding.tvLoginTypeTip.text = R.string.mine_two_factor_by_tips.getString()
                binding.etGoogleCode.hint = R.string.mine_two_factor_verify_code.getString()
                binding.tvInputTypeGoogle.text = R.string.backup_code_login.getString()
                backupCode = binding.etGoogleCode.text.toString()
                binding.etGoogleCode.setText(googleVerifyCode)
            }
        }
        binding.tvConfirm.setOnClickListener {
            // Checks the untrimmed text, so input made only of spaces passes this check and is
            // sent as an empty string after trim.
            if (TextUtils.isEmpty(binding.etGoogleCode.text.toString())) {
                ToastUtil.show(R.string.mine_verify_backup_code_empty.getString())
                return@setOnClickListener
            }
            // The whole intent is passed because the presenter reads the token from its extras.
            iPresenter.v2pDoubleLogin(intent = intent, googleCode = binding.etGoogleCode.text.toString().trim(), type = authenticationType)
        }
    }

    /**
     * The presenter has already saved the user info before calling this, so only the bound flag,
     * toast, event and finish are left.
     */
    override fun p2vDoubleLoginSuccess() {
        LoginUtil.saveBindGoogleAuth(true)
        p2vShowMessage(BLResUtils.getString(R.string.mine_toast_login_success))
        EventBus.getDefault().post(LoginChangeEvent(true))
        finish()
    }

    override fun p2vDoubleLoginFail() {
        // The message follows the mode at the moment the result arrives, so switching modes while
        // the request is in flight changes which error appears.
        ToastUtil.show(if (authenticationType == VERIFY_CODE) R.string.mine_two_factor_verify_code_error.getString() else R.string.mine_two_factor_backup_code_error.getString())
    }

}

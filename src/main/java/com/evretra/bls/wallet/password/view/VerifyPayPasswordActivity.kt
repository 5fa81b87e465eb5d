/*
 * Lets the user enter the current pay password on an on-screen number keyboard and sends it to the
 * presenter once SetPayPasswordActivity.MAX_COUNT digits are typed. The presenter answers through
 * p2vVerifyPayPasswordSuccess or p2vShowVerifyErrorCount. The "action_type" extra written by
 * openSelf sets the title and what success does: the modify type opens SetPayPasswordActivity with
 * the returned key, and any other type posts VerifyPayPasswordSuccessEvent carrying that type. The
 * screen also finishes when a SetPayPasswordSuccessEvent reaches its subscriber method.
 */
package com.evretra.bls.wallet.password.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletActivityVerifyPayPasswordBinding
import com.evretra.bls.wallet.password.interfaces.ISetPayPasswordView
import com.evretra.bls.wallet.password.model.SetPayPasswordSuccessEvent
import com.evretra.bls.wallet.password.model.VerifyPayPasswordSuccessEvent
import com.evretra.bls.wallet.password.model.VerifyPayPasswordType
import com.evretra.bls.wallet.password.presenter.ImpSetPayPasswordPresenter
import com.evretra.bls.wallet.verification.view.SecurityVerificationActivity
import com.evretra.commonlib.utils.EventBusUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyPayPasswordActivity : BaseSwipeBackActivity(), ISetPayPasswordView {

    private lateinit var binding: WalletActivityVerifyPayPasswordBinding

    /**
     * Built at field initialisation with this activity as its view, and attachPresenter hands the
     * same instance to the base class.
     */
    private val presenter = ImpSetPayPasswordPresenter(this)

    override fun attachPresenter() = presenter

    override fun getLayoutId() = R.layout.wallet_activity_verify_pay_password

    /**
     * Keeps TYPE_MODIFY when the intent has no extras, because bindView returns before reading the
     * extra.
     */
    private var type: Int = VerifyPayPasswordType.TYPE_MODIFY

    override fun bindView(savedInstanceState: Any?, view: View) {
        binding = WalletActivityVerifyPayPasswordBinding.bind(view)
        binding.ivBack.setOnClickListener { finish() }
        // Without extras the method returns here, so the title, the forget-password click and the
        // keyboard callback are left unset.
        val extras = intent.extras ?: return
        // A value matching none of the four types leaves the layout's own title text.
        type = extras.getInt("action_type", VerifyPayPasswordType.TYPE_MODIFY)
        if (type == VerifyPayPasswordType.TYPE_MODIFY) {
            binding.tvTitle.setText(R.string.fxchat_mine_wallet_pay_password_change)
        } else if (type == VerifyPayPasswordType.TYPE_FINGERPRINT) {
            binding.tvTitle.setText(R.string.fx_mine_open_fingerprint_pay)
        } else if (type == VerifyPayPasswordType.TYPE_FACE) {
            binding.tvTitle.setText(R.string.fx_mine_open_face_pay)
        } else if (type == VerifyPayPasswordType.TYPE_BIOMETRIC) {
            binding.tvTitle.setText(R.string.fx_mine_open_biometric_pay)
        }

        binding.tvForgetPassword.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
            SecurityVerificationActivity.openSelf(this)
        }

        // The callback gets the whole typed text on each change; only the digit that brings the
        // length to MAX_COUNT starts a verification call.
        binding.numberKeyboard.startEditNumber(SetPayPasswordActivity.MAX_COUNT) { text ->
            binding.inputBox.inputNumbers = text
            if (text.length == SetPayPasswordActivity.MAX_COUNT) {
                presenter.v2pVerifyPayPassword(text)
            }
        }
    }

    /**
     * In the modify flow the key goes to SetPayPasswordActivity for setting the new password; both
     * branches close this screen.
     */
    override fun p2vVerifyPayPasswordSuccess(key: String) {
        if (type == VerifyPayPasswordType.TYPE_MODIFY) {
            //修改支付密码流程
            SetPayPasswordActivity.openSelf(this, key)
        } else {
            EventBusUtil.post(VerifyPayPasswordSuccessEvent(type))
        }
        finish()
    }

    /**
     * Runs on the main thread and closes this screen once a new password has been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPayPasswordSuccessEvent(event: SetPayPasswordSuccessEvent) {
        finish()
    }

    /**
     * Both the keyboard and the input box are cleared so the next attempt starts empty. A positive
     * count is formatted into the error-count message; zero or less shows the lock message.
     */
    override fun p2vShowVerifyErrorCount(count: Int) {
        //重置按键
        binding.numberKeyboard.reset()
        binding.inputBox.reset()

        if (count > 0) {
            binding.tvWarn.text = String.format(getString(R.string.fxchat_mine_wallet_pay_password_error_count), count.toString())
        } else {
            binding.tvWarn.text = String.format(getString(R.string.fxchat_mine_wallet_pay_password_error_lock))
        }
    }

    /**
     * Required by ISetPayPasswordView; this screen takes no action on this or the next two
     * callbacks.
     */
    override fun p2vSetPasswordSuccess() {
    }

    override fun p2vResetInput() {
    }

    override fun p2vResetPassword() {
    }

    companion object {
        @JvmStatic
        fun openSelf(ctx: Context) {
            // The one-argument form always opens the modify flow.
            openSelf(ctx, VerifyPayPasswordType.TYPE_MODIFY)
        }

        @JvmStatic
        fun openSelf(ctx: Context, type: Int) {
            val intent = Intent(ctx, VerifyPayPasswordActivity::class.java)
            val bundle = Bundle()
            // Stored under "action_type", the same key bindView reads.
            bundle.putInt("action_type", type)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}

/*
 * Verifies the user with a code sent by SMS (action type 1) or by email (any other type), then
 * opens the pay-password screen. openSelf puts the type in the intent, and bindView reads it back,
 * fills the title and tip, and wires the get-code and verify buttons to the presenter. The
 * presenter answers through the p2v callbacks. Each successful code request restarts a 60-second
 * resend countdown, which a main-looper Handler drives from a wall-clock base time.
 */
package com.evretra.bls.wallet.verification.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.databinding.WalletActivityVerificationCodeBinding
import com.evretra.bls.wallet.password.view.SetPayPasswordActivity
import com.evretra.bls.wallet.verification.interfaces.ISecurityVerificationView
import com.evretra.bls.wallet.verification.model.VerificationSuccessEvent
import com.evretra.bls.wallet.verification.presenter.ImpSecurityVerificationPresenter
import com.evretra.commonlib.utils.EventBusUtil

class VerificationCodeActivity : BaseSwipeBackActivity(), ISecurityVerificationView {

    companion object {
        private const val COUNT_DOWN = 1
        private const val MAX_TIME = 60
        private const val COUNT_DOWN_TIME: Long = 1000

        @JvmStatic
        fun openSelf(ctx: Context, type: Int) {
            val intent = Intent(ctx, VerificationCodeActivity::class.java)
            val bundle = Bundle()
            // Read back in bindView, where 1 selects SMS verification and any other value selects
            // email.
            bundle.putInt("action_type", type)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    private lateinit var binding: WalletActivityVerificationCodeBinding

    private val presenter: ImpSecurityVerificationPresenter = ImpSecurityVerificationPresenter(this)

    /**
     * Email mode (2) is the default until bindView reads the intent extra.
     */
    private var type = 2
    private var curCount = MAX_TIME
    /**
     * Wall-clock start of the current countdown; each tick measures elapsed time from here instead
     * of counting messages, so late ticks don't make the display drift.
     */
    private var baseTime = 0L

    override fun attachPresenter(): ImpSecurityVerificationPresenter =
        presenter

    override fun getLayoutId(): Int =
        R.layout.wallet_activity_verification_code

    override fun bindView(extra: Any?, rootView: View) {
        binding = WalletActivityVerificationCodeBinding.bind(rootView)
        binding.ivBack.setOnClickListener { finish() }
        val extras = intent.extras ?: return
        type = extras.getInt("action_type", 2)
        if (type == 1) {
            binding.tvTitle.setText(R.string.mine_login_phone_verify_title)
            // A region code that parses as a number gets a leading "+", a non-numeric one leaves a
            // bare "+", and a null one gives no prefix.
            val country = if (PersonaInfoUtil.getRegionCode() != null) {
                "+" + (PersonaInfoUtil.getRegionCode().toLongOrNull() ?: "")
            } else {
                ""
            }
            binding.tvTip.text = String.format(getString(R.string.mine_login_receive_email_notice), "$country ${LoginUtil.getPhone()}")
        } else {
            binding.tvTitle.setText(R.string.mine_login_email_verify_title)
            binding.tvTip.text = String.format(getString(R.string.mine_login_receive_email_notice), LoginUtil.getUserEmail())
        }
        binding.tvGetCode.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
            if (type == 1) {
                presenter.v2pGetSmsCode()
            } else {
                presenter.v2pGetEmailCode()
            }
        }
        // The countdown starts as soon as the screen binds, so the get-code button stays hidden
        // for the first 60 seconds.
        showCountDown()

        binding.tvVerify.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
            val code = binding.etCode.text.toString()
            if (TextUtils.isEmpty(code)) {
                p2vShowMessage(getString(R.string.mine_login_edit_verification))
                return@setOnClickListener
            }
            if (type == 1) {
                presenter.v2pValidatePhone(code)
            } else {
                presenter.v2pValidateEmail(code)
            }
        }
    }

    override fun p2vGetEmailCodeSuccess() {
        showCountDown()
    }

    override fun p2vGetSmsCodeSuccess() {
        showCountDown()
    }

    override fun p2vValidateCodeSuccess(key: String) {
        EventBusUtil.post(VerificationSuccessEvent())
        SetPayPasswordActivity.openSelf(this, key)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so the handler no longer updates the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    private fun showCountDown() {
        curCount = MAX_TIME
        baseTime = System.currentTimeMillis()
        binding.tvGetCode.visibility = View.GONE
        binding.tvCountDown.visibility = View.VISIBLE
        // The first tick comes one second later, while updateCountDown shows "60s" at once.
        handler.sendEmptyMessageDelayed(COUNT_DOWN, COUNT_DOWN_TIME)
        updateCountDown()
    }

    private fun hideCountDown() {
        curCount = 0
        binding.tvGetCode.visibility = View.VISIBLE
        binding.tvCountDown.visibility = View.GONE
    }

    private fun updateCountDown() {
        binding.tvCountDown.text = "${curCount}s"
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                COUNT_DOWN -> {
                    // Clears any other queued tick, such as a second one that showCountDown queued
                    // before this one ran, so only one tick chain continues.
                    removeMessages(COUNT_DOWN)
                    val now = System.currentTimeMillis()
                    //统一时间 放大500ms处理 精确到圆秒
                    val second = (now - baseTime + 500) / COUNT_DOWN_TIME
                    // For example, 1020 ms after baseTime, second = (1020 + 500) / 1000 = 1, so
                    // curCount is 59 and the next delay is 2000 - 1020 = 980 ms.
                    curCount = MAX_TIME - second.toInt()
                    //到下一秒的时间
                    val temp = baseTime + ((second + 1) * COUNT_DOWN_TIME) - now
                    // At zero or below, the get-code button comes back and no further tick is
                    // queued.
                    if (curCount > 0) {
                        updateCountDown()
                        sendEmptyMessageDelayed(COUNT_DOWN, temp)
                    } else {
                        hideCountDown()
                    }
                }
                else -> Unit
            }
        }
    }
}
